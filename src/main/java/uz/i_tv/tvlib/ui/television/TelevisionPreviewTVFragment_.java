/*
 * Fragment subclass of TelevisionBaseFragment that binds its views through AndroidAnnotations.
 * onCreate registers this fragment on its own notifier while that notifier is current.
 * onCreateView uses the superclass view if one is returned and otherwise inflates
 * fragment_television_preview. onViewCreated then notifies, and onViewChanged fills nine view
 * fields before calling onViewsBound. onDestroyView clears the root and those fields so a
 * destroyed view is not kept.
 */
package uz.i_tv.tvlib.ui.television;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.tvlib.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class TelevisionPreviewTVFragment_
    extends TelevisionBaseFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup returns
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        spinner = ((AppCompatSpinner) provider.internalFindViewById(R.id.spinnerChannels));
        listView = ((ListView) provider.internalFindViewById(R.id.listView));
        imageView = ((ImageView) provider.internalFindViewById(R.id.imageView));
        titleView = ((TextView) provider.internalFindViewById(R.id.titleView));
        infoLayout = (LinearLayout) provider.internalFindViewById(R.id.infoLayout);
        subtitleView = ((TextView) provider.internalFindViewById(R.id.subtitleView));
        durationView = ((TextView) provider.internalFindViewById(R.id.durationView));
        buttonsLayout = (LinearLayout) provider.internalFindViewById(R.id.buttonsLayout);
        progressBar = ((ProgressBar) provider.internalFindViewById(R.id.progressBar));
        // onViewsBound runs only after all nine fields are assigned from the current root view.
        onViewsBound();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the superclass takes priority, and the preview layout is the fallback.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_television_preview, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields are cleared after super.onDestroyView. A later onCreateView and onViewCreated
        // bind them again from the new root.
        rootView = null;
        spinner = null;
        listView = null;
        imageView = null;
        titleView = null;
        infoLayout = null;
        subtitleView = null;
        durationView = null;
        buttonsLayout = null;
        progressBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

}
