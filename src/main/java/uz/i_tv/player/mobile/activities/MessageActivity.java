/*
 * Shows a single message: updateViews sets the toolbar title from the message string resource and
 * writes title and message into tvTitle and tvBody. The subclass fills those fields and views
 * before it calls updateViews, and onCreate starts Crashlytics through Fabric.
 */
package uz.i_tv.player.mobile.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.player.R;

public class MessageActivity extends BaseActivityWithToolbarAndBackButton {
    String title;

    String message;

    TextView tvTitle, tvBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    void updateViews() {
        setToolbarTitle(getResources().getString(R.string.message));
        tvTitle.setText(title);
        tvBody.setText(message);
    }

}
