/*
 * Checks the phone home's reaction to outside input: deep links delivered at launch and through
 * newIntent each start their screen, an available immediate update makes the home start the update
 * flow, and a data-only push message makes the messaging service post a notification.
 */
package uz.i_tv.player

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playstore.ShadowAppUpdateManagerFactory

/** Deep links and the in-app update check of the phone home; a pushed message's notification. */
@RunWith(RobolectricTestRunner::class)
class PhoneHomeTest {
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    /**
     * Builds a view intent for the path and points it explicitly at the phone home activity.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org$path"))
        .setClassName(start.app, StartTest.PHONE_HOME)

    @Test
    fun deepLinksOpenTheirScreens() {
        val home = start.open(link("/ru/detail/42"))
        start.nextStarted()!!.let {
            assertEquals("uz.i_tv.player.ui.details.MovieDetailActivity", it.component!!.className)
            assertEquals(42, it.getIntExtra("movie_id", -1))
        }
        // A later link reaches the running home through newIntent rather than a new launch.
        home.newIntent(link("/catalog/radio"))
        assertEquals("uz.i_tv.player.ui.radio.RadioActivity", start.nextStarted()!!.component!!.className)
        home.newIntent(link("/uz/notifications"))
        start.nextStarted()!!.let {
            assertEquals("uz.i_tv.player.ui.notifications.NotificationsActivity", it.component!!.className)
            // The default of -1 coming back shows no notification id was passed.
            assertEquals(-1, it.getIntExtra("notification_id", -1))
        }
    }

    @Test
    @Config(shadows = [ShadowAppUpdateManagerFactory::class], instrumentedPackages = [ShadowAppUpdateManagerFactory.PACKAGE])
    fun anAvailableUpdateStartsTheImmediateFlow() {
        val store = ShadowAppUpdateManagerFactory.manager(start.app)
        // The shadowed store reports update 2 as available for the immediate flow before home
        // opens.
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        start.open(Intent().setClassName(start.app, StartTest.PHONE_HOME))
        start.waitFor(200)
        assertTrue(store.isImmediateFlowVisible)
    }

    @Test
    fun dataMessageShowsItsNotification() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notificationType", "content"); putString("contentId", "101")
            putString("title", "New film"); putString("body", "The Long Road")
        }))
        // single() also fails when no notification or more than one was posted.
        val shown = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New film", shown.extras.getString(Notification.EXTRA_TITLE))
    }
}
