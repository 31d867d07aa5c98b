package uz.i_tv.tvlib.ui.online_cinema.seasons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import res.Layouts;

public final class OnlineSeasonsTVActivity_ extends OnlineSeasonsTVActivity implements vf.a_2 {

    private final vf.c_2 viewInjector = new vf.c_2();
    private final Map<Class<?>, Object> components = new HashMap();

    public OnlineSeasonsTVActivity_() {
    }

    public static OnlineSeasonsTVActivity_.OnlineSeasonsTVActivityBuilder intentBuilder(Context context) {
        return new OnlineSeasonsTVActivity_.OnlineSeasonsTVActivityBuilder(context);
    }

    @Override
    public <T extends View> T F0(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is swapped in around super.onCreate and the earlier value is put back
        // afterwards; keep these calls bracketing it.
        vf.c_2 previousViewInjector = vf.c_2.c(this.viewInjector);
        this.injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        vf.c_2.c(previousViewInjector);
        // The layout is set after super.onCreate, so the base class runs before any view exists.
        this.setContentView(Layouts.activity_online_seasons);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Injection runs after super.setContentView, once the views exist; all three overloads
        // keep this order.
        super.setContentView(layoutResID);
        this.viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.a(this);
    }

    private void injectSavedState(Bundle savedInstanceState) {
    }

    public static class OnlineSeasonsTVActivityBuilder extends uf.a_2<OnlineSeasonsTVActivity_.OnlineSeasonsTVActivityBuilder> {

        private Fragment fragment_;

        public OnlineSeasonsTVActivityBuilder(Context context) {
            super(context, OnlineSeasonsTVActivity_.class);
        }

        @Override
        public uf.e_2 f(int requestCode) {
            // Start order is fragment, then an Activity context with the options in c. Any other
            // context gets plain startActivity, so requestCode is dropped and no result returns.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.b, requestCode);
            } else if (this.a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.a, this.b, requestCode, this.c);
            } else {
                this.a.startActivity(this.b);
            }

            return new uf.e_2(this.a);
        }
    }
}
