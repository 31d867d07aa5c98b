/*
 * Tracks the history fragment's root view so HasViews lookups can search it. onCreateView stores
 * the view the parent returns, onViewCreated notifies this instance's notifier, and onDestroyView
 * clears the stored reference. onCreate installs the notifier only around the parent's onCreate
 * and then restores the previous one.
 */
package uz.itv.tvlib.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class UzbekistanHistoryTVFragment_
    extends UzbekistanHistoryTVFragment
    implements HasViews
{
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @SuppressWarnings("hiding")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view tree, so every lookup
        // returns null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown, so the fragment does not hold the destroyed
        // hierarchy between view lifecycles.
        rootView = null;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle bundle) {
    }

}
