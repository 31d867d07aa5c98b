/*
 * Subclass of BaseSearchFragment that keeps a reference to its inflated root view for id lookups
 * and hooks it into the view-change notifications. onCreate installs stateSaver as the current
 * notifier around the parent onCreate. onCreateView stores the root, onViewCreated notifies
 * stateSaver, and onDestroyView drops the root.
 */
package uz.i_tv.tvlib.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import search.BaseSearchFragment;

public final class SearchTVFragment_
    extends BaseSearchFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup returns
        // null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(stateSaver);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown, so the fragment does not keep the destroyed
        // hierarchy alive between view lifecycles.
        this.rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners find the complete view tree.
        stateSaver.notifyViewChanged(this);
    }

    private void injectExtras(Bundle savedInstanceState) {

    }

}
