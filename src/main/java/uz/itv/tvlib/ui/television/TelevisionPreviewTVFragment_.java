/*
 * Binds the preview fragment's views by id and starts its view setup. onCreateView keeps the base
 * class's view or inflates the preview layout, and onViewCreated fires this fragment's notifier.
 * onViewChanged then assigns the spinner, channel list, poster, texts, EPG layout, root layout and
 * progress bar before calling initViews. onDestroyView clears all of these references again.
 */
package uz.itv.tvlib.ui.television;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.tvlib.R;

public final class TelevisionPreviewTVFragment_
    extends TelevisionPreviewTVFragment
    implements HasViews, OnViewChangedListener
{

    private View view;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering in initInjections while viewHelper is current attaches this fragment to its
        // own notifier, which onViewCreated fires later.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup in those periods
        // finds nothing.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // The preview layout is used only when the base class supplies no view of its own.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_television_preview_tv, container, false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and every bound field stops the fragment from holding the destroyed
        // hierarchy. They are assigned again on the next onViewChanged.
        view = null;
        spinner = null;
        channelList = null;
        poster = null;
        description = null;
        epgLayout = null;
        currentEpg = null;
        nextEpg = null;
        rootLayout = null;
        progressBar = null;
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        spinner = ((AppCompatSpinner) finder.internalFindViewById(R.id.spinnerTelevisionCategories));
        channelList = ((ListView) finder.internalFindViewById(R.id.lvTelevisionChannelList));
        poster = ((ImageView) finder.internalFindViewById(R.id.ivPoster));
        description = ((TextView) finder.internalFindViewById(R.id.tvDescription));
        epgLayout = ((LinearLayout) finder.internalFindViewById(R.id.llEpg));
        currentEpg = ((TextView) finder.internalFindViewById(R.id.tvCurrentEpg));
        nextEpg = ((TextView) finder.internalFindViewById(R.id.tvNextEpg));
        rootLayout = ((LinearLayout) finder.internalFindViewById(R.id.llRootView));
        progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progressBar));
        // Runs last, after every field is assigned.
        initViews();
    }

}
