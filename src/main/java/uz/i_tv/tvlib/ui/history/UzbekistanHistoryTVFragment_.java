/*
 * Extends UzbekistanHistoryTVFragment with a per-instance notifier and view lookup. onCreate swaps
 * the notifier in around the superclass setup, and onCreateView keeps the root view the superclass
 * returns. onViewCreated reports it to the notifier, and onDestroyView drops it.
 */
package uz.i_tv.tvlib.ui.history;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import fragments.UzbekistanHistoryTVFragment;

public final class UzbekistanHistoryTVFragment_ extends UzbekistanHistoryTVFragment implements HasViews {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  // Root view of the fragment, kept only between onCreateView and onDestroyView.
  private View rootView_;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView; the unchecked cast means a wrong T
    // fails only where the caller uses it.
    View view = rootView_ == null ? null : rootView_.findViewById(id);
    return (T) view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState_) {
    // Install this fragment's notifier while the superclass initialises, then restore the previous one.
    OnViewChangedNotifier previousInjector=OnViewChangedNotifier.replaceNotifier(injector);
    injectArguments(savedInstanceState_);
    super.onCreate(savedInstanceState_);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater_, ViewGroup container, Bundle savedInstanceState_) {
    // Kept even when the superclass returns null, in which case every lookup returns null.
    rootView_ = super.onCreateView(inflater_, container, savedInstanceState_);
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after the superclass teardown so lookups stop reaching a discarded view.
    rootView_ = null;
  }

  @Override
  public void onViewCreated(View view_, Bundle savedInstanceState_) {
    super.onViewCreated(view_, savedInstanceState_);
    // Notifies after the superclass has handled the view, when internalFindViewById already
    // resolves against rootView_.
    injector.notifyViewChanged(this);
  }

  private void injectArguments(Bundle bundle_) {
  }
}
