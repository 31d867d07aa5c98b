/*
 * Hosts the app's main navigation: a NavHostFragment whose destinations are switched by five
 * bottom tab buttons, with the tab bar shown and the matching button checked from
 * onDestinationChanged. onCreate sets things up in order: view binding, a Firebase messaging topic
 * chosen by the stored language, the Play in-app update manager, the NavController, and then
 * handling of the launch intent for deep links, notification extras and a library page extra. Deep
 * links from both the launch intent and later intents go through handleDeepLink, which maps URL
 * path segments to navigation actions or to MovieDetailActivity. On the home screen, leaving takes
 * a second back press within three seconds, and in-app updates use the flow selected by updateType
 * across onCreate, onResume and onDestroy.
 */
package uz.i_tv.player

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import app.ui.binding.ActivityMainBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.ui.channels.ChannelsFragment
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.home.HomeFragment2
import uz.i_tv.player.ui.library.LibraryFragment
import uz.i_tv.player.ui.nav_search.SearchCatalogScreen
import uz.i_tv.player.ui.profile.ProfilePage

/**
 * Registered with the NavController in onCreate as its destination listener, so every navigation
 * passes through onDestinationChanged, whether it comes from a tab, a deep link or the back stack.
 */
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    /**
     * Inflated in onCreate before any other member uses it; onDestinationChanged and the tab
     * listeners read its views.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * navHostFragment and navController are both assigned in onCreate from the container view.
     * Every tab handler, handleDeepLink and navigateToLibraryPage depend on them, so they must be
     * set before any intent is handled.
     */
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    /**
     * Set true by the search tab handler and false by each of the other tab handlers.
     */
    private var searchTabActive = false
    private lateinit var fragmentManager: FragmentManager
    /**
     * Attached in onCreate and forwarded pause and resume calls; because it is nullable, those
     * calls are skipped if it was never attached.
     */
    private var navigationHelper: NavigationHelper? = null
    /**
     * Time in milliseconds of the last back press on the home screen. Because it starts at 0, the
     * first press never counts as the second of a pair.
     */
    private var lastBackPressTime = 0L

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Resolved lazily through Koin on first access, which happens in onCreate when the language is
     * read.
     */
    private val prefs: PlayerPreferences by inject()

    /**
     * Obtained through Koin's viewModel delegate, so it outlives a configuration change; its
     * enabled flag keeps the launch deep link from being handled again after one.
     */
    private val mainViewModel: ToggleState by viewModel()

    /**
     * Chooses the update flow. It is compared with AppUpdateType.FLEXIBLE and
     * AppUpdateType.IMMEDIATE in startUpdateIfAvailable, onCreate, onResume and onDestroy, and a
     * value matching neither means startUpdateIfAvailable never starts a flow.
     */
    private val updateType = 1

    /**
     * Kept in a field so the same listener instance can be registered in onCreate and unregistered
     * in onDestroy; both steps happen only for the flexible flow.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        onInstallStateChanged(state)
    }

    /**
     * Called from registerUpdateListener once the update info arrives. It starts the Play update
     * flow only when an update exists and the store allows the configured type. For example,
     * UPDATE_AVAILABLE with only FLEXIBLE allowed and updateType matching IMMEDIATE starts
     * nothing.
     */
    private fun startUpdateIfAvailable(info: AppUpdateInfo) {
        val updateAvailable =
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

        val updateAllowed = when (updateType) {
            AppUpdateType.FLEXIBLE -> info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            AppUpdateType.IMMEDIATE -> info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            else -> false
        }

        if (updateAvailable && updateAllowed) {
            // Request code 1463 is what onActivityResult matches to recognise the result of this
            // flow.
            appUpdateManager.startUpdateFlowForResult(
                info,
                updateType,
                this,
                1463
            )
        }
    }

    /**
     * Reached only through installStateListener, so only for the flexible flow; other statuses,
     * such as downloading or installing, are ignored.
     */
    private fun onInstallStateChanged(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(
                this,
                "Update downloaded",
                Toast.LENGTH_SHORT
            ).show()

            // completeUpdate runs in a coroutine tied to the activity lifecycle after a 5 ms
            // pause, so it is dropped if the activity is destroyed first.
            lifecycleScope.launch {
                delay(5)
                appUpdateManager.completeUpdate()
            }
        }
    }

    /**
     * This method and the two after it log the topic subscription results started in onCreate.
     * Each writes the same tag and text, so the log shows success or failure but not which
     * language topic it was.
     */
    private fun logSubscribeResultUz(it: Task<Void>) {
        val message = if (it.isSuccessful) {
            "SUCCESS"
        } else {
            "FAILED"
        }

        Log.d("FIREBASE_MESSAGING", "SUBSCRIBE STATUS: $message")
    }

    private fun logSubscribeResultRu(it: Task<Void>) {
        val message = if (it.isSuccessful) {
            "SUCCESS"
        } else {
            "FAILED"
        }

        Log.d("FIREBASE_MESSAGING", "SUBSCRIBE STATUS: $message")
    }

    private fun logSubscribeResultEn(it: Task<Void>) {
        val message = if (it.isSuccessful) {
            "SUCCESS"
        } else {
            "FAILED"
        }

        Log.d("FIREBASE_MESSAGING", "SUBSCRIBE STATUS: $message")
    }

    /**
     * Each tab handler looks at the topmost fragment in the NavHostFragment's child fragment
     * manager and navigates with the tab's global action, unless that tab's own screen is already
     * on top, in which case nothing happens. An empty fragment list gives null, which falls to
     * else and also navigates.
     */
    private fun onHomeTabClick(view: View) {
        navHostFragment.childFragmentManager.fragments.apply {
            when (this.lastOrNull()) {
                is ChannelsFragment -> {
                    navController.navigate(R.id.globalToHome)
                }

                is LibraryFragment -> {
                    navController.navigate(R.id.globalToHome)
                }

                is ProfilePage -> {
                    navController.navigate(R.id.globalToHome)
                }

                is SearchCatalogScreen -> {
                    navController.navigate(R.id.globalToHome)
                }

                is HomeFragment2 -> {
                }

                else -> {
                    navController.navigate(R.id.globalToHome)
                }
            }
        }

        searchTabActive = false
    }

    private fun onTvTabClick(view: View) {
        navHostFragment.childFragmentManager.fragments.apply {
            // Here ChannelsFragment is the TV tab's own screen, so tapping TV while it is on top
            // does nothing.
            when (this.lastOrNull()) {
                is ChannelsFragment -> {
                }

                is LibraryFragment -> {
                    navController.navigate(R.id.globalToTV)
                }

                is ProfilePage -> {
                    navController.navigate(R.id.globalToTV)
                }

                is SearchCatalogScreen -> {
                    navController.navigate(R.id.globalToTV)
                }

                is HomeFragment2 -> {
                    navController.navigate(R.id.globalToTV)
                }

                else -> {
                    navController.navigate(R.id.globalToTV)
                }
            }
        }

        searchTabActive = false
    }

    /**
     * Unlike the other tabs, tapping search while SearchCatalogScreen is already on top calls its
     * openSearch instead of navigating again.
     */
    private fun onSearchTabClick(view: View) {
        navHostFragment.childFragmentManager.fragments.apply {
            // Bound to topFragment so the smart cast lets openSearch be called in the
            // SearchCatalogScreen branch.
            when (val topFragment = this.lastOrNull()) {
                is HomeFragment2 -> {
                    navController.navigate(R.id.globalToSearchCatalog)
                }

                is ChannelsFragment -> {
                    navController.navigate(R.id.globalToSearchCatalog)
                }

                is LibraryFragment -> {
                    navController.navigate(R.id.globalToSearchCatalog)
                }

                is ProfilePage -> {
                    navController.navigate(R.id.globalToSearchCatalog)
                }

                is SearchCatalogScreen -> {
                    topFragment.openSearch()
                }

                else -> {
                    navController.navigate(R.id.globalToSearchCatalog)
                }
            }
        }

        searchTabActive = true
    }

    private fun onLibraryTabClick(view: View) {
        navHostFragment.childFragmentManager.fragments.apply {
            when (this.lastOrNull()) {
                is ChannelsFragment -> {
                    navController.navigate(R.id.globalToLib)
                }

                is HomeFragment2 -> {
                    navController.navigate(R.id.globalToLib)
                }

                is ProfilePage -> {
                    navController.navigate(R.id.globalToLib)
                }

                is SearchCatalogScreen -> {
                    navController.navigate(R.id.globalToLib)
                }

                is LibraryFragment -> {
                }

                else -> {
                    navController.navigate(R.id.globalToLib)
                }
            }
        }

        searchTabActive = false
    }

    private fun onProfileTabClick(view: View) {
        navHostFragment.childFragmentManager.fragments.apply {
            when (this.lastOrNull()) {
                is ChannelsFragment -> {
                    navController.navigate(R.id.globalToProfile)
                }

                is HomeFragment2 -> {
                    navController.navigate(R.id.globalToProfile)
                }

                is LibraryFragment -> {
                    navController.navigate(R.id.globalToProfile)
                }

                is SearchCatalogScreen -> {
                    navController.navigate(R.id.globalToProfile)
                }

                is ProfilePage -> {
                }

                else -> {
                    navController.navigate(R.id.globalToProfile)
                }
            }
        }

        searchTabActive = false
    }

    /**
     * Called from onResume only when the immediate flow is configured.
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an update the app started is still running, so
     * the flow is reopened when the user comes back.
     */
    private fun resumeInProgressUpdate(info: AppUpdateInfo) {

        if (info.updateAvailability() ==
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            appUpdateManager.startUpdateFlowForResult(
                info,
                updateType,
                this,
                1463
            )
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The bottom tab group is visible only on the five top-level destinations; any other
        // destination, such as notifications or a person page, hides it.
        when (destination.id) {
            R.id.channelsFragment,
            R.id.homeFragment,
            R.id.searchCatalogFragment,
            R.id.libraryFragment,
            R.id.profileFragment -> {
                binding.navGroup.visibility = View.VISIBLE
            }
            else -> {
                binding.navGroup.visibility = View.GONE
            }
        }

        // Checking the button that matches the destination keeps the tab bar in step when
        // navigation happens without a tap, for example from a deep link or a back press. Other
        // destinations leave the last checked button unchanged.
        when (destination.id) {
            R.id.channelsFragment -> {
                binding.tvButton.setChecked(true)
            }
            R.id.homeFragment -> {
                binding.homeButton.setChecked(true)
            }
            R.id.libraryFragment -> {
                binding.libraryButton.setChecked(true)
            }
            R.id.profileFragment -> {
                binding.profileButton.setChecked(true)
            }
            R.id.searchCatalogFragment -> {
                binding.searchButton.setChecked(true)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Only the update request code is examined; a cancelled or failed update is just printed,
        // and the app carries on.
        if (requestCode == 1463 &&
            resultCode != RESULT_OK
        ) {
            println("App update failed")
        }
    }

    /**
     * On the home screen, leaving takes two back presses within 3000 ms. The first press stores
     * the time, scrolls home to the top and shows a toast. Example: a press at 10000 stores 10000;
     * a press at 12500 gives 10000 + 3000 > 12500 and exits, while a press at 13500 counts as a
     * new first press. On any other screen, back works as usual.
     */
    override fun onBackPressed() {
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
            navHostFragment.childFragmentManager.fragments.apply {
                when (this.lastOrNull()) {
                    is HomeFragment2 -> {
                        // Both calls run, the default back handling first and then finish, so a
                        // confirmed press on home always closes the activity.
                        super.onBackPressed()
                        finish()
                    }

                    else -> {
                        // A press within the window on another screen is an ordinary back and
                        // leaves the stored time as it is. A following back press on home still
                        // exits if it lands within the same 3000 ms.
                        super.onBackPressed()
                    }
                }
            }
        } else {
            navHostFragment.childFragmentManager.fragments.apply {
                when (val topFragment = this.lastOrNull()) {
                    is HomeFragment2 -> {
                        lastBackPressTime = System.currentTimeMillis()
                        topFragment.scrollToTop()
                        Toast.makeText(
                            this@MainActivity,
                            "Press back again to leave the app.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("MAIN", "ON CREATE")

        // The content view is set before applyImmersiveStatusBar and before the NavHostFragment
        // lookup, which needs the inflated container view.
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        applyImmersiveStatusBar(this)

        // Firebase is initialized before messaging is used below.
        FirebaseApp.initializeApp(applicationContext)

        val app = Firebase

        // Enable auto init
        app.messaging.isAutoInitEnabled = true

        // The stored language selects one of three push topics; any other value, including null,
        // subscribes to none.
        val language = prefs.getLanguage()

        when (language) {
            "uz" -> {
                // Subscribe to topic
                app.messaging.subscribeToTopic("itv-uz")
                    .addOnCompleteListener {
                        logSubscribeResultUz(it)
                    }
            }

            "ru" -> {
                // Subscribe to topic
                app.messaging.subscribeToTopic("itv-ru")
                    .addOnCompleteListener {
                        logSubscribeResultRu(it)
                    }
            }

            "en" -> {
                // Subscribe to topic
                app.messaging.subscribeToTopic("itv-en")
                    .addOnCompleteListener {
                        logSubscribeResultEn(it)
                    }
            }
        }

        // Created before the listener registration and the update check, both of which use it.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // Only the flexible flow registers for install progress; the matching unregister is in
        // onDestroy.
        if (updateType ==
            AppUpdateType.FLEXIBLE
        ) {
            appUpdateManager.registerListener(installStateListener)
        }

        // Asks Play for update info once per creation; startUpdateIfAvailable runs when the info
        // arrives.
        registerUpdateListener()

        prefs.setPlatform("Android")
        prefs.setDeviceType("Android")

        fragmentManager = supportFragmentManager
        // Attached with the support fragment manager; onPause and onResume forward to it.
        navigationHelper = NavigationHelper().apply { attach(this@MainActivity, fragmentManager) }

        // The cast assumes fragmentContainerView holds a NavHostFragment. This lookup must come
        // after setContentView, because the container exists only once the layout is inflated.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)

        // An empty StateListDrawable replaces each compound button's default check indicator, so
        // the checked state shows only through the button's own styling.
        binding.homeButton.buttonDrawable = StateListDrawable()
        binding.tvButton.buttonDrawable = StateListDrawable()
        binding.profileButton.buttonDrawable = StateListDrawable()
        binding.searchButton.buttonDrawable = StateListDrawable()
        binding.libraryButton.buttonDrawable = StateListDrawable()


        // The link in the launch intent is handled only while the view model flag is set, and the
        // flag is cleared first, so a recreated activity sharing the same view model does not
        // navigate again. This step must follow the NavController setup above.
        if (mainViewModel.enabled) {
            mainViewModel.enabled = false

            val uriData = intent.getData()
            handleDeepLink(uriData)
        }

        binding.homeButton.setOnClickListener {
            onHomeTabClick(it)
        }

        binding.tvButton.setOnClickListener {
            onTvTabClick(it)
        }

        binding.searchButton.setOnClickListener {
            onSearchTabClick(it)
        }

        binding.libraryButton.setOnClickListener {
            onLibraryTabClick(it)
        }

        binding.profileButton.setOnClickListener {
            onProfileTabClick(it)
        }

        // takeIf turns the extra into null when the activity is being restored, so the
        // notification and content extras act only on a fresh start, not after rotation or a
        // process restore.
        when (intent.getStringExtra("notificationType").takeIf { savedInstanceState == null }) {
            "notification" -> {
                val notification_id = intent.getIntExtra("notification_id", -1)
                // A missing extra gives -1, and 0 is also skipped. Home is pushed first, so
                // pressing back on the notification screen lands on home.
                if (notification_id > 0) {
                    val bundle = Bundle().apply { putInt("notification_id", notification_id) }
                    navController.navigate(R.id.globalToHome)
                    navController.navigate(R.id.notificationsFragment, bundle)
                }
            }

            "content" -> {
                // No range check is made here: a missing movie_id reaches MovieDetailActivity as
                // -1.
                val movie_id = intent.getIntExtra("movie_id", -1)
                val detailsIntent = Intent(this, MovieDetailActivity::class.java)
                detailsIntent.putExtra("movie_id", movie_id)
                startActivity(detailsIntent)
            }
        }

        // -1 is the default for a missing extra and means no library page; like the extras above,
        // this is skipped on restore.
        val open_lib = intent.getIntExtra("OPEN_LIBRARY", -1)
        if (open_lib != -1 && savedInstanceState == null) {
            navigateToLibraryPage(open_lib)
        }
    }

    override fun onDestroy() {
        Log.d("Lifecycle TVPlayer", "${String::class.java.simpleName} onDestroy MainActivity")
        super.onDestroy()

        // Mirrors the registration in onCreate, so the listener is removed only when it was added.
        if (updateType ==
            AppUpdateType.FLEXIBLE
        ) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Links that arrive while the activity exists are handled every time, without the view
        // model flag used in onCreate; a null intent or null data does nothing.
        val uriData = intent?.getData()
        handleDeepLink(uriData)
    }

    // Opens the screen named by the link path, with or without a leading language segment
    private fun handleDeepLink(uriData: Uri?) {
        // Worked example: /ru/detail/42 yields the segments [ru, detail, 42]. The first segment is
        // a language and the second is detail, so 42 opens MovieDetailActivity with movie_id 42.
        // The same page without a language, /detail/42, goes to the else branch and reads the id
        // from index 1.
        uriData?.let {
            Log.d("DEEP_LINK", "${List::class.java.simpleName} ${it.pathSegments}")
            val segments = it.pathSegments.toList()
            val first = segments.getOrNull(0)
            if (first == "en" || first == "ru" || first == "uz") {
                // This return leaves handleDeepLink itself, because let is inline; a path made of
                // only a language, such as /uz, does nothing.
                val second = segments.getOrNull(1) ?: return

                when (second) {
                    "detail" -> {
                        // A missing or non-numeric id, as in /en/detail/abc, makes toIntOrNull
                        // return null, so nothing opens.
                        val id = segments.getOrNull(2)?.toIntOrNull()
                        if (id != null) {
                            val intent = Intent(this, MovieDetailActivity::class.java)
                            intent.putExtra("movie_id", id)
                            startActivity(intent)
                        }

                    }

                    "notifications" -> {
                        // The notifications screen opens even without an id; when the id is
                        // numeric, it is passed as notification_id.
                        val id = segments.getOrNull(2)?.toIntOrNull()
                        if (id != null) {
                            val bundle = Bundle().apply { putInt("notification_id", id) }
                            navController.navigate(R.id.notificationsFragment, bundle)
                        } else {
                            navController.navigate(R.id.notificationsFragment)
                        }
                    }

                    "person" -> {
                        val id = segments.getOrNull(2)?.toIntOrNull()
                        if (id != null) {
                            val bundle = Bundle().apply { putInt("person_id", id) }
                            navController.navigate(R.id.actorDetailsFragment, bundle)
                        }

                    }

                    "collection" -> {
                        val id = segments.getOrNull(2)?.toIntOrNull()
                        if (id != null) {
                            val bundle = Bundle().apply { putInt("selection_id", id) }
                            navController.navigate(R.id.videoClubFragment, bundle)
                        }

                    }

                    "catalog" -> {
                        // tv, radio and live-streams are fixed pages; any other third segment, or
                        // none, goes to else and is tried as a module id.
                        val catalogPage = segments.getOrNull(2)
                        when (catalogPage) {
                            "tv" -> {
                                navController.navigate(R.id.channelsFragment)
                            }

                            "radio" -> {
                                navController.navigate(R.id.RadioFragment)
                            }

                            "live-streams" -> {
                                navController.navigate(R.id.liveStreamFragment)
                            }

                            else -> {
                                try {
                                    // Unlike the id branches, toInt throws on text. So
                                    // /ru/catalog/films ends in the catch and produces only a log
                                    // line, /ru/catalog/7 opens videoClubFragment with module_id
                                    // 7, and a missing segment gives null and does nothing.
                                    val module_id = segments.getOrNull(2)?.toInt()
                                    if (module_id != null) {
                                        val bundle = Bundle().apply { putInt("module_id", module_id) }
                                        navController.navigate(R.id.videoClubFragment, bundle)
                                    }

                                } catch (e: Exception) {
                                    Log.d("ZZZ", "${Exception::class.java.simpleName} $e")
                                }
                            }
                        }
                    }

                    "library" -> {
                        // Library and profile use the same global actions as the tabs.
                        navController.navigate(R.id.globalToLib)
                    }

                    "subscriptions" -> {

                    }

                    "profile" -> {
                        navController.navigate(R.id.globalToProfile)
                    }
                }
            } else {
                // Path without a language segment
                when (first) {
                    "detail" -> {
                        // Every branch here matches the language branch above with each index one
                        // lower, since there is no language segment; a change to one branch needs
                        // the same change in the other.
                        val id = segments.getOrNull(1)?.toIntOrNull()
                        if (id != null) {
                            val intent = Intent(this, MovieDetailActivity::class.java)
                            intent.putExtra("movie_id", id)
                            startActivity(intent)
                        }

                    }

                    "notifications" -> {
                        val id = segments.getOrNull(1)?.toIntOrNull()
                        if (id != null) {
                            val bundle = Bundle().apply { putInt("notification_id", id) }
                            navController.navigate(R.id.notificationsFragment, bundle)
                        } else {
                            navController.navigate(R.id.notificationsFragment)
                        }
                    }

                    "person" -> {
                        val id = segments.getOrNull(1)?.toIntOrNull()
                        if (id != null) {
                            val bundle = Bundle().apply { putInt("person_id", id) }
                            navController.navigate(R.id.actorDetailsFragment, bundle)
                        }

                    }

                    "collection" -> {
                        val id = segments.getOrNull(1)?.toIntOrNull()
                        if (id != null) {
                            val bundle = Bundle().apply { putInt("selection_id", id) }
                            navController.navigate(R.id.videoClubFragment, bundle)
                        }

                    }

                    "catalog" -> {
                        val catalogPage = segments.getOrNull(1)
                        when (catalogPage) {
                            "tv" -> {
                                navController.navigate(R.id.channelsFragment)
                            }

                            "radio" -> {
                                navController.navigate(R.id.RadioFragment)
                            }

                            "live-streams" -> {
                                navController.navigate(R.id.liveStreamFragment)
                            }

                            else -> {
                                try {
                                    // Non-numeric text throws here and is caught below, as in the
                                    // language branch.
                                    val module_id = segments.getOrNull(1)?.toInt()
                                    if (module_id != null) {
                                        val bundle = Bundle().apply { putInt("module_id", module_id) }
                                        navController.navigate(R.id.videoClubFragment, bundle)
                                    }

                                } catch (e: Exception) {
                                    Log.d("ZZZ", "${Exception::class.java.simpleName} $e")
                                }
                            }
                        }
                    }

                    "library" -> {
                        navController.navigate(R.id.globalToLib)
                    }

                    "subscriptions" -> {

                    }

                    "profile" -> {
                        navController.navigate(R.id.globalToProfile)
                    }
                }
            }
        }
    }

    override fun onPause() {
        // The helper is paused before the activity's own pause, and in onResume it is resumed
        // before the activity's own resume.
        navigationHelper?.pause()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()

        Log.d("MAIN", "ON RESTART")
    }

    override fun onResume() {
        navigationHelper?.resume()
        super.onResume()

        Log.d("MAIN", "ON RESUME")

        // For the immediate flow, each return to the foreground checks again for an update already
        // in progress and reopens its screen.
        if (updateType ==
            AppUpdateType.IMMEDIATE
        ) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener {
                    resumeInProgressUpdate(it)
                }
        }
    }

    override fun onStart() {
        super.onStart()

        Log.d("MAIN", "ON START")
    }

    /**
     * Sets or clears bits in the window's layout flags. Example: flags 0b0110 with bits 0b0100
     * stay 0b0110 when on is true and become 0b0010 when on is false. setAttributes then hands the
     * edited params back to the window.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = getWindow()
        val winParams = win.getAttributes()
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.setAttributes(winParams)
    }

    /**
     * Lets the layout draw under the status bar. On API 19 and 20 the translucent status flag is
     * set. From API 19 on, the decor view asks for a stable full-screen layout. From API 21 on,
     * the translucent flag is cleared and the bar color is made transparent instead. onCreate
     * passes this activity, so setWindowFlag and the direct window calls act on the same window.
     */
    fun applyImmersiveStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
        ) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Fetches the update info asynchronously; only success is handled, so a failed lookup starts
     * nothing.
     */
    private fun registerUpdateListener() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener {
                startUpdateIfAvailable(it)
            }
    }

    /**
     * Public entry, also used by onCreate for the OPEN_LIBRARY extra. It navigates with the global
     * library action, with the page argument set to the given value.
     */
    fun navigateToLibraryPage(page: Int) {
        val directions = PlayerNavDirections
            .actionGlobalToLib()
            .setPage(page)
        navController.navigate(directions)
    }
}
