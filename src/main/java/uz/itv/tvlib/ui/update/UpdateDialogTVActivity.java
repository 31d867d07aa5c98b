/*
 * Checks a remote address for a newer app build and, if the checker reports one, shows an update
 * dialog as the root guided step in the window's content area. onCreate passes this activity to
 * UpdateChecker as both context and listener, so the checker calls onUpdateFound with the full
 * download URL. The window gets a solid colour background before the check starts.
 */
package uz.itv.tvlib.ui.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.AppConstants;
import uz.itv.core.utils.update.UpdateChecker;
import uz.itv.core.utils.update.UpdateContract.UpdateListener;
import uz.itv.core.player.BaseActivityTV;

public class UpdateDialogTVActivity extends BaseActivityTV implements UpdateListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        UpdateChecker checker = new UpdateChecker(this,this);
        checker.check(AppConstants.UPDATE_URL);
    }

    @Override
    public void onUpdateFound(String fullUrl) {
        UpdateDialog updateDialog = UpdateDialog.builder()
                .setUrl(fullUrl)
                .build();
        // android.R.id.content is the window's own content frame, so the dialog needs no container
        // in any layout.
        GuidedStepFragment.addAsRoot(this,updateDialog, android.R.id.content);
    }
}
