package uz.i_tv.tvlib.ui.login.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import res.LayoutIds;
import res.StringRes;
import res.ViewIds;

import vf.a_2;
import vf.b_2;
import vf.c_2;

public final class ITVAuthMobile_
    extends ITVAuthMobile
    implements a_2, b_2
{

    private boolean injected = false;
    private final c_2 injector = new c_2();

    public ITVAuthMobile_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectResources();
    }

    private void injectResources() {
        c_2 previousInjector = c_2.c(injector);
        Resources resources = getContext().getResources();
        c_2.b(this);
        titleText = resources.getString(StringRes.titleText);
        defaultError = resources.getString(StringRes.defaultError);
        loginError = resources.getString(StringRes.loginError);
        passwordError = resources.getString(StringRes.passwordError);
        c_2.c(previousInjector);
    }

    @Override
    public <T extends View> T F0(int id) {
        return findViewById(id);
    }

    @Override
    public void Z0(a_2 hasViews) {
        loginField = hasViews.F0(ViewIds.loginField);
        passwordField = hasViews.F0(ViewIds.passwordField);
        loginButton = hasViews.F0(ViewIds.loginButton);
        viaCodeButton = hasViews.F0(ViewIds.viaCodeButton);
        recoverButton = hasViews.F0(ViewIds.recoverButton);
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ITVAuthMobile_.super.login();
                }
            });
        }
        if (recoverButton!= null) {
            recoverButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ITVAuthMobile_.super.openRecoverPage();
                }
            });
        }
        if (viaCodeButton!= null) {
            viaCodeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ITVAuthMobile_.super.openViaCodeAuth();
                }
            });
        }
        initPresenter();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            inflate(getContext(), LayoutIds.itvAuthView, this);
            injector.a(this);
        }
        super.onFinishInflate();
    }

}
