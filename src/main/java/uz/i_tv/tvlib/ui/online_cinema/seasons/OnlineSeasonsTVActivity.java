/*
 * A bare TV activity that only calls BaseActivityTV; OnlineSeasonsTVActivity_ supplies its layout
 * and launch builder.
 */
package uz.i_tv.tvlib.ui.online_cinema.seasons;

import android.os.Bundle;

import uz.i_tv.core_old.player.BaseActivityTV;

public class OnlineSeasonsTVActivity extends BaseActivityTV {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

}
