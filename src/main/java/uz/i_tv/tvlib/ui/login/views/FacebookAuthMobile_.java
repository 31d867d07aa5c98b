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

public final class FacebookAuthMobile_
    extends FacebookAuthMobile
    implements a_2, b_2
{

    private boolean injected = false;
    private final c_2 injector = new c_2();

    public FacebookAuthMobile_(Context context, AttributeSet attrs) {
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
        View facebookButton = hasViews.F0(ViewIds.facebookButton);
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
        if (!injected) {
            injected = true;
            inflate(getContext(), LayoutIds.facebookAuthView, this);
            injector.a(this);
        }
        super.onFinishInflate();
    }

}
