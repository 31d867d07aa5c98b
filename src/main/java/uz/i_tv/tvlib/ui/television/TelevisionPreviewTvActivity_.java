package uz.i_tv.tvlib.ui.television;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import intents.BaseIntentBuilder;
import intents.StartedActivity;
import res.LayoutIds;
import uz.i_tv.core_old.model.Module;
import views.HasViews;
import views.InjectionHelper;

/**
 * Start this subclass: it reads the spinner, channel and module extras, and sets the preview
 * layout after super.onCreate.
 */
public final class TelevisionPreviewTvActivity_
    extends TelevisionPreviewTvActivity
    implements HasViews
{

    private final InjectionHelper viewNotifier = new InjectionHelper();
    private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle savedInstanceState) {
        readExtras();
    }

    private void readExtras() {
        // Missing keys leave the fields at their previous values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("spinnerPosition")) {
                this.spinnerPosition = extras_.getInt("spinnerPosition");
            }
            if (extras_.containsKey("channelPosition")) {
                this.channelPosition = extras_.getInt("channelPosition");
            }
            if (extras_.containsKey("module")) {
                // The module travels as a Serializable extra written by withModule; another type
                // stored under this key fails the cast.
                this.module = ((Module) extras_.getSerializable("module"));
            }
        }
    }

    public static TelevisionPreviewTvActivity_ .TelevisionPreviewTvActivityBuilder intentBuilder(Context context) {
        return new TelevisionPreviewTvActivity_ .TelevisionPreviewTvActivityBuilder(context);
    }

    @Override
    public<T extends View> T findViewInternal(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionHelper previousNotifier = InjectionHelper.replaceNotifier(viewNotifier);
        // Extras are read before super.onCreate, so the fields are already set when the parent
        // runs.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replaceNotifier(previousNotifier);
        setContentView(LayoutIds.activityTelevisionPreview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewsChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extras; keys missing from it keep their earlier values.
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewsChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewsChanged(this);
    }

    public static class TelevisionPreviewTvActivityBuilder
        extends BaseIntentBuilder<TelevisionPreviewTvActivity_ .TelevisionPreviewTvActivityBuilder>
    {

        private Fragment fragment;

        public TelevisionPreviewTvActivityBuilder(Context context) {
            super(context, TelevisionPreviewTvActivity_.class);
        }

        @Override
        public StartedActivity startForResult(int requestCode) {
            // fragment is never assigned here, so the context branch always runs; a non-Activity
            // context gets a plain start and no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new StartedActivity(context);
        }

        /**
         * Stored under "module", the key that readExtras expects.
         */
        public TelevisionPreviewTvActivityBuilder withModule(Module module) {
            return super.putSerializableExtra("module", module);
        }

    }

}
