/*
 * Subclass of GoogleAuthMobile that loads its string resources at construction, inflates its
 * layout once, and binds the sign-in container. Each constructor calls init_, which fills the
 * message fields and registers this instance with its own notifier. onFinishInflate inflates
 * auth_view_google into this view and fires the notifier. onViewChanged then assigns signInButton,
 * wires its tap to triggerSignIn and calls setupGoogle.
 */
package uz.i_tv.player.mobile.auth.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class GoogleAuthMobile_
    extends GoogleAuthMobile
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GoogleAuthMobile_(Context context) {
        super(context);
        init_();
    }

    public GoogleAuthMobile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GoogleAuthMobile_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate from inflating the layout a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.auth_view_google, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes the registration below attach to this view's own notifier; the previous
        // notifier is restored at the end of init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorNoConnection = resources_.getString(R.string.error_could_not_connect_to_server);
        errorConnectionFail = resources_.getString(R.string.error_connection_fail);
        fillLoginMessage = resources_.getString(R.string.fill_login);
        fillPassMessage = resources_.getString(R.string.fill_pass);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If googleLoginButton is missing from the layout, signInButton stays null and no tap
        // listener is set.
        signInButton = ((RelativeLayout) hasViews.internalFindViewById(R.id.googleLoginButton));
        if (signInButton != null) {
            signInButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GoogleAuthMobile_.this.triggerSignIn();
                }

            }
            );
        }
        // Runs each time the notifier fires; the inflate flag keeps that to once per view, so one
        // presenter and one client are built.
        setupGoogle();
    }

}
