/*
 * Subclass that wires SearchActivity. It reads the module extra before the parent onCreate, sets
 * the activity_search layout, and on the view-change notification that follows binds the grid and
 * progress bar, then calls initViews. onCreate makes its own notifier current only while it
 * registers itself and runs the parent onCreate, then puts the previous one back. Each
 * setContentView overload notifies the helper, so the binding repeats whenever a layout is set.
 * IntentBuilder carries the module extra and starts the activity from any Context.
 */
package uz.i_tv.player.mobile.activities.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.i_tv.core_old.model.Module;

public final class SearchActivity_
    extends SearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in restoreState; notifyViewChanged on it reaches
     * onViewChanged.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This helper becomes the current notifier so the registration in restoreState lands on
        // it, and the old one is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // The module is read before the parent onCreate, so initViews later sees it when choosing
        // a search source.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere off this activity's
        // helper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so initViews runs on every onCreate, including
        // recreation.
        setContentView(R.layout.activity_search);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type must match the view found.
        return ((T) findViewById(id));
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    public static SearchActivity_.IntentBuilder intentBuilder(Context context) {
        return new SearchActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids must exist in activity_search; an id that is missing gives null, and initViews
        // then fails on recyclerView.
        recyclerView = ((ResponsiveRecyclerView) hasViews.internalFindViewById(R.id.rcItems));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.sbSearch));
        // Called after both views are bound.
        initViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no "module" key, module stays null and initViews builds no presenter.
        if (extras_!= null) {
            if (extras_.containsKey("module")) {
                module = ((Module) extras_.getSerializable("module"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent only replaces the module field. initViews is not called again, so the
        // existing presenter keeps its old source.
        readExtras();
    }


    public static class IntentBuilder
        extends ActivityIntentBuilder<SearchActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        /**
         * Only a Context is given, so startForResult uses the Activity branch when the context is
         * an Activity, and otherwise starts the activity plainly.
         */
        public IntentBuilder(Context context) {
            super(context, SearchActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch order is support fragment, platform fragment, Activity context, then
            // plain context; the options bundle is passed only on API 16 and above.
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

        public SearchActivity_.IntentBuilder setModule(Module module) {
            // The key must match the "module" key that readExtras reads.
            return super.extra("module", module);
        }

    }

}
