/*
 * Launches and sets up ConcertDetailsTVActivity. IntentBuilder puts the int extras "moduleId" and
 * "concertId". On creation those extras are copied into the fields before the parent onCreate
 * builds its fragment from them. After that the concert_details_tv layout is set, and each
 * setContentView variant notifies injectionHelper so view listeners can bind through
 * internalFindViewById.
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

public final class ConcertDetailsTVActivity_ extends ConcertDetailsTVActivity implements HasViews {

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

	private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?>, Object>();

	private void injectExtras(Bundle extras) {
		readIntentExtras();
	}

	private void readIntentExtras() {
		Bundle objectExtras = this.getIntent().getExtras();
		// A missing bundle or key leaves the field as it was, which is 0 on first creation.
		if (objectExtras != null) {
			if (objectExtras.containsKey("moduleId")) {
				// getInt returns 0 if the key holds a non-int value.
				this.moduleId = objectExtras.getInt("moduleId");
			}
			if (objectExtras.containsKey("concertId")) {
				this.concertId = objectExtras.getInt("concertId");
			}
		}
	}

	public static ConcertDetailsTVActivity_.IntentBuilder builder(Context context) {
		return new ConcertDetailsTVActivity_.IntentBuilder(context);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId) {
		return findViewById(resId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// injectionHelper is the current notifier only during the parent onCreate; the previous
		// notifier is restored after.
		OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		// Must precede super.onCreate: the parent builds the fragment from moduleId and concertId,
		// which would otherwise both be 0.
		injectExtras(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
		setContentView(R.layout.concert_details_tv);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Only the fields change; the fragment built at creation keeps the old ids.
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

	public static class IntentBuilder extends ActivityIntentBuilder<ConcertDetailsTVActivity_.IntentBuilder> {

		private Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, ConcertDetailsTVActivity_.class);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				// A non-Activity context cannot return a result, so it starts the intent plainly
				// and requestCode is dropped.
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		/**
		 * Both with-methods use the keys that readIntentExtras looks up, and store the ids as
		 * ints.
		 */
		public ConcertDetailsTVActivity_.IntentBuilder withConcertId(int concertId) {
			return super.extra("concertId", concertId);
		}

		public ConcertDetailsTVActivity_.IntentBuilder withModuleId(int moduleId) {
			return super.extra("moduleId", moduleId);
		}

	}

}
