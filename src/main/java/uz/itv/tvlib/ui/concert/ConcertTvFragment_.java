/*
 * Concert fragment wrapper. It captures the root view from the parent's onCreateView so
 * internalFindViewById searches only that tree, and releases the reference when the view is
 * destroyed. After onViewCreated it calls notifyViewChanged, so listeners registered while its
 * notifier was current during onCreate run once the views are available.
 */
package uz.itv.tvlib.ui.concert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcertTvFragment_
    extends ConcertTvFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no live view (before creation or after destruction) the lookup returns null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference keeps a destroyed view tree from being held by a fragment that
        // may be reused.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires after the parent's onViewCreated, so listeners see any setup the parent has
        // done on the view.
        viewNotifier.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
    }

}
