/*
 * onCreate sets a fixed window background color, then shows the guided step fragment from
 * LanguageFragmentFactory as the whole content area.
 */
package uz.i_tv.tvlib.ui.language;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import uz.i_tv.core_old.player.BaseActivityTV;

public class LanguageTvActivity extends BaseActivityTV {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));

        GuidedStepSupportFragment fragment=LanguageFragmentFactory.builder().build();
        // No back-stack entry is added, so BACK finishes the activity.
        GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content);
    }
}
