/*
 * Binds ProfileActivity to the activity_profile layout. onCreate registers this activity with its
 * own notifier, runs the base onCreate and then sets the layout, which fires onViewChanged.
 * onViewChanged looks up every text, progress, button and row view, attaches the reload and logout
 * handlers and finally calls setupViews, which relies on those fields. intentFor returns a builder
 * that starts this subclass, optionally for a result.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class ProfileActivity_
    extends ProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it reaches only this activity, and it fires every time content is
     * set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the registration in init_ attach to it, and the previous
        // one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so the views and presenters exist by the
        // end of onCreate.
        setContentView(R.layout.activity_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to Activity.findViewById so the notifier can look views up through HasViews.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies, so the fields are rebound whenever the content is
        // replaced.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileActivity_.ProfileIntentBuilder intentFor(Context context) {
        return new ProfileActivity_.ProfileIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the declared field type and throws if the layout holds a different
        // view under that id; a missing id leaves the field null.
        versionText = ((TextView) hasViews.internalFindViewById(R.id.tvVersion));
        circleText = ((TextView) hasViews.internalFindViewById(R.id.tvCircleText));
        nameText = ((TextView) hasViews.internalFindViewById(R.id.tvFullName));
        licText = ((TextView) hasViews.internalFindViewById(R.id.tvLic));
        balanceText = ((TextView) hasViews.internalFindViewById(R.id.tvBalance));
        exitButton = ((TextView) hasViews.internalFindViewById(R.id.btnExit));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        accountLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.account));
        sessionsLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.sessions));
        subscriptionsLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.subscriptions));
        promocodesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.promocodes));
        paymentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.payment));
        contactLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.contactWithUs));
        rateAppLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.rateApp));
        shareAppLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.shareApp));
        agreementLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.agreement));
        ordersTableLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ordersTable));
        reloadButton = ((Button) hasViews.internalFindViewById(R.id.btnReload));
        // The reload and exit buttons are guarded here, but the row layouts are wired later in
        // setClickListeners without guards, so those ids must exist.
        if (reloadButton!= null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Asks the presenter for the profile again.
                    reload();
                }

            }
            );
        }
        if (exitButton!= null) {
            exitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Opens the yes/no dialog; logout happens only on the positive button.
                    confirmLogout();
                }

            }
            );
        }
        // Runs last, once every field is assigned.
        setupViews();
    }

    /**
     * The only constructor takes a Context, so startForResult uses the Activity branch when the
     * context is an Activity and otherwise a plain startActivity without a result.
     */
    public static class ProfileIntentBuilder
        extends ActivityIntentBuilder<ProfileActivity_.ProfileIntentBuilder>
    {

        private android.app.Fragment appFragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ProfileIntentBuilder(Context context) {
            super(context, ProfileActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (appFragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        appFragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        appFragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat delivers the result to the calling activity's
                        // onActivityResult.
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
            // Returned so callers can chain follow-up actions on the same context.
            return new PostActivityStarter(context);
        }

    }

}
