/*
 * Extends MusicFragment to keep the root view returned by onCreateView so that
 * internalFindViewById can search it, to drop that view in onDestroyView, and to notify listeners
 * after onViewCreated. onCreate installs this instance's notifier only for the span of the
 * parent's onCreate.
 */
package uz.i_tv.tvlib.ui.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import music.MusicFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModuleMusicTVFragment_
    extends MusicFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * Returns null before onCreateView or after onDestroyView, when no root view is held.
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
        // Clearing the reference lets the destroyed view tree be released and makes later lookups
        // return null.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged(this);
    }

    /**
     * Arguments are not read.
     */
    private void injectArguments(Bundle args) {
    }

}
