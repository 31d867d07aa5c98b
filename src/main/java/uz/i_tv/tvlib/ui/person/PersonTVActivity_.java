package uz.i_tv.tvlib.ui.person;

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

public final class PersonTVActivity_ extends PersonTVActivity implements vf.a_2 {

    private final vf.c_2 viewInjector = new vf.c_2();
    private final Map<Class<?>, Object> components = new HashMap();

    public PersonTVActivity_() {
    }

    public static PersonTVActivity_.PersonTVActivityBuilder intentBuilder(Context context) {
        return new PersonTVActivity_.PersonTVActivityBuilder(context);
    }

    @Override
    public <T extends View> T F0(int id) {
        // Returns null when no view has this id in the current layout.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injector is swapped in only for the span of super.onCreate and the prior one
        // restored, before the layout is set.
        vf.c_2 previousViewInjector = vf.c_2.c(this.viewInjector);
        this.injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        vf.c_2.c(previousViewInjector);
        this.setContentView(Layouts.activity_person);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Injection follows super.setContentView so the views exist; each overload does the same.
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

    public static class PersonTVActivityBuilder extends uf.a_2<PersonTVActivity_.PersonTVActivityBuilder> {

        private Fragment fragment_;

        public PersonTVActivityBuilder(Context context) {
            super(context, PersonTVActivity_.class);
        }

        @Override
        public uf.e_2 f(int requestCode) {
            // Fragment first, then an Activity context with options. A plain Context uses
            // startActivity, losing requestCode and any result.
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
