package uz.i_tv.tvlib.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import res.LayoutIds;
import res.ViewIds;

import uf.e_2;

import vf.b_2;
import vf.c_2;

public final class AuthorizationTVActivity_ extends AuthorizationTVActivity
    implements vf.a_2, b_2
{

    private final c_2 injector = new c_2();
    private final Map<Class<?> , Object> components = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle bundle) {
        c_2.b(this);
    }

    public static AuthorizationTVActivity_ .IntentBuilder createIntentBuilder(Context context) {
        return new AuthorizationTVActivity_ .IntentBuilder(context);
    }

    @Override
    public <T extends View> T F0(int id) {
        return findViewById(id);
    }

    @Override
    public void Z0(vf.a_2 hasViews) {
        viewPager = hasViews.F0(ViewIds.viewPager);
        tabLayout = hasViews.F0(ViewIds.tabLayout);
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousInjector = c_2.c(injector);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.c(previousInjector);
        setContentView(LayoutIds.authorizationTv);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    public static class IntentBuilder
        extends uf.a_2<AuthorizationTVActivity_. IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AuthorizationTVActivity_ .class);
        }

        // a, b and c are the base builder's context, intent and options
        @Override
        public e_2 f(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = ((Activity) a);
                    ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new e_2(a);
        }

    }

}
