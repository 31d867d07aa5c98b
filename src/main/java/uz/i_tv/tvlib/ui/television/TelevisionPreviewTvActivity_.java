/*
 * Subclass of TelevisionPreviewTvActivity that reads its three fields from intent extras and sets
 * the activity_television_preview layout. Extras are read before super.onCreate, so the base class
 * sees them during creation. setIntent reads them again for a newer intent. The private notifier
 * is current only during super.onCreate. Each setContentView overload then notifies it. Callers
 * launch the screen through intentBuilder, and the nested builder's withModule adds the module
 * extra.
 */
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import uz.i_tv.tvlib.R;
import uz.i_tv.core_old.model.Module;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TelevisionPreviewTvActivity_
    extends TelevisionPreviewTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle savedInstanceState) {
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each field changes only when its key is present, so missing keys leave the earlier
        // values.
        if (extras_!= null) {
            if (extras_.containsKey("spinnerPosition")) {
                this.spinnerPosition = extras_.getInt("spinnerPosition");
            }
            if (extras_.containsKey("channelPosition")) {
                this.channelPosition = extras_.getInt("channelPosition");
            }
            if (extras_.containsKey("module")) {
                // The value under module must be a Module, or the cast throws ClassCastException.
                this.module = ((Module) extras_.getSerializable("module"));
            }
        }
    }

    public static TelevisionPreviewTvActivity_ .TelevisionPreviewTvActivityBuilder intentBuilder(Context context) {
        return new TelevisionPreviewTvActivity_ .TelevisionPreviewTvActivityBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored. Notification still goes to
        // viewNotifier because setContentView calls it directly.
        setContentView(R.layout.activity_television_preview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the fields in step with the newest intent.
        readExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class TelevisionPreviewTvActivityBuilder
        extends ActivityIntentBuilder<TelevisionPreviewTvActivity_ .TelevisionPreviewTvActivityBuilder>
    {

        private Fragment fragment;

        public TelevisionPreviewTvActivityBuilder(Context context) {
            super(context, TelevisionPreviewTvActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes to that fragment. With an Activity context,
            // ActivityCompat also passes lastOptions. Any other context starts the screen with no
            // request code, so no result is returned.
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
            return new PostActivityStarter(context);
        }

        public TelevisionPreviewTvActivityBuilder withModule(Module module) {
            // Stored under the same module key that readExtras reads, and Module is put in as a
            // Serializable.
            return super.extra("module", module);
        }

    }

}
