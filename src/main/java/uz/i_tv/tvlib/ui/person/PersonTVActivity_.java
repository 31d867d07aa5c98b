/*
 * Extends the person activity with AndroidAnnotations view injection, the activity_person layout
 * and a launch builder. onCreate installs this activity's notifier around super.onCreate, restores
 * the prior notifier, and then sets the layout. Each setContentView overload notifies listeners
 * once content is in place, so they can find views through internalFindViewById. No extras or
 * saved state are read.
 */
package uz.i_tv.tvlib.ui.person;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.builder.PostActivityStarter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.tvlib.R;

public final class PersonTVActivity_ extends PersonTVActivity implements HasViews {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap();

    public PersonTVActivity_() {
    }

    public static PersonTVActivity_.PersonTVActivityBuilder intentBuilder(Context context) {
        return new PersonTVActivity_.PersonTVActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scoping the notifier to super.onCreate lets objects created there register with this
        // activity. It also keeps objects created later from doing so.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // This runs after super.onCreate, so BaseActivityTV finishes its onCreate before the
        // layout is set. It triggers notifyViewChanged through the override below.
        this.setContentView(R.layout.activity_person);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    private void injectSavedState(Bundle savedInstanceState) {
    }

    public static class PersonTVActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PersonTVActivity_.PersonTVActivityBuilder> {

        private Fragment fragment_;

        public PersonTVActivityBuilder(Context context) {
            super(context, PersonTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment_ launches for a result. Otherwise an Activity context goes through
            // ActivityCompat with lastOptions, and any other context uses startActivity, which
            // returns no result.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }
    }
}
