/*
 * Extends MusicTVFragment with root-view tracking, view-change notification and reading a Module
 * from the fragment's arguments. The module is loaded before the parent's onCreate, so parent code
 * there can use it. The root view from onCreateView backs internalFindViewById until onDestroyView
 * clears it.
 */
package uz.itv.tvlib.ui.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uz.i_tv.core_old.model.Module;

public final class MusicTVFragment_
    extends MusicTVFragment
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Valid from onCreateView until onDestroyView; outside that window, lookups return null.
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
        // Notification follows the parent's onViewCreated, so injected listeners see fully set-up
        // views.
        viewInjector.notifyViewChanged(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    private void injectExtras_(Bundle savedInstanceState) {
        // Runs once per onCreate; setArguments changes made later are not re-read here.
        loadModule();
    }

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void loadModule() {
        Bundle extras = this.getArguments();
        // The source is arguments, not saved state. Without a "module" entry, the inherited field
        // keeps its current value, and a value that is not a Module throws ClassCastException.
        if ((extras!= null)&&extras.containsKey("module")) {
            this.module = ((Module) extras.getSerializable("module"));
        }
    }

}
