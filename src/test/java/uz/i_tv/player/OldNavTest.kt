package uz.i_tv.player

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import uz.i_tv.player.di.ViewModelModule
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core_old.CoreApp
import uz.i_tv.core_old.utils.AppTypeSwitcher
import uz.i_tv.player.ui.PhoneScreensTestBase
import uz.i_tv.player.ui.SplashActivity
import uz.i_tv.player.ui.channels.ChannelsFragment
import uz.i_tv.player.ui.details.actor_details.ActorDetailsFragment
import uz.i_tv.player.ui.home.HomeFragment2
import uz.i_tv.player.ui.library.LibraryFragment
import uz.i_tv.player.ui.nav_search.SearchCatalogScreen
import uz.i_tv.player.ui.profile.ProfilePage

/** The nav-graph home (player/MainActivity): its bottom bar switches the graph's tab destinations; a link opens a person. */
@Config(qualifiers = "w360dp-h640dp-port")
class OldNavTest : PhoneScreensTestBase() {

    @Before fun appViewModels() = loadKoinModules(module { ViewModelModule(this) })

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun bottomBarSwitchesTabs() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get()
        val host = a.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        fun top(): Fragment? = host.childFragmentManager.fragments.lastOrNull()
        waitFor("home") { top() is HomeFragment2 }
        waitFor("home rows") { texts(a.window.decorView).any { it.contains("Dramas") } }
        for ((button, screen, text) in listOf(Triple(R.id.searchDir, SearchCatalogScreen::class.java, "Films"),
            Triple(R.id.tvDir, ChannelsFragment::class.java, "News"), Triple(R.id.libraryDir, LibraryFragment::class.java, a.getString(R.string.notAuth_txt)),
            Triple(R.id.profileDir, ProfilePage::class.java, null), Triple(R.id.homeDir, HomeFragment2::class.java, null))) {
            click(a.findViewById(button))
            waitFor(screen.simpleName) { screen.isInstance(top()) }
            assertTrue(a.findViewById<android.widget.RadioButton>(button).isChecked)
            if (text != null) waitFor(text) { texts(top()!!.requireView()).any { it.contains(text) } }
        }
        // the library opens at the page the caller names (PlayerNavDirections.actionGlobalToLib().setPage)
        a.navigateToLibraryPage(1)
        waitFor("library page 1") { top() is LibraryFragment }
        assertEquals(1, top()!!.requireArguments().getInt("page"))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.navRadioGroup).visibility)
        // a person link opens the graph's person page, without the bottom bar
        c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/ru/person/1")))
        waitFor("person page") { top() is ActorDetailsFragment && texts(top()!!.requireView()).contains("Aziz Karimov") }
        assertEquals(View.GONE, a.findViewById<View>(R.id.navRadioGroup).visibility)
    }

    /** The older splash, type undecided: after its wait it asks; "phone" opens the nav-graph home and is remembered. */
    @Test fun oldSplashAsksTheTypeAndOpensTheNavHome() {
        val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("type dialog") { a.supportFragmentManager.findFragmentByTag("TypeSelectionDialog")?.view != null }
        click(a.supportFragmentManager.findFragmentByTag("TypeSelectionDialog")!!.requireView().findViewById(R.id.btnMobile))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(CoreApp.AppType.PHONE, AppTypeSwitcher.getAppType(a))
    }
}
