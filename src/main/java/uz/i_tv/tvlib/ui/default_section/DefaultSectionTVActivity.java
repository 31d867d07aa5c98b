/*
 * onCreate runs the superclass setup, sets a fixed window background color, then shows one guided
 * step fragment from SectionFragmentFactory as the activity's content.
 */
package uz.i_tv.tvlib.ui.default_section;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import uz.i_tv.core_old.player.BaseActivityTV;

public class DefaultSectionTVActivity extends BaseActivityTV {

    void loadSectionFragment() {
        GuidedStepSupportFragment browse = SectionFragmentFactory.builder().build();
        // The fragment is added as root with no back-stack entry, so BACK closes the activity.
        GuidedStepSupportFragment.addAsRoot(this, browse, android.R.id.content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        loadSectionFragment();
    }
}
