/*
 * Wraps fragments.PressTVFragment to plug it into AndroidAnnotations view injection. It keeps the
 * view returned by the superclass's onCreateView, notifies listeners in onViewCreated, and drops
 * the view in onDestroyView.
 */
package uz.i_tv.tvlib.ui.press;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragments.PressTVFragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PressTVFragment_ extends PressTVFragment
    implements HasViews {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components =
      new HashMap();
  private View rootView;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so listeners can only look up
    // views between those calls.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Objects created during super.onCreate register with this fragment's notifier, which is then
    // swapped back.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    this.injectSavedState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference lets the destroyed view hierarchy be released while the fragment
    // itself lives on.
    this.rootView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.viewInjector.notifyViewChanged(this);
  }

  private void injectSavedState(Bundle savedInstanceState) {
  }
}
