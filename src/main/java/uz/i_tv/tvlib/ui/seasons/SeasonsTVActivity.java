/*
 * Seasons TV screen that only runs the base activity's onCreate; its layout is set by the
 * SeasonsTVActivity_ subclass.
 */
package uz.i_tv.tvlib.ui.seasons;

import android.os.Bundle;

import uz.i_tv.core_old.player.BaseActivityTV;

public class SeasonsTVActivity extends BaseActivityTV {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
