/*
 * A Robolectric test that inflates the splash binding and the player screen binding with a themed
 * inflater. It checks that the splash animation view is found, that ResourceIds.resUpperA0 equals
 * the generated id, and that the player screen holds a view with that id.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.binding.SplashBinding;
import uz.i_tv.player_tv.R;
import uz.i_tv.player_tv.ResourceIds;

/** The hand-written bindings inflate their layouts; ids the code fixes keep their values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {
    @Test
    public void inflatesPhoneAndTvBindingsWithFixedIds() {
        // Wrapping the application context in AppTheme makes the layouts inflate under that theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        assertNotNull(SplashBinding.inflate(inflater).splashAnimation);
        PlayerScreenBinding tv = PlayerScreenBinding.inflate(inflater);
        assertEquals(ResourceIds.resUpperA0, R.id.resUpperA0);
        assertNotNull(tv.getRoot().findViewById(ResourceIds.resUpperA0));
    }
}
