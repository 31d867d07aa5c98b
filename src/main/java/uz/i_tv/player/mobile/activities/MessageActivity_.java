/*
 * Subclass of MessageActivity that copies the "title" and "message" extras into its fields before
 * super.onCreate runs and then sets the activity_message layout. Setting the layout triggers
 * onViewChanged, which binds tvTitle and tvBody and calls updateViews, so the text is written only
 * after both views exist. The static notifier is swapped for this instance's own while listeners
 * are registered and is restored after super.onCreate. IntentBuilder launches the screen from any
 * Context; it has no named setters, so callers add "title" and "message" through the builder's
 * generic extra method.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class MessageActivity_
    extends MessageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Stores this activity as its only listener; every setContentView overload calls
     * notifyViewChanged on it.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Makes registerOnViewChangedListener in setUpInjection attach to viewNotifier; the
        // previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        setUpInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the parent's onCreate ensures updateViews runs with both the
        // extras and the views in place.
        setContentView(R.layout.activity_message);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void setUpInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are loaded before super.onCreate, so title and message are already set when the
        // parent runs.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after each layout change keeps tvTitle and tvBody tied to the current layout.
        viewNotifier.notifyViewChanged(this);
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

    public static MessageActivity_.IntentBuilder intentBuilder(Context context) {
        return new MessageActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        tvTitle = ((TextView) finder.internalFindViewById(R.id.tvTitle));
        tvBody = ((TextView) finder.internalFindViewById(R.id.tvBody));
        // updateViews depends on both lookups; a missing id leaves a view null, and setText on it
        // would fail.
        updateViews();
    }

    private void loadExtras() {
        // A missing key keeps the field's earlier value. For example, an intent with only "title"
        // leaves message null on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("message")) {
                message = extras_.getString("message");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras for a replacement intent, but the text views are not refreshed until
        // updateViews runs again.
        loadExtras();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MessageActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            // supportFragment stays null with this constructor, so startForResult falls through to
            // the context branches.
            super(context, MessageActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the fragment launchers first and then the context. A non-Activity context uses
            // startActivity, so no result is delivered. lastOptions is passed only from API 16 up.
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

    }

}
