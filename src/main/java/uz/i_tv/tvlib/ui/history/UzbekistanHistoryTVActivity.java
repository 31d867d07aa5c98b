/*
 * TV activity whose onCreate only defers to BaseActivityTV; its subclass fills the raw headers
 * list from intent extras.
 */
package uz.i_tv.tvlib.ui.history;

import android.os.Bundle;

import java.util.ArrayList;

import uz.i_tv.core_old.player.BaseActivityTV;

public class UzbekistanHistoryTVActivity extends BaseActivityTV {

    ArrayList headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
