/*
 * Robolectric tests of the old TV main menu activity built from its generated intent builder. One
 * test checks what setup starts and the two-press exit. The other gives the activity a fake
 * GridController and checks that D-pad keys move the focused index by a row of six. The nested
 * shadow replaces FacebookSdk's start-up calls, and AppStart stops the app after each test.
 */
package uz.i_tv.tvlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.FacebookSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import grid.GridController;
import uz.i_tv.core_old.CoreApp;
import uz.i_tv.player.AppStart;
import uz.i_tv.tvlib.recommendations.UpdateRecommendationsService;
import uz.i_tv.tvlib.ui.main.MainMenuTVActivity_;

/** The old TV main menu opens from the intent its builder makes; Back asks once, then leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television",
        shadows = MainMenuTVActivityTest.ShadowFacebookSdk.class, instrumentedPackages = "com.facebook")
public class MainMenuTVActivityTest {
    @After
    public void stopApp() {
        AppStart.Companion.stopApp();
    }

    @Test
    public void opensAndLeavesOnSecondBack() {
        Intent intent = MainMenuTVActivity_.intentBuilder(ApplicationProvider.getApplicationContext()).get();
        ActivityController<MainMenuTVActivity_> controller = Robolectric.buildActivity(MainMenuTVActivity_.class, intent).setup();
        MainMenuTVActivity_ activity = controller.get();
        // the layout is set and the recommendations service was started from the view-changed callback
        assertEquals(306, CoreApp.initCount);
        // getNextStartedService gives the earliest started service not yet read, and its component
        // must be the recommendations service.
        assertEquals(UpdateRecommendationsService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // The first back only shows the toast and keeps the activity open; the second, sent
        // straight after, finishes it.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downInTheGridMovesOneRowDown() {
        Intent intent = MainMenuTVActivity_.intentBuilder(ApplicationProvider.getApplicationContext()).get();
        MainMenuTVActivity_ activity = Robolectric.buildActivity(MainMenuTVActivity_.class, intent).setup().get();
        // the grid's own fragment is not in the build: a plain grid of six cards a row, focus on the second card
        int[] focused = {1};
        activity.setGridController(new GridController() {
            @Override public boolean isInSidebar() { return false; }
            @Override public int getFocusedIndex() { return focused[0]; }
            @Override public void setFocusedIndex(int index) { focused[0] = index; }
            @Override public void moveToSidebar() { }
            @Override public boolean canMoveToHeader() { return false; }
            @Override public void moveToHeader() { }
        });
        // Key handling is turned on before any key is sent.
        activity.setKeysEnabled(true);

        // DOWN is consumed and moves one row of six: 1 + 6 = 7; UP then goes back 7 - 6 = 1.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertEquals(7, focused[0]);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(1, focused[0]);
    }

    /** Plain stand-in for the Facebook SDK start-up: it talks to no server. */
    @Implements(FacebookSdk.class)
    public static class ShadowFacebookSdk {
        /**
         * Starts false, so isInitialized reports false until sdkInitialize has run.
         */
        private static boolean initialized;

        @Implementation
        protected static boolean isInitialized() {
            return initialized;
        }

        @Implementation
        protected static void sdkInitialize(Context context) {
            initialized = true;
        }
    }
}
