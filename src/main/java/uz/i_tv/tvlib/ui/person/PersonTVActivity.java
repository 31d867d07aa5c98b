/*
 * A bare TV activity that only calls BaseActivityTV; PersonTVActivity_ adds its layout and
 * launching.
 */
package uz.i_tv.tvlib.ui.person;

import android.os.Bundle;

import uz.i_tv.core_old.player.BaseActivityTV;

public class PersonTVActivity extends BaseActivityTV {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

}
