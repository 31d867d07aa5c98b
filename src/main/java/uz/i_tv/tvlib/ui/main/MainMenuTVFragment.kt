/*
 * Builds the TV main menu, with a banner carousel above a six-column grid of modules, and turns
 * clicks into launches of per-module or per-content activities. Logged-out users are sent to
 * authorization instead. When the view is created it shows a spinner, takes modules from cache if
 * they are recent and have all their icons, and otherwise asks the presenter to fetch them; it
 * also requests content once the last refresh time is old enough. The fragment is handed to the
 * presenter as its view, and the MainMenuView overrides render modules, the carousel, connection
 * errors and the chosen module. The host MainMenuTVActivity drives focus through the
 * GridController overrides, which move focus between the carousel and the grid.
 */
package uz.i_tv.tvlib.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import com.zhpan.bannerview.BannerViewPager

import connection.NoConnectionDialog

import update.UpdateCallback
import update.UpdateChecker
import update.UpdateEvents
import update.UpdateLauncher

import dialogs.DialogFactory

import mainmenu.GridController
import mainmenu.MainMenuView
import mainmenu.ModulesAdapter

import carousel.CarouselViewHolder

import presenter.MainMenuPresenter
import presenter.MainMenuPresenterImpl

import modules.ModuleRepository
import content.ContentRepository

import updatedialog.UpdateDialog
import updatedialog.UpdateDialogBase

import uz.i_tv.core_old.model.CarouselModel
import uz.i_tv.core_old.model.CustomModule
import uz.i_tv.core_old.model.Module
import uz.i_tv.core_old.utils.AppTypeSwitcher
import uz.i_tv.tvlib.R
import uz.i_tv.tvlib.card_view.MainMenuCardView
import uz.i_tv.tvlib.ui.clip.ModuleMusicVideoTvActivity_
import uz.i_tv.tvlib.ui.concert.ConcertDetailsTVActivity_
import uz.i_tv.tvlib.ui.concert.ModuleConcertTvActivity_
import uz.i_tv.tvlib.ui.details.movie_details.MovieDetailsTVActivity_
import uz.i_tv.tvlib.ui.details.online_movie_details.OnlineMovieDetailsTVActivity_
import uz.i_tv.tvlib.ui.login.AuthorizationTVActivity_
import uz.i_tv.tvlib.ui.music.ModuleMusicTVActivity_
import uz.i_tv.tvlib.ui.online_cinema.ModuleOnlineCinemaTvActivity_
import uz.i_tv.tvlib.ui.profile.ProfileTVActivity_
import uz.i_tv.tvlib.ui.search.MainSearchTVActivity
import uz.i_tv.tvlib.ui.television.TelevisionPreviewTvActivity_
import uz.i_tv.tvlib.ui.update.UpdateDialogTVActivity_
import uz.i_tv.tvlib.ui.video_club.ModuleMovieTvActivity_

