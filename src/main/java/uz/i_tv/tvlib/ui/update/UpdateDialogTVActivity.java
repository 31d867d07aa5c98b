/*
 * Shows an update prompt on TV: onCreate sets a fixed window background colour and hands this
 * activity to an update checker, and when the checker calls showUpdateDialog back, the message
 * appears in a guided-step fragment added as root of the content view.
 */
package uz.i_tv.tvlib.ui.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import kj.UpdateCallback;
import kj.UpdateChecker;

import uz.i_tv.core_old.CoreApp;
import uz.i_tv.core_old.player.BaseActivityTV;

public class UpdateDialogTVActivity extends BaseActivityTV implements UpdateCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        new UpdateChecker(this, this).check(CoreApp.instance);
    }

    @Override
    public void showUpdateDialog(String message) {
        GuidedStepSupportFragment.addAsRoot(this, UpdateDialogFragment.builder()
                .setMessage(message)
                .build(), android.R.id.content);
    }
}
