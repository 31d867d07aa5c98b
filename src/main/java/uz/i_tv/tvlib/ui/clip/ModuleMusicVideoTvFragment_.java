/*
 * Wraps BaseClipTvFragment so view lookups work against the view returned by the parent
 * onCreateView. contentView is kept from onCreateView until onDestroyView, and onViewCreated
 * notifies injectionHelper once the parent has handled the new view. onCreate makes
 * injectionHelper the current notifier only while the parent onCreate runs.
 */
package uz.i_tv.tvlib.ui.clip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clips.BaseClipTvFragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class ModuleMusicVideoTvFragment_ extends BaseClipTvFragment implements HasViews {

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?>, Object>();

	private View contentView;

	private void injectArguments(Bundle args) {
	}

	@Override
	public <T extends View> T internalFindViewById(int resId) {
		// Before onCreateView or after onDestroyView there is no view, so lookups return null
		// instead of throwing.
		if (contentView == null) {
			return null;
		}
		return ((T) contentView.findViewById(resId));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		injectArguments(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		return contentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so the destroyed view is not held and later lookups return null.
		this.contentView = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectionHelper.notifyViewChanged(this);
	}

}
