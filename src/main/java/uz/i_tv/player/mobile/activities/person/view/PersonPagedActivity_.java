/*
 * Subclass that wires PersonPagedActivity: it reads the person and moduleId extras, sets the
 * person_movies_activity layout, binds views by id and then calls initViews. onCreate makes its
 * own OnViewChangedNotifier current, registers itself on it and reads the extras. It then runs the
 * parent onCreate, puts the previous notifier back and sets the layout. Each setContentView
 * overload notifies the helper, which calls onViewChanged, so view lookups and initViews run right
 * after a layout is set. IntentBuilder puts the same extras on an intent and starts this activity
 * from a support fragment.
 */
package uz.i_tv.player.mobile.activities.person.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import cz.kinst.jakub.view.SimpleStatefulLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.itv.core.model.Person;

public final class PersonPagedActivity_
    extends PersonPagedActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while this activity's onCreate runs; notifyViewChanged on it
     * reaches onViewChanged.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this helper current means the registration in restoreState lands on it. The old
        // notifier is kept so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Extras are read before the parent onCreate, so person and moduleId are already set
        // before any view binding.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so that later registrations elsewhere do not go to this
        // activity's helper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged and therefore initViews, so views are rebuilt on
        // every onCreate, including recreation.
        setContentView(R.layout.person_movies_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type must match the view actually found.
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

    public static PersonPagedActivity_.IntentBuilder intentBuilder(androidx.fragment.app.Fragment supportFragment) {
        return new PersonPagedActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is looked up in the layout just set. An id missing from it yields null, and
        // initViews then fails when it uses recyclerView or retryButton.
        statefulLayout = ((SimpleStatefulLayout) hasViews.internalFindViewById(R.id.statefulView));
        retryButton = ((Button) hasViews.internalFindViewById(R.id.stateRetryButton));
        recyclerView = ((ResponsiveRecyclerView) hasViews.internalFindViewById(R.id.rcItems));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        // Called last, so all four view fields are bound before initViews uses them.
        initViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // Extras that are absent leave the fields as they were: on the first read, person stays
        // null and moduleId stays 0.
        if (extras_!= null) {
            if (extras_.containsKey("person")) {
                person = ((Person) extras_.getSerializable("person"));
            }
            if (extras_.containsKey("moduleId")) {
                moduleId = extras_.getInt("moduleId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent only refreshes person and moduleId. initViews is not called again here, so
        // the presenter and grid are not rebuilt.
        super.setIntent(newIntent);
        readExtras();
    }


    public static class IntentBuilder
        extends ActivityIntentBuilder<PersonPagedActivity_.IntentBuilder>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        /**
         * The fragment's activity becomes the builder's context. The fragment itself is kept so
         * startForResult can launch through it and the result returns to that fragment.
         */
        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PersonPagedActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch order is support fragment first, then platform fragment, then an Activity
            // context, then a plain context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options bundle is only passed on API 16 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot receive a result, so that branch starts the
                    // activity plainly.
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

        public PersonPagedActivity_.IntentBuilder setPerson(Person person) {
            // The keys must match the ones readExtras looks up, "person" and "moduleId".
            return super.extra("person", person);
        }

        public PersonPagedActivity_.IntentBuilder setModuleId(int moduleId) {
            return super.extra("moduleId", moduleId);
        }

    }

}
