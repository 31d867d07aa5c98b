/*
 * Extends PersonTVActivity with view injection, the person layout and an intent builder. This
 * instance's notifier is current only during the parent's onCreate; afterward the previous one is
 * restored and the layout is set. Each setContentView overload then fires listeners after super.
 */
package uz.itv.tvlib.ui.person;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

import uz.itv.tvlib.R;

public final class PersonTVActivity_
    extends PersonTVActivity
    implements org.androidannotations.api.view.HasViews
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is held so the static current notifier can be restored after the
        // parent's onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set after the restore, so the overridden setContentView fires this
        // instance's listeners with the inflated views.
        setContentView(R.layout.activity_person_tv);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Callers launch the screen from any Context, with no Fragment variant.
     */
    public static PersonTVActivity_.IntentBuilder_ intent(Context context) {
        return new PersonTVActivity_.IntentBuilder_(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched T fails at the caller's assignment, and an unknown id gives
        // null.
        return ((T) findViewById(id));
    }

    /**
     * The person screen reads no extras here.
     */
    private void injectExtras_(Bundle savedInstanceState) {
    }

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Builds the intent for PersonTVActivity_ and chooses how to launch it.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder
            <PersonTVActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, PersonTVActivity_.class);
        }

        /**
         * The order is support fragment, platform fragment, Activity context, then plain context.
         * Only the plain-context path cannot report a result, so requestCode is unused there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Only API 16 and later accept the options bundle; earlier releases launch
                    // without it.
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
