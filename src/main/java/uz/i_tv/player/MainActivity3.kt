/*
 * Hosts the app's main tabbed screen. Five tab buttons switch between fragments that stay alive in
 * one container, found again by a tag made from their id. Full-screen fragments are added to a
 * second container and go on the back stack. On the first launch, guarded by the view model's
 * enabled flag, it asks the Play store about an app update and routes the launch URI through
 * handleDeepLink; onNewIntent routes later URIs. Notification extras open a follow-up screen only
 * when there is no saved state. Because updateType is IMMEDIATE, the flexible install listener is
 * never registered, and onResume restarts an interrupted immediate update.
 */
package uz.i_tv.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.binding.MainNavigationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.ui.channels.ChannelsFragment
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.details.actor_details.ActorDetailsActivity
import uz.i_tv.player.ui.home.HomeFragment2
import uz.i_tv.player.ui.library.LibraryFragment
import uz.i_tv.player.ui.live_stream.LiveStreamsActivity
import uz.i_tv.player.ui.nav_search.SearchCatalogScreen
import uz.i_tv.player.ui.notifications.NotificationsActivity
import uz.i_tv.player.ui.profile.ProfilePage
import uz.i_tv.player.ui.radio.RadioActivity
import uz.i_tv.player.ui.videoClub.VideoClubActivity

