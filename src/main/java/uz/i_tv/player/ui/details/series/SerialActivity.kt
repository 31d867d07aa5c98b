/*
 * Shows the seasons of one title as tabs over a ViewPager, with each page built by
 * SeasonPagerAdapter from the title id and the current sort order. The title id and header text
 * come from the launching intent. The season list is requested at start, again whenever the sort
 * order changes, and again after a history deletion succeeds; each new list rebuilds the adapter
 * and the tabs. A cascade popup menu offers the sort order opposite to the current one and, for
 * authorized users, clearing this title's watch history after confirmation.
 */
package uz.i_tv.player.ui.details.series

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuCompat
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.SeriesListFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.activityStyler
import uz.i_tv.player.R
import uz.i_tv.player.ui.library.history.DeleteHistoryMoviesDialog

class SerialActivity : BaseActivity() {

    private val viewModel: SeriesListVM by viewModel()
    private lateinit var binding: SeriesListFragmentBinding
    private lateinit var pagerAdapter: SeasonPagerAdapter
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Stays -1 when the intent carries no "movie_id" extra.
     */
    private var movieId = -1
    /**
     * Passed both to the season request and to each new pager adapter, so the two stay in step.
     */
    private var sortOrder = "asc"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SeriesListFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        movieId = intent.getIntExtra("movie_id", -1)

        viewModel.getSeasons(movieId, sortOrder)

        viewModel.getSeasonsLiveData().observe(this) { onSeasonsChanged(it) }
        viewModel.getDeleteResultLiveData().observe(this) { onDeleteSuccess(it) }

        binding.backButton.setOnClickListener { onBackClick(it) }

        binding.headerTitle.text = intent.getStringExtra("movie_title") ?: ""

        binding.menuImage.setOnClickListener { onSortMenuClick(it) }
    }

    private fun onSeasonsChanged(list: List<SeasonDataModel>?) {
        if (list != null) {
            // A fresh adapter is built for each list, so the pages pick up the sort order that was
            // current when the list arrived.
            pagerAdapter = SeasonPagerAdapter(movieId, sortOrder, ArrayList(list), supportFragmentManager, lifecycle)
            binding.viewPager.adapter = pagerAdapter
            // The old mediator is detached before a new one is attached, so the tab layout is
            // linked to only one adapter at a time.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = getString(R.string.season) + " " + list[position].seasonId
            }.also { it.attach() }
        }
    }

    private fun onDeleteSuccess(boolean: Boolean) {
        // A false result is ignored; only a successful delete reloads the seasons.
        if (boolean) viewModel.getSeasons(movieId, sortOrder)
    }

    private fun onBackClick(it: View) {
        onBackPressed()
    }

    private fun onSortMenuClick(view: View) {
        showCascadeMenu(view)
    }

    private fun showCascadeMenu(view: View) {
        val menu = CascadePopupMenu(this, view, styler = activityStyler(this))
        val rootMenu = menu.menu
        MenuCompat.setGroupDividerEnabled(rootMenu, true)

        // Only the opposite order is offered: while ascending the menu shows the descending
        // option, and the reverse.
        if (sortOrder == "asc") {
            rootMenu.add(R.string.sort_by_desc).setIcon(R.drawable.desc_icon).setOnMenuItemClickListener { onSortDescClick(it) }
        } else {
            rootMenu.add(R.string.sort_by_asc).setIcon(R.drawable.asc_icon).setOnMenuItemClickListener { onSortAscClick(it) }
        }

        if (isAuthorized()) {
            rootMenu.add(getString(R.string.delete_from_history)).setIcon(R.drawable.delete_grey).setOnMenuItemClickListener { onDeleteHistoryClick(it) }
        }

        menu.show()
    }

    private fun onDeleteHistoryClick(item: MenuItem): Boolean {
        // The delete request is sent only if the dialog invokes the listener set here.
        DeleteHistoryMoviesDialog().apply { setListener { viewModel.deleteMovieHistory(movieId) } }.show(supportFragmentManager, "deleteHistoryMoviesDialog")
        return true
    }

    private fun onSortDescClick(item: MenuItem): Boolean {
        sortOrder = "desc"
        // Returning true marks the menu click as handled.
        viewModel.getSeasons(movieId, sortOrder); return true
    }

    private fun onSortAscClick(item: MenuItem): Boolean {
        sortOrder = "asc"
        viewModel.getSeasons(movieId, sortOrder); return true
    }
}
