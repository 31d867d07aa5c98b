/*
 * Fills FacebookAuthMobile's error strings from resources at construction and builds its content
 * when inflation finishes. The constructor registers the view with a private notifier.
 * onFinishInflate inflates facebook_auth_view into this view and fires that notifier, so
 * onViewChanged wires the Facebook button to login and then calls initPresenter.
 */
package uz.i_tv.tvlib.ui.login.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import uz.i_tv.tvlib.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FacebookAuthMobile_
    extends FacebookAuthMobile
    implements HasViews, OnViewChangedListener
{

    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public FacebookAuthMobile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectResources();
    }

    private void injectResources() {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        Resources resources = getContext().getResources();
        // Registration happens while the injector is the current notifier, which is what lets
        // notifyViewChanged in onFinishInflate reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        titleText = resources.getString(R.string.titleText);
        defaultError = resources.getString(R.string.defaultError);
        loginError = resources.getString(R.string.loginError);
        passwordError = resources.getString(R.string.passwordError);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View facebookButton = hasViews.internalFindViewById(R.id.facebookButton);
        if (facebookButton != null) {
            facebookButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    FacebookAuthMobile_.super.login();
                }
            });
        }
        initPresenter();
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflating and wiring to the first call, so a repeated onFinishInflate
        // cannot add a second copy of the layout or a second presenter.
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.facebook_auth_view, this);
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
