/*
 * Launches and sets up ModuleConcertTvActivity. IntentBuilder.withModule stores a Module as the
 * "module" extra. On creation that extra is copied into module before the parent onCreate runs,
 * and then the module_concert_tv layout is set. Every setContentView variant notifies
 * injectionHelper so view listeners can bind via internalFindViewById, and setIntent re-reads the
 * extras so a replaced intent updates module.
 */
package uz.i_tv.tvlib.ui.concert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import uz.i_tv.tvlib.R;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class ModuleConcertTvActivity_ extends ModuleConcertTvActivity implements HasViews {

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?>, Object>();

	private void injectExtras(Bundle extras) {
		readIntentExtras();
	}

	private void readIntentExtras() {
		Bundle objectExtras = this.getIntent().getExtras();
		// If the extras or the "module" key are missing, module is left as is: null at first
		// creation, the previous Module after setIntent.
		if (objectExtras != null) {
			if (objectExtras.containsKey("module")) {
				// A Serializable of another type here throws ClassCastException.
				this.module = (uz.i_tv.core_old.model.Module)objectExtras.getSerializable("module");
			}
		}
	}

	public static ModuleConcertTvActivity_.IntentBuilder builder(Context context) {
		return new ModuleConcertTvActivity_.IntentBuilder(context);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId) {
		return findViewById(resId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent onCreate runs with injectionHelper as the current notifier; the earlier
		// notifier is put back right after.
		OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		// Read first so module is already set when the parent onCreate runs.
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
		setContentView(R.layout.module_concert_tv);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readIntentExtras();
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injectionHelper.notifyViewChanged(this);
	}

	public static class IntentBuilder extends ActivityIntentBuilder<ModuleConcertTvActivity_.IntentBuilder> {

		private Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, ModuleConcertTvActivity_.class);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				// Without a fragment, an Activity context starts for a result with lastOptions;
				// any other context starts the intent plainly, dropping requestCode.
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public ModuleConcertTvActivity_.IntentBuilder withModule(uz.i_tv.core_old.model.Module module) {
			// Same key that readIntentExtras reads.
			return super.extra("module", module);
		}

	}

}