class MainMenuTVFragment : Fragment(), MainMenuView,
    DialogFactory, GridController, UpdateDialogBase.Host, UpdateCallback, UpdateEvents.Listener {
    /**
     * Created in onViewCreated with this fragment passed in; onModuleSelected expects its items to
     * be CustomModule.
     */
    private lateinit var adapter: ModulesAdapter
    private lateinit var modulesList: VerticalGridView
    private lateinit var progress: ProgressBar
    /**
     * Assigned in onCreate, which runs before onViewCreated calls loadModules and refreshIfStale
     * on it.
     */
    private lateinit var mainTvPresenter: MainMenuPresenter

    /**
     * Makes presetCurrentModule act once per fragment instance, even if showModules runs again.
     */
    private var presetChecked = false
    /**
     * Grid position stored by focusCarousel and restored by focusModules; it stays 0 until
     * focusCarousel runs.
     */
    private var savedPosition = 0
    private var currentModule: Module? = null

    private lateinit var carouselPager: BannerViewPager<CarouselModel, CarouselViewHolder>
    /**
     * A new dialog is created on each showNoConnection call; onRetryClick dismisses the most
     * recent one.
     */
    private lateinit var noConnection: NoConnectionDialog
    private val columnCount = 6
    /**
     * -1 means no pending item. It is set by a carousel click with statement 5 and is cleared only
     * when openModule starts a type 1 module.
     */
    private var pendingItemId = -1

    /**
     * Finds the saved module among the cached modules by id and hands it to the presenter,
     * skipping id 0. The local currentModule shadows the field, so the field is not changed here.
     * presetChecked becomes true even when nothing matches.
     */
    private fun presetCurrentModule() {
        if (activity != null && !presetChecked) {
            var currentModule = AppTypeSwitcher.getModules(activity).firstOrNull { module ->
                module.id == AppTypeSwitcher.getSavedModule(activity).id
            }
            if (currentModule != null && currentModule.id != 0) mainTvPresenter.setCurrentModule(currentModule)
            presetChecked = true
        }
    }

    /**
     * Keeps modules whose id, as a string, is not in the hidden ids; with hidden ids ["3"], ids 1,
     * 3 and 5 become 1 and 5. A detached fragment gets an empty list, and a null list or a null
     * element throws.
     */
    private fun filterHiddenModules(modules: ArrayList<CustomModule?>?): ArrayList<CustomModule> {
        val filteredModules = ArrayList<CustomModule>()
        if (activity != null) {
            for (module in modules!!) {
                if (!AppTypeSwitcher.getHiddenModuleIds(activity)
                        .contains(module!!.module.id.toString())
                ) {
                    filteredModules.add(module)
                }
            }
        }
        return filteredModules
    }

    /**
     * Null or empty lists fail. A module with null files is skipped and counts as complete, while
     * a module whose files lack either box icon URL makes the result false.
     */
    private fun hasAllIcons(modules: List<Module>?): Boolean {
        if (modules == null) return false
        if (modules.isEmpty()) return false
        for (module in modules) {
            val files = module.files ?: continue
            if (files.boxIconUrl == null || files.boxIconActiveUrl == null) {
                return false
            }
        }
        return true
    }

    private fun loadModules() {
        val modules = AppTypeSwitcher.getModules(requireActivity().applicationContext)
        val modulesLoadingTime = AppTypeSwitcher.getModulesLoadingTime(requireActivity().applicationContext)
        val now = System.currentTimeMillis()
        val hasAllIcons = hasAllIcons(modules)
        // Agar oxirgi 60 daqiqada kesh bo‘lgan bo‘lsa-yu, barcha ikonalar mavjud
        // bo‘lsa, API ga qaytib murojaat qilish shart emas
        if (hasAllIcons && (now - modulesLoadingTime < 60 * 60 * 1000)) {
            mainTvPresenter.showCachedModules(modules as ArrayList<Module?>)
        } else {
            mainTvPresenter.fetchModules()
        }
    }

    private fun showContent() {
        progress.visibility = View.GONE
        modulesList.visibility = View.VISIBLE
        carouselPager.visibility = View.VISIBLE
    }

    /**
     * statement selects the target, and login is checked inside each branch. Statement values
     * other than 1, 2, 3 and 5 do nothing.
     */
    private fun onCarouselItemClick(dataList: ArrayList<CarouselModel>, position: Int) {
        val carouselItem = dataList[position]
        when (carouselItem.statement) {
            1 -> {
                // movie details
                if (AppTypeSwitcher.isLoggedIn(activity)) {
                    // With statement 1, a logged-in user gets no navigation unless moduleType is
                    // 2.
                    if (carouselItem.moduleType == 2) {
                        MovieDetailsTVActivity_.getIntentBuilder(activity)
                            .mMovieId(carouselItem.contentId.toInt())
                            .mCarouselModuleId(carouselItem.moduleId).start()
                    }
                } else {
                    AuthorizationTVActivity_.createIntentBuilder(activity).start()
                }
            }

            2 -> {
                // concert details
                if (AppTypeSwitcher.isLoggedIn(activity)) {
                    ConcertDetailsTVActivity_.builder(activity)
                        .contentId(carouselItem.contentId.toInt())
                        .mCarouselModuleId(carouselItem.moduleId).start()
                } else {
                    AuthorizationTVActivity_.createIntentBuilder(activity).start()
                }
            }

            3 -> {
                // online movie details
                if (AppTypeSwitcher.isLoggedIn(activity)) {
                    OnlineMovieDetailsTVActivity_.getIntentBuilder(activity)
                        .mMovieId(carouselItem.contentId.toInt()).row(carouselItem.moduleId)
                        .start()
                } else {
                    AuthorizationTVActivity_.createIntentBuilder(activity).start()
                }
            }

            5 -> {
                // open certain module
                if (AppTypeSwitcher.isLoggedIn(activity)) {
                    // remember itemId for concrete item
                    pendingItemId = carouselItem.itemId.toInt()
                    // first open the module
                    mainTvPresenter.openModuleById(carouselItem.moduleId)
                } else {
                    AuthorizationTVActivity_.createIntentBuilder(activity).start()
                }
            }
        }
    }

    private fun createCarouselHolder() = CarouselViewHolder()

    /**
     * Runs the same loading steps as onViewCreated and then closes the dialog, without showing the
     * spinner again.
     */
    private fun onRetryClick() {
        loadModules()
        refreshIfStale()
        noConnection.dismiss()
    }

    private fun showLoading() {
        progress.visibility = View.VISIBLE
        modulesList.visibility = View.GONE
        carouselPager.visibility = View.GONE
    }

    override fun onModuleSelected(module: Any?) {
        // The presenter receives the inner Module; an item that is not a CustomModule throws
        // ClassCastException.
        mainTvPresenter.setCurrentModule((module as CustomModule).module)
    }

    override fun showToast(message: String?) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
    }

    override fun showModuleRelatedFragments(module: Module?) {
        currentModule = module
        openModule(module)
    }

    /**
     * Host keys stay disabled until showCarousel turns them back on. The cast requires the host to
     * be MainMenuTVActivity.
     */
    override fun showNoConnection(errorMessage: String?) {
        (requireActivity() as MainMenuTVActivity).setKeysEnabled(false)
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        noConnection = NoConnectionDialog()
        noConnection.setRetryListener { onRetryClick() }
        fragmentTransaction.add(noConnection, "No_Connection")
        fragmentTransaction.l()
    }

    /**
     * Hides the spinner and re-enables keys. The click listener keeps this dataList, so a clicked
     * position indexes into it.
     */
    override fun showCarousel(dataList: ArrayList<CarouselModel>) {
        showContent()
        (activity as MainMenuTVActivity).setKeysEnabled(true)
        carouselPager
            .s(true)
            .r(true)
            .w(5000)
            .setOnPageClickListener { position -> onCarouselItemClick(dataList, position) }
            .z(8)
            .v(8)
            .setHolderCreator(this::createCarouselHolder)
            .d(dataList)
    }

    /**
     * A null list throws. An empty list or a detached fragment leaves the grid unchanged.
     * Otherwise the filtered list is submitted, the presenter is told, and then the saved module
     * is restored.
     */
    override fun showModules(modules: ArrayList<CustomModule?>?) {
        if (modules!!.isNotEmpty() && activity != null) {
            adapter.submitItems(filterHiddenModules(modules))
            mainTvPresenter.onModulesShown()
            presetCurrentModule()
        }
    }

    /**
     * Compares the first child of each of the first min(childCount, 6) attached grid children with
     * the activity's current focus. Both branches amount to that single bound.
     */
    override fun hasFocusedModule(): Boolean {
        if (modulesList.childCount >= 6) {
            for (i in 0 until 6) {
                val container = modulesList.getChildAt(i) as ViewGroup
                if (container.getChildAt(0) == requireActivity().currentFocus) {
                    return true
                }
            }
        } else {
            for (i in 0 until modulesList.childCount) {
                val container = modulesList.getChildAt(i) as ViewGroup
                if (container.getChildAt(0) == requireActivity().currentFocus) {
                    return true
                }
            }
        }
        return false
    }

    override fun getSelectedPosition(): Int {
        return modulesList.selectedPosition
    }

    override fun carouselHasFocus(): Boolean {
        return carouselPager.hasFocus()
    }

    /**
     * Does nothing if the pager has no inner viewPager. The grid selection is saved before the
     * grid stops being focusable, so focusModules can return to it.
     */
    override fun focusCarousel() {
        if (carouselPager.viewPager == null) return
        modulesList.isFocusable = false
        modulesList.isFocusableInTouchMode = false
        savedPosition = modulesList.selectedPosition
        carouselPager.viewPager.isFocusable = true
        carouselPager.viewPager.isFocusableInTouchMode = true
        carouselPager.viewPager.requestFocus()
    }

    override fun focusItem(position: Int) {
        // Out-of-range positions are ignored. If the position is in range but its view holder is
        // not laid out, the !! throws.
        if (position >= 0 && position < modulesList.layoutManager!!.itemCount) {
            modulesList.selectedPosition = position
            val holder: RecyclerView.ViewHolder? =
                modulesList.findViewHolderForLayoutPosition(position)
            val cardView: MainMenuCardView = holder!!.itemView as MainMenuCardView
            cardView.iconView.requestFocus()
        }
    }

    /**
     * Undoes focusCarousel and focuses the card at savedPosition. It throws if that position has
     * no laid-out view holder.
     */
    override fun focusModules() {
        if (carouselPager.viewPager == null) return
        carouselPager.viewPager.isFocusable = false
        carouselPager.viewPager.isFocusableInTouchMode = false
        modulesList.isFocusable = true
        modulesList.isFocusableInTouchMode = true
        val holder: RecyclerView.ViewHolder? =
            modulesList.findViewHolderForLayoutPosition(savedPosition)
        val cardView: MainMenuCardView = holder!!.itemView as MainMenuCardView
        cardView.iconView.requestFocus()
    }

    override fun openUpdateActivity() {
        UpdateDialogTVActivity_.createIntentBuilder(activity).start()
    }

    /**
     * A null version shows nothing; the version string is not passed to the dialog.
     */
    override fun showUpdateDialog(version: String?) {
        if (version != null) UpdateDialog().withCallback(this).show(
            requireActivity().supportFragmentManager,
            "UpdateDialog_"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_menu_tv, container, false)
    }

    /**
     * Order matters: carouselPager must be bound before showLoading touches it, and the spinner is
     * shown before loading starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modulesList = view.findViewById(R.id.modulesList)
        progress = view.findViewById(R.id.progress)
        modulesList.setNumColumns(columnCount)
        adapter = ModulesAdapter(this)
        modulesList.setAdapter(adapter)
        (activity as MainMenuTVActivity).setGridController(this)
        carouselPager = view.findViewById(R.id.viewPager)
        showLoading()
        loadModules()
        refreshIfStale()
    }

    /**
     * The threshold is 24*60*1000 = 1,440,000 ms, which is 24 minutes. A refresh saved 2,000,000
     * ms ago triggers a new request, and one saved 1,000,000 ms ago does not. The new time is
     * saved before the request is made.
     */
    fun refreshIfStale() {
        val saved = AppTypeSwitcher.getLastRefreshTime(activity)
        if ((saved + 24 * 60 * 1000) < System.currentTimeMillis()) {
            AppTypeSwitcher.saveRefreshTime(System.currentTimeMillis(), activity)
            mainTvPresenter.loadContent(306)
        }
    }

    /**
     * The login check comes first, so logged-out users go to authorization whatever module they
     * chose. A null module, a detached fragment or a type not listed below does nothing.
     */
    private fun openModule(module: Module?) {
        if (AppTypeSwitcher.isLoggedIn(activity)) {
            if (module != null && activity != null) {
                when (module.type) {
                    1 -> {
                        // Hands the item id remembered from a carousel click to storage and resets
                        // it, so it is used only once.
                        if (pendingItemId != -1) {
                            AppTypeSwitcher.savePendingItemId(requireActivity(), pendingItemId)
                            pendingItemId = -1
                        }
                        TelevisionPreviewTvActivity_.intentBuilder(activity).module(module).start()
                    }

                    2 -> {
                        ModuleMovieTvActivity_.createIntentBuilder(activity).module(module)
                            .start()
                    }

                    3 -> {
                        ModuleMusicVideoTvActivity_.builder(activity).mModule(module).start()
                    }

                    4 -> {
                        ModuleMusicTVActivity_.intentBuilder(activity).module(module).start()
                    }

                    5 -> {
                        ModuleConcertTvActivity_.builder(activity).module(module).start()
                    }

                    // Type 6 opens the profile without passing the module.
                    6 -> {
                        ProfileTVActivity_.intentBuilder(activity)
                            .start()
                    }

                    8 -> {
                        ModuleOnlineCinemaTvActivity_.intentBuilder(activity).module(module).start()
                    }

                    // Search is started with a plain Intent instead of a generated builder.
                    10 -> {
                        startActivity(Intent(activity, MainSearchTVActivity::class.java))
                    }
                }
            }
        } else {
            AuthorizationTVActivity_.createIntentBuilder(activity).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, while the other arguments take
        // the nullable activity.
        mainTvPresenter = MainMenuPresenterImpl(
            activity,
            this,
            ModuleRepository(activity),
            ContentRepository(activity),
            UpdateChecker(activity, this),
            UpdateLauncher(requireActivity(), this)
        )
    }

    override fun onPause() {
        super.onPause()
        // carouselPager is bound in onViewCreated, which runs before this pause/resume pair.
        carouselPager.B()
    }

    override fun onResume() {
        super.onResume()
        carouselPager.A()
    }
}
