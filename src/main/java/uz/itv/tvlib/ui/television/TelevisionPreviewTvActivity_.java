/*
 * Adds intent parsing, the layout and a typed launcher to the TV preview activity. onCreate reads
 * spinnerPosition, channelPosition and module from the extras before the base onCreate, then sets
 * the preview layout. Each setContentView overload then notifies this activity's viewHelper.
 * TelevisionPreviewIntentBuilder starts this subclass and can attach a Module extra.
 */
package uz.itv.tvlib.ui.television;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.core_old.model.Module;
import uz.itv.tvlib.R;

public final class TelevisionPreviewTvActivity_
    extends TelevisionPreviewTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only while the base onCreate runs; the layout is set after it is
        // restored, and notifyViewChanged goes straight to viewHelper.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Runs after the extras are read and the base onCreate has finished, so the fields are
        // already set when the views appear.
        setContentView(R.layout.activity_television_preview_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void initInjections(Bundle savedInstanceState) {
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static TelevisionPreviewIntentBuilder intentBuilder(Context context) {
        return new TelevisionPreviewIntentBuilder(context);
    }

    private void readIntentExtras() {
        // With no extras nothing changes. Otherwise each field changes only when its key is
        // present, so the ints stay 0 and module stays null if never supplied.
        Bundle args_ = getIntent().getExtras();
        if (args_!= null) {
            if (args_.containsKey("spinnerPosition")) {
                spinnerPosition = args_.getInt("spinnerPosition");
            }
            if (args_.containsKey("channelPosition")) {
                channelPosition = args_.getInt("channelPosition");
            }
            if (args_.containsKey("module")) {
                module = ((Module) args_.getSerializable("module"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps the fields in step with the latest intent; the layout is not set again.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class TelevisionPreviewIntentBuilder
        extends ActivityIntentBuilder<TelevisionPreviewIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public TelevisionPreviewIntentBuilder(Context context) {
            super(context, TelevisionPreviewTvActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "module", the key readIntentExtras reads back into the module field.
         */
        public TelevisionPreviewIntentBuilder module(Module module) {
            return super.extra("module", module);
        }

    }

}
