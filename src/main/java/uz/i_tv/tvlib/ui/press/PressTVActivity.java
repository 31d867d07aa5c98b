/*
 * A TV activity shell that holds a raw headers list, which PressTVActivity_ fills from intent
 * extras.
 */
package uz.i_tv.tvlib.ui.press;

import android.os.Bundle;

import java.util.ArrayList;

import uz.i_tv.core_old.player.BaseActivityTV;

public class PressTVActivity extends BaseActivityTV {


    ArrayList headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

}
