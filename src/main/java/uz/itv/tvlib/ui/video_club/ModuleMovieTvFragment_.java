/*
 * Subclass of ModuleMovieTvFragment that keeps its root view for view lookups and announces when
 * that view is ready. The notifier is the current one only while the parent's onCreate runs.
 * onCreateView records the view the parent builds, onViewCreated fires viewHelper's notification,
 * and onDestroyView drops the reference. Lookups therefore work only between view creation and
 * destruction.
 */
package uz.itv.tvlib.ui.video_club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModuleMovieTvFragment_
    extends ModuleMovieTvFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view tree to search, so callers
        // get null instead of an exception.
        if (rootView == null) {
            return null;
        }
        return ((T)(rootView.findViewById(id)));
    }

    private void injectSavedState(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so the destroyed hierarchy is not held while the
        // fragment instance lives on.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

}
