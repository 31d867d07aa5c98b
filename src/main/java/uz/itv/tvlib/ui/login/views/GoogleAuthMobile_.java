/*
 * Binds GoogleAuthMobile to its layout. The constructors load the shared error and prompt strings.
 * onFinishInflate inflates auth_view_google_tv once and triggers onViewChanged, which wires the
 * Google button to signIn and then calls setup.
 */
package uz.itv.tvlib.ui.login.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.tvlib.R;

public final class GoogleAuthMobile_
    extends GoogleAuthMobile
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation and notification if onFinishInflate is called again.
     */
    private boolean alreadyInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GoogleAuthMobile_(Context context) {
        super(context);
        init();
    }

    public GoogleAuthMobile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoogleAuthMobile_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.auth_view_google_tv, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping in this view's notifier only for the registration call binds the listener to
        // it. Restoring the previous notifier leaves any enclosing registration unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        Resources resources_ = this.getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.errorNoConnection = resources_.getString(R.string.error_could_not_connect_to_server);
        this.errorConnectionFail = resources_.getString(R.string.error_connection_fail);
        this.fillLogin = resources_.getString(R.string.fill_login);
        this.fillPass = resources_.getString(R.string.fill_pass);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing googleLoginButton only skips the click handler. setup runs either way, so the
        // presenter and client exist even when no button can start sign-in.
        View view = hasViews.internalFindViewById(R.id.googleLoginButton);
        if (view!= null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoogleAuthMobile_.this.signIn();
                }
            });
        }
        setup();
    }

}
