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

import res.LayoutIds;
import res.ViewIds;
import views.HasViews;
import views.InjectionHelper;
import views.ViewBindingListener;

/**
 * Preview fragment that inflates its layout when the parent supplies no view, and binds its fields
 * once the view exists.
 */
public final class TelevisionPreviewTVFragment_
    extends TelevisionBaseFragment
    implements HasViews, ViewBindingListener
{

    private View rootView;
    private final InjectionHelper viewNotifier = new InjectionHelper();
    private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle savedInstanceState) {
        InjectionHelper.registerListener(this);
    }

    @Override
    public<T extends View> T findViewInternal(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup returns
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void bindViews(HasViews provider) {
        spinner = ((AppCompatSpinner) provider.findViewInternal(ViewIds.spinnerChannels));
        listView = ((ListView) provider.findViewInternal(ViewIds.listView));
        imageView = ((ImageView) provider.findViewInternal(ViewIds.imageView));
        titleView = ((TextView) provider.findViewInternal(ViewIds.titleView));
        infoLayout = (LinearLayout) provider.findViewInternal(ViewIds.infoLayout);
        subtitleView = ((TextView) provider.findViewInternal(ViewIds.subtitleView));
        durationView = ((TextView) provider.findViewInternal(ViewIds.durationView));
        buttonsLayout = (LinearLayout) provider.findViewInternal(ViewIds.buttonsLayout);
        progressBar = ((ProgressBar) provider.findViewInternal(ViewIds.progressBar));
        // onViewsBound runs only after every field has been assigned.
        onViewsBound();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionHelper previousNotifier = InjectionHelper.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; the preview layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragmentTelevisionPreview, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields are cleared so the fragment keeps no reference to the destroyed view tree;
        // they are bound again on the next onViewCreated.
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
        // Binding happens here, after rootView holds the new view.
        viewNotifier.notifyViewsChanged(this);
    }

}
