package uz.i_tv.player.ui.profile

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.supports.FragmentSupport

class ProfileJobsTest : ProfileTestBase() {

    /** P40: the language is saved and applied; the advanced dialog saves the stream type. */
    @Test fun settingsSaveLanguageAndStreamType() {
        val screen = open(SettingsActivity::class.java)
        screen.findViewById<Button>(R.id.advancedSettingsTitle).tap()
        val advanced = dialog(screen.supportFragmentManager, "ADVANCED_SETTINGS_DIALOG").requireView()
        advanced.v<RadioButton>(R.id.hlsRB).tap()
        assertEquals("hls", prefs.getStreamType())
        screen.findViewById<RadioButton>(R.id.englishRB).tap()
        assertEquals("en", prefs.getLanguage())
    }

    /** P39: the FAQ pages in, a question is sent, and the user's IP is shown. */
    @Test fun supportShowsFaqAndSendsAQuestion() {
        val root = page(FragmentSupport()).requireView()
        val faq = root.v<RecyclerView>(R.id.faqRv)
        until("faq") { faq.adapter!!.itemCount == 2 }
        until("ip") { root.v<android.widget.TextView>(R.id.userIp).text.startsWith("Your IP address: 127.0.0.1") }
        root.v<EditText>(R.id.nameEdit).type("Ann")
        root.v<EditText>(R.id.emailEdit).type(email)
        root.v<EditText>(R.id.feedbackTextEdit).type("Does it work offline?")
        root.v<Button>(R.id.sendFeedbackCard).tap()
        until("sent") { ShadowToast.getTextOfLatestToast() == "Your feedback sent!" }
    }
}
