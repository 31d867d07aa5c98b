package uz.i_tv.player.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.player.R
import uz.i_tv.player.ui.details.reviews.ReviewsActivity
import uz.i_tv.player.ui.notifications.NotificationsActivity
import uz.i_tv.player.ui.radio.RadioActivity
import uz.i_tv.player.utils.RadioNotificationService

class PhoneDetailsScreensTest : PhoneDetailsTestBase() {

    /** P12: the film's reviews page, opened as the details screen opens it, lists the server's reviews. */
    @Test fun reviewsOfAFilm() {
        val a = open(ReviewsActivity::class.java, Intent(app, ReviewsActivity::class.java).putExtra("movie_id", 101))
        val list = a.findViewById<RecyclerView>(R.id.reviews_rv)
        until("reviews") { list.laidOut().childCount > 0 }
        assertTrue(texts(list).contains("Beautiful film."))
    }

    /** P21: a push opens the list with the pushed notification's detail on top. */
    @Test fun notificationsListAndDetail() {
        val a = open(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java).putExtra("notification_id", 302))
        val list = a.findViewById<RecyclerView>(R.id.notificationsRV)
        until("notifications") { list.laidOut().childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("New films", "Maintenance")))
        val detail = a.supportFragmentManager.findFragmentByTag("notificationInfoDialog")!!.requireView()
        until("detail") { detail.findViewById<TextView>(R.id.notificationText).text == "02:00-03:00." }
    }

    /** P18: picking a station shows it in the player; "next" moves to the following station and restarts the radio notification service with it. */
    @Test fun radioPlaysAStation() {
        val a = open(RadioActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.radioRV)
        until("stations") { list.laidOut().childCount == 2 }
        list.getChildAt(0).performClick()
        until("player") { a.findViewById<TextView>(R.id.textInPlayer).text == "Radio Grand" }
        a.findViewById<android.view.View>(R.id.btNext).performClick()
        until("next station") { a.findViewById<TextView>(R.id.textInPlayer).text == "Jazz FM" }
        var started = shadowOf(app).nextStartedService
        while (shadowOf(app).peekNextStartedService() != null) started = shadowOf(app).nextStartedService
        assertEquals(RadioNotificationService::class.java.name, started.component!!.className)
        assertEquals(32, (started.getSerializableExtra("radio_data") as RadioShowDataModel).radioId)
    }
}
