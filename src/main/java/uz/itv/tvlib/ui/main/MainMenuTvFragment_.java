/*
 * Extends MainMenuTvFragment with view lookup and view-change notification. It keeps the root view
 * from onCreateView, fires listeners once the view exists, and drops the reference in
 * onDestroyView. Its notifier is current only while the parent's onCreate runs, the same way as in
 * the activities.
 */
package uz.itv.tvlib.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MainMenuTvFragment_
    extends MainMenuTvFragment
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Set from the parent's onCreateView and cleared in onDestroyView, so lookups only search a
     * live view tree.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners fire after the parent's onViewCreated, so the parent's own view setup is
        // already done when they run.
        viewInjector.notifyViewChanged(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A lookup before onCreateView or after onDestroyView returns null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

}
