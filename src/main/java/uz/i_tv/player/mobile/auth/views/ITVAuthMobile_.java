/*
 * Subclass of ITVAuthMobile that loads its string resources at construction, inflates its form
 * once, and binds the fields and the button. Each constructor calls init_, which fills the message
 * fields and registers this instance with its own notifier. onFinishInflate inflates auth_view_itv
 * into this view and fires the notifier. onViewChanged then assigns the two fields and the button,
 * wires the tap to submitLogin and calls setupPresenter.
 */
package uz.i_tv.player.mobile.auth.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class ITVAuthMobile_
    extends ITVAuthMobile
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ITVAuthMobile_(Context context) {
        super(context);
        init_();
    }

    public ITVAuthMobile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ITVAuthMobile_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate from inflating the form again with duplicate
        // fields.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.auth_view_itv, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes the registration below attach to this view's own notifier; the previous
        // notifier is restored once the strings are loaded.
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
        // The fields are assigned before setupPresenter, which changes loginButton's visibility.
        // If the button view is missing, no tap listener is set.
        loginField = ((EditText) hasViews.internalFindViewById(R.id.etLogin));
        passwordField = ((EditText) hasViews.internalFindViewById(R.id.etPassword));
        loginButton = ((Button) hasViews.internalFindViewById(R.id.itvLoginButton));
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ITVAuthMobile_.this.submitLogin();
                }

            }
            );
        }
        // Runs once per view because of the inflate flag, so a single presenter serves every
        // submit.
        setupPresenter();
    }

}
