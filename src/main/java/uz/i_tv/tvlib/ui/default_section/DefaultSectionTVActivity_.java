package uz.i_tv.tvlib.ui.default_section;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps onCreate and every setContentView overload with calls on its own vf.c_2 instance.
 */
public final class DefaultSectionTVActivity_ extends DefaultSectionTVActivity implements vf.a_2 {
  private final vf.c_2 injector = new vf.c_2();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  /**
   * Static entry point for building a launch intent aimed at DefaultSectionTVActivity_.
   */
  public static DefaultSectionTVActivity_.IntentBuilder getIntentBuilder(Context context) {
    return new DefaultSectionTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T F0(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    vf.c_2 previousInjector=vf.c_2.c(injector);
    // Runs before super.onCreate, but its body is empty, so nothing is read from the bundle.
    injectExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    vf.c_2.c(previousInjector);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Called only after the superclass has set the content, so the new view tree already exists;
    // all three overloads follow this order.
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

  private void injectExtras(Bundle extras_) {
  }

  public static class IntentBuilder extends uf.a_2<DefaultSectionTVActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, DefaultSectionTVActivity_.class);
    }

    @Override
    public uf.e_2 f(int requestCode) {
      if (fragment!=null) {
        fragment.startActivityForResult(b,requestCode);
      } else {
        if (a instanceof Activity) {
          Activity activity = (Activity) a;
          ActivityCompat.startActivityForResult(activity, b, requestCode, c);
        } else {
          // A non-Activity context cannot receive a result, so requestCode is dropped and a plain
          // start is made.
          a.startActivity(b);
        }
      }
      return new uf.e_2(a);
    }
  }
}