class MainActivity3 : BaseActivity() {
    private lateinit var binding: MainNavigationBinding
    /**
     * Registered with the fragment manager in onCreate, then resumed and paused in step with the
     * activity; it stays null until onCreate runs.
     */
    private var updateHelper: UpdateHelper? = null

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Time in milliseconds of the last back press on the home tab. It starts at zero, so with a
     * real clock the first press never falls inside the 3000 ms window.
     */
    private var lastBackPressTime = 0L
    /**
     * Built on first access without locking; the shown code reads it only from onCreate, on the
     * main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ToggleState>()
    }

    /**
     * Starts the Play update flow only when an update is available and the configured type is
     * allowed. The outcome comes back through onActivityResult under UPDATE_REQUEST_CODE.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        val updateAvailable = appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE

        // Any type other than IMMEDIATE or FLEXIBLE counts as not allowed, so no flow starts.
        val updateAllowed = when (updateType) {
            IMMEDIATE -> appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
            FLEXIBLE -> appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)
            else -> false
        }

        if (updateAvailable && updateAllowed) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                this,
                UPDATE_REQUEST_CODE
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before the click listeners and performClick below touch its
        // views.
        binding = MainNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        subscribeToLanguageTopic()
        // Must be assigned here because registerListener, requestUpdateInfo, onResume and
        // onDestroy all use this lateinit field.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // updateType is IMMEDIATE, so this branch and the matching unregister in onDestroy are
        // both skipped; change them together.
        if (updateType == FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }
        updateHelper = UpdateHelper().apply {
            register(this@MainActivity3, supportFragmentManager)
        }

        binding.apply {
            homeDir.setOnClickListener { onHomeTabClicked(it) }
            tvDir.setOnClickListener { onChannelsTabClicked(it) }
            searchDir.setOnClickListener { onSearchTabClicked(it) }
            libraryDir.setOnClickListener { onLibraryTabClicked(it) }
            profileDir.setOnClickListener { onProfileTabClicked(it) }
        }

        // After recreation the fragment manager has already restored the tab fragments. Clicking
        // home again would hide the restored visible tab, so the click only happens on an empty
        // container. performClick runs onHomeTabClicked.
        if (supportFragmentManager.fragments.isEmpty()) {
            binding.homeDir.performClick()
        }
        authStorage.setPlatform("Android")
        authStorage.setDeviceType("Android")

        // The flag is cleared right away, so the update check and the launch deep link run once
        // rather than on every onCreate.
        if (viewModel.enabled) {
            viewModel.enabled = false
            requestUpdateInfo()
            handleDeepLink(intent.data)
        }

        // takeIf yields null when state is being restored, so a rotation does not reopen the
        // notification or movie screen.
        when (intent.getStringExtra("notificationType").takeIf { savedInstanceState == null }) {
            "notification" -> {
                val notificationId = intent.getIntExtra("notification_id", -1)
                // A missing extra gives -1 and so does nothing; an id of 0 is skipped as well.
                if (notificationId > 0) {
                    Intent(this@MainActivity3, NotificationsActivity::class.java).apply {
                        putExtra("notification_id", notificationId)
                        startActivity(this)
                    }
                } else {
                    Unit
                }
            }

            "content" -> {
                // A missing movie_id is passed on as -1 without a check.
                val movieId = intent.getIntExtra("movie_id", -1)
                Intent(this@MainActivity3, MovieDetailActivity::class.java).apply {
                    putExtra("movie_id", movieId)
                    startActivity(this)
                }
            }

            else -> Unit
        }
    }

    /**
     * replace removes every fragment in the container, hidden tabs included, and adds a fresh
     * instance under the same tag. Those other tabs are then rebuilt on their next
     * showTabFragment.
     */
    fun replaceTabFragment(id: Int) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, createFragment(id), id.toString())
            commit()
        }
    }

    private fun onHomeTabClicked(view: View) {
        showTabFragment(R.id.homeFragment)
    }

    /**
     * The channels fragment is rebuilt when its isLoaded() result differs from isAuthorized();
     * otherwise the kept instance is just shown.
     */
    private fun onChannelsTabClicked(view: View) {
        supportFragmentManager.findFragmentByTag(R.id.channelsFragment.toString())
            .let { fragment ->
                if (fragment is ChannelsFragment) {
                    if (fragment.isLoaded() != isAuthorized())
                        replaceTabFragment(R.id.channelsFragment)
                    else
                        showTabFragment(R.id.channelsFragment)
                } else
                    showTabFragment(R.id.channelsFragment)
            }
    }

    private fun onSearchTabClicked(view: View) {
        // A second tap on the already visible search tab calls openSearch instead of switching
        // tabs.
        if (getVisibleFragment() is SearchCatalogScreen) {
            (getVisibleFragment() as? SearchCatalogScreen)?.openSearch()
        } else showTabFragment(R.id.searchCatalogFragment)
    }

    private fun onLibraryTabClicked(view: View) {
        showTabFragment(R.id.libraryFragment)
    }

    private fun onProfileTabClicked(view: View) {
        showTabFragment(R.id.profileFragment)
    }

    /**
     * Tabs are hidden and shown rather than replaced, so each tab keeps its fragment instance and
     * state. A tab is created and added only the first time its tag is missing.
     */
    private fun showTabFragment(id: Int) {
        val oldFragment = supportFragmentManager.findFragmentByTag(id.toString())
        // Leaves early when the target tab is already the visible one, so no empty transaction is
        // committed.
        if (getVisibleFragment() != null && oldFragment != null && oldFragment == getVisibleFragment()) return
        supportFragmentManager.beginTransaction().apply {
            // A freshly added fragment is visible by default, so it needs no show call.
            if (oldFragment == null) add(R.id.fragmentContainer, createFragment(id), id.toString())
            // getVisibleFragment is evaluated before commit, so it still returns the outgoing tab.
            if (getVisibleFragment() != null) hide(getVisibleFragment()!!)
            if (oldFragment != null) show(oldFragment)
            commit()
        }
    }

    /**
     * Takes the first visible fragment in the manager's list, across both containers. A visible
     * fragment that is not a BaseFragment yields null.
     */
    private fun getVisibleFragment(): BaseFragment? {
        return supportFragmentManager.fragments.firstOrNull { it.isVisible } as? BaseFragment
    }

    /**
     * An unknown id falls back to HomeFragment2, which is stored under that unknown id's tag.
     */
    private fun createFragment(id: Int): BaseFragment {
        return when (id) {
            R.id.homeFragment -> HomeFragment2()
            R.id.channelsFragment -> ChannelsFragment()
            R.id.libraryFragment -> LibraryFragment()
            R.id.profileFragment -> ProfilePage()
            R.id.searchCatalogFragment -> SearchCatalogScreen()
            else -> HomeFragment2()
        }
    }

    /**
     * Adds the fragment over the tabs in its own container and records a back stack entry, so the
     * default back handling pops it.
     */
    fun showFullScreenFragment(
        id: Int,
        fragment: Fragment
    ) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fullScreenFragmentContainer, fragment, id.toString())
            addToBackStack(fragment.toString())
            commit()
        }
    }

    /**
     * Sets the button's checked state by hand, because this path skips the click listener and the
     * channels authorization check.
     */
    fun openChannelsTab() {
        binding.tvDir.isChecked = true
        showTabFragment(R.id.channelsFragment)
    }
    fun openLibraryTab() {
        binding.libraryDir.isChecked = true
        showTabFragment(R.id.libraryFragment)
    }

    /**
     * Resumes an immediate update that is already in progress.
     */
    override fun onResume() {
        // The helper is resumed before super.onResume; on pause it is paused before super.onPause,
        // mirroring this order.
        updateHelper?.resume()
        super.onResume()
        Log.d("MAIN", "ON RESUME")
        // updateType is IMMEDIATE, so every resume queries update info and hands it to
        // resumeDownloadedUpdate.
        if (updateType == AppUpdateType.IMMEDIATE) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                resumeDownloadedUpdate(appUpdateInfo)
            }

        }
    }

    override fun onPause() {
        updateHelper?.pause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed update is only logged; nothing retries it here.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
            println("App update failed")
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Double-press window of 3000 ms. For example, a press on home at t=10000 stores 10000 and
        // shows the toast. A second press at 12500 passes 13000 > 12500, so the activity finishes.
        // A press at 13500 counts as a first press again.
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
            // If two times back pressed in 3 seconds
            if (getVisibleFragment() is HomeFragment2) {
                super.onBackPressed()
                finish()
            } else {
                // Within the window on any other tab, the press goes to home instead of leaving.
                // lastBackPressTime is set only by the home branch.
                binding.homeDir.isChecked = true
                showTabFragment(R.id.homeFragment)
            }
        } else when (getVisibleFragment()) {
            is HomeFragment2 -> {
                lastBackPressTime = System.currentTimeMillis()
                (getVisibleFragment() as? HomeFragment2)?.scrollToTop()
                Toast.makeText(this, "Press back again to leave the app.", Toast.LENGTH_LONG).show()
            }

            is ChannelsFragment, is SearchCatalogScreen, is LibraryFragment -> {
                showTabFragment(R.id.homeFragment)
                binding.homeDir.isChecked = true
            }

            is ProfilePage -> {
                // If a later visible fragment exists, such as a full-screen one added after the
                // profile tab, first and last differ and super pops it. Only when the profile tab
                // is also the last visible fragment does back go to home.
                val shownFragment = supportFragmentManager.fragments.lastOrNull { it.isVisible } as? BaseFragment
                if (getVisibleFragment() == shownFragment) {
                    showTabFragment(R.id.homeFragment)
                    binding.homeDir.isChecked = true
                } else {
                    super.onBackPressed()
                }
            }

            else -> super.onBackPressed()
        }
    }


    private fun subscribeToLanguageTopic() {
        // Firebase is initialized and auto-init enabled before a topic subscription is requested.
        FirebaseApp.initializeApp(applicationContext)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.isAutoInitEnabled = true
        // Each of uz, ru and en subscribes to its own topic; any other stored language subscribes
        // to nothing. Results are only logged.
        when (authStorage.getLanguage()) {
            "uz" -> FirebaseMessaging.getInstance()
                .subscribeToTopic("itv-uz")
                .addOnCompleteListener { t ->
                    if (t.isSuccessful) Log.d(
                        "FIREBASE_MESSAGING",
                        "SUBSCRIBE STATUS: SUCCESS"
                    ) else
                        Log.d("FIREBASE_MESSAGING", "SUBSCRIBE STATUS: FAILED")
                }

            "ru" -> FirebaseMessaging.getInstance()
                .subscribeToTopic("itv-ru")
                .addOnCompleteListener { t ->
                    if (t.isSuccessful) Log.d(
                        "FIREBASE_MESSAGING",
                        "SUBSCRIBE STATUS: SUCCESS"
                    ) else
                        Log.d("FIREBASE_MESSAGING", "SUBSCRIBE STATUS: FAILED")
                }

            "en" -> FirebaseMessaging.getInstance()
                .subscribeToTopic("itv-en")
                .addOnCompleteListener { t ->
                    if (t.isSuccessful) Log.d(
                        "FIREBASE_MESSAGING",
                        "SUBSCRIBE STATUS: SUCCESS"
                    ) else
                        Log.d("FIREBASE_MESSAGING", "SUBSCRIBE STATUS: FAILED")
                }
        }
    }

    private fun requestUpdateInfo() {
        // Asynchronous: startUpdateFlow runs later, when the Play task succeeds; a failed task is
        // ignored.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            startUpdateFlow(info)
        }
    }

    companion object {
        /**
         * Ties the update flow's result to the check in onActivityResult.
         */
        private const val UPDATE_REQUEST_CODE = 1463
    }

    /**
     * Property initializers run at construction, before onCreate, so both fields are ready when
     * onCreate reads them even though they are declared further down.
     */
    private val updateType = IMMEDIATE
    private val installStateListener =
        InstallStateUpdatedListener { state -> onInstallStateChanged(state) }

    /**
     * Reached only through the flexible listener. Only DOWNLOADED is acted on: a toast, then
     * completeUpdate after a 5 ms delay in lifecycleScope, which is cancelled if the activity is
     * destroyed first.
     */
    private fun onInstallStateChanged(state: InstallState) {
        when (state.installStatus()) {
            DOWNLOADED -> {
                Toast.makeText(this@MainActivity3, "Update downloaded", Toast.LENGTH_SHORT).show()
                lifecycleScope.launch {
                    delay(5L)
                    appUpdateManager.completeUpdate()
                }
            }

            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (updateType == FLEXIBLE) {
            // Mirrors the conditional registration in onCreate.
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    private fun resumeDownloadedUpdate(appUpdateInfo: AppUpdateInfo) {
        // This state means an update the app had started was interrupted; starting the immediate
        // flow again brings the update screen back.
        if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                this,
                UPDATE_REQUEST_CODE
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the URI is handled for later intents; notification extras are read only in
        // onCreate.
        handleDeepLink(intent?.data)
    }

    /**
     * Routes by path segments; the host is not checked. For example, /ru/detail/42 gives [ru,
     * detail, 42] and opens MovieDetailActivity with movie_id 42. /detail/42 takes the unprefixed
     * branch with every index shifted down by one. A non-numeric id opens nothing.
     */
    private fun handleDeepLink(it: Uri?) {
        if (it != null) {
            Log.d("DEEP_LINK", "${List::class.java.simpleName} ${it.pathSegments}")
            // Only en, ru and uz count as a language prefix. A path such as /de/detail/5 falls
            // into the unprefixed branch, where "de" matches nothing.
            when (it.pathSegments.getOrNull(0)) {
                "en", "ru", "uz" -> when (it.pathSegments.getOrNull(1)) {
                    "detail" -> {
                        it.pathSegments.getOrNull(2)?.toIntOrNull()?.let { movieId ->
                            Intent(this, MovieDetailActivity::class.java).let {
                                it.putExtra("movie_id", movieId)
                                startActivity(it)
                            }
                        }
                    }

                    "person" -> {
                        it.pathSegments.getOrNull(2)?.toIntOrNull()?.let { personId ->
                            Intent(this, ActorDetailsActivity::class.java).let {
                                it.putExtra("person_id", personId)
                                startActivity(it)
                            }
                        }
                    }

                    "collection" -> {
                        it.pathSegments.getOrNull(2)?.toIntOrNull()?.let { selectionId ->
                            Intent(this, VideoClubActivity::class.java).let {
                                it.putExtra("selection_id", selectionId)
                                startActivity(it)
                            }
                        }
                    }

                    "library" -> {
                        openLibraryTab()
                    }

                    "catalog" -> {
                        when (it.pathSegments.getOrNull(2)) {
                            "tv" -> {
                                openChannelsTab()
                            }

                            "radio" -> {
                                startActivity(Intent(this, RadioActivity::class.java))
                            }

                            "live-streams" -> {
                                startActivity(Intent(this, LiveStreamsActivity::class.java))
                            }

                            else -> {
                                try {
                                    // Unlike the toIntOrNull calls elsewhere, toInt throws on a
                                    // non-number such as /ru/catalog/abc; the exception is caught
                                    // and logged. A missing segment does nothing.
                                    it.pathSegments.getOrNull(2)?.toInt()?.let { moduleId ->
                                        Intent(this, VideoClubActivity::class.java).let {
                                            it.putExtra("module_id", moduleId)
                                            startActivity(it)
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.d("ZZZ", "${Exception::class.java.simpleName} $e")
                                }
                            }
                        }
                    }

                    "subscriptions" -> {}
                    "notifications" -> {
                        // With a numeric id the screen opens on that notification; with no id or a
                        // non-numeric one it opens plainly. The let returns Unit, so the fallback
                        // runs only when parsing gave null.
                        it.pathSegments.getOrNull(2)?.toIntOrNull()?.let { notificationId ->
                            Intent(this, NotificationsActivity::class.java).let {
                                it.putExtra("notification_id", notificationId)
                                startActivity(it)
                            }
                        } ?: Intent(this, NotificationsActivity::class.java).apply {
                            startActivity(this)
                        }
                    }

                    "profile" -> {
                        // Sets the button by hand because showTabFragment does not touch the tab
                        // bar.
                        binding.profileDir.isChecked = true
                        showTabFragment(R.id.profileFragment)
                    }

                }

                else -> when (it.pathSegments.getOrNull(0)) {
                    "detail" -> it.pathSegments.getOrNull(1)?.toIntOrNull()?.let { movieId ->
                        Intent(this, MovieDetailActivity::class.java).let {
                            it.putExtra("movie_id", movieId)
                            startActivity(it)
                        }
                    }

                    "person" -> it.pathSegments.getOrNull(1)?.toIntOrNull()?.let { personId ->
                        Intent(this, ActorDetailsActivity::class.java).let {
                            it.putExtra("person_id", personId)
                            startActivity(it)
                        }
                    }

                    "collection" -> {
                        it.pathSegments.getOrNull(1)?.toIntOrNull()?.let { selectionId ->
                            Intent(this, VideoClubActivity::class.java).let {
                                it.putExtra("selection_id", selectionId)
                                startActivity(it)
                            }
                        }
                    }

                    "library" -> {
                        openLibraryTab()
                    }

                    "catalog" -> {
                        when (it.pathSegments.getOrNull(1)) {
                            "tv" -> {
                                openChannelsTab()
                            }

                            "radio" -> {
                                startActivity(Intent(this, RadioActivity::class.java))
                            }

                            "live-streams" -> {
                                startActivity(Intent(this, LiveStreamsActivity::class.java))
                            }

                            else -> {
                                try {
                                    // As in the prefixed branch, a non-numeric segment throws and
                                    // is caught and logged.
                                    it.pathSegments.getOrNull(1)?.toInt()?.let { moduleId ->
                                        Intent(this, VideoClubActivity::class.java).let {
                                            it.putExtra("module_id", moduleId)
                                            startActivity(it)
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.d("ZZZ", "${Exception::class.java.simpleName} $e")
                                }
                            }
                        }
                    }

                    "subscriptions" -> {}
                    "notifications" -> {
                        // Same rule as the prefixed notifications route: a numeric id is passed
                        // on, anything else opens the plain screen.
                        it.pathSegments.getOrNull(1)?.toIntOrNull()?.let { notificationId ->
                            Intent(this, NotificationsActivity::class.java).let {
                                it.putExtra("notification_id", notificationId)
                                startActivity(it)
                            }
                        } ?: Intent(this, NotificationsActivity::class.java).apply {
                            startActivity(this)
                        }
                    }
                    "profile" -> {
                        // Sets the profile button by hand, as in the prefixed branch, because this
                        // route skips the click listener.
                        binding.profileDir.isChecked = true
                        showTabFragment(R.id.profileFragment)
                    }
                }
            }
        }
    }
}
