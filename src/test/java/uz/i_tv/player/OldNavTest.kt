package uz.i_tv.player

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
import uz.i_tv.player.ui.PhoneScreensTestBase
import uz.i_tv.player.ui.channels.ChannelsFragment
import uz.i_tv.player.ui.home.HomeFragment2
import uz.i_tv.player.ui.library.LibraryFragment
import uz.i_tv.player.ui.nav_search.SearchCatalogScreen
import uz.i_tv.player.ui.profile.ProfilePage

/** The nav-graph home (player/MainActivity): its bottom bar switches the graph's tab destinations. */
@Config(qualifiers = "w360dp-h640dp-port")
class OldNavTest : PhoneScreensTestBase() {

    @Before fun appViewModels() = loadKoinModules(module { ViewModelModule(this) })

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun bottomBarSwitchesTabs() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
    }
}
