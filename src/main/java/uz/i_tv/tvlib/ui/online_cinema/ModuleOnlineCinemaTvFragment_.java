/*
 * Extends KeyHandlerFragment to keep the root view returned by onCreateView so that
 * internalFindViewById can search it, to release that view in onDestroyView, and to notify
 * listeners once onViewCreated has run. onCreate installs this instance's notifier only while the
 * parent's onCreate runs.
 */
package uz.i_tv.tvlib.ui.online_cinema;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import cinema.KeyHandlerFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModuleOnlineCinemaTvFragment_
    extends KeyHandlerFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * Returns null whenever no root view is held, that is before onCreateView or after
     * onDestroyView.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference frees the destroyed view tree, and later lookups return null.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated lets listeners find views in the finished tree.
        notifier.notifyViewChanged(this);
    }

    private void injectArguments(Bundle args) {
    }

}
