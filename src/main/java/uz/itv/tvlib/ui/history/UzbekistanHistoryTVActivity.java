/*
 * TV history screen built on BaseActivityTV that starts Crashlytics reporting after the base
 * onCreate; UzbekistanHistoryTVActivity_ fills its headers list from the intent.
 */
package uz.itv.tvlib.ui.history;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.player.BaseActivityTV;

public class UzbekistanHistoryTVActivity extends BaseActivityTV {
    ArrayList headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }
}
