/*
 * Shows a five-column paged grid of content chosen by ids and a filter taken from the launching
 * Intent's "bundle" extra. onCreate writes those values into the view model. It then collects its
 * PagingData into the adapter while the screen is started and uses the adapter's load state to
 * switch the loading, grid and empty views. FilterDialog's callback and the view model's filters
 * LiveData both refresh the adapter. D-pad navigation jumps five positions per row and can lead
 * focus to the filter button, and clicking an item opens MovieDetailActivity.
 */
package uz.i_tv.player_tv.ui.video_club

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import uz.i_tv.player_tv.databinding.ScreenVideoClubBinding
import utils.ViewUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.list.ItemFocusListener
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.RequestContentFilterModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.content.MovieDetailActivity

class VideoClubScreen: BaseActivity(), View.OnClickListener {
    /**
     * Resolved on first use without synchronization; every shown access runs on the main thread,
     * from lifecycle callbacks, click handlers or lifecycleScope.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<VideoClubVM>() }
    private lateinit var binding: ScreenVideoClubBinding
    /**
     * Built with the activity, so the dialog callback, the LiveData observer and submitData all
     * act on this one instance.
     */
    private val adapter = MoviesGridAdapter()

    override fun onClick(view: View) {
        when (view.id) {
            R.id.filter ->
                with(FilterDialog) { showInScreen(viewModel) {
                    adapter.refresh()
                } }
        }
    }

    override fun onBackPressed() {
        // The first Back moves focus to a visible filter button and stays on the screen; a second
        // Back, with the button focused, finishes. When the button is gone, Back leaves at once.
        if (!binding.filter.isFocused && binding.filter.visibility == View.VISIBLE) {
            binding.filter.requestFocus()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenVideoClubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewUtils.hide(binding.search)
        ViewUtils.hide(binding.liked)

        binding.moviesRv.adapter = adapter
        binding.filter.setOnClickListener(this)
        // Must stay in step with the ±5 offsets and the position/5 row test in the navigation
        // listener below.
        binding.moviesRv.setNumColumns(5)
        adapter.setNavigationListener(object : ItemFocusListener<ContentDataModel> {
            override fun canFocusDown(position: Int) = true

            override fun onDown(position: Int) {
                // From position 3 this looks for position 8; if that view is not laid out, the
                // lookup gives null and focus does not move.
                val view = binding.moviesRv.layoutManager?.findViewByPosition(position+5)
                if (view != null) view.requestFocus()
            }

            override fun canFocusUp(position: Int) = true

            override fun onUp(position: Int) {
                // From position 7 this targets 2. From position 3 it targets -2, finds no view,
                // and 3/5 == 0 sends focus to the filter button.
                val view = binding.moviesRv.layoutManager?.findViewByPosition(position-5)
                if(view != null) view.requestFocus()
                else if(position/5 == 0 && binding.filter.visibility == View.VISIBLE){
                    binding.filter.requestFocus()
                }
            }

            override fun onUpFromTopRow(position: Int) {
                if(position/5 == 0 && binding.filter.visibility == View.VISIBLE){
                    binding.filter.requestFocus()
                }
            }
        })

        with(viewModel) {
            // Bundle.getInt without a default returns 0 for a missing key, so -1 appears only when
            // the whole bundle is absent.
            this.categoryId = (intent.getBundleExtra("bundle")?.getInt("module_id") ?: -1)

            this.genreId = 1

            this.countryId = (intent.getBundleExtra("bundle")?.getInt("selection_id", -1) ?: -1)

            this.yearId = (intent.getBundleExtra("bundle")?.getInt("module_type", -1) ?: -1)
            binding.statusText.text = intent.getBundleExtra("bundle")?.getString("module_title")

            // If "filter" is missing or has another type, onCreate returns here. The filter
            // button's visibility, the observer, paging collection and the item click listener are
            // then never set up.
            val filterModel: RequestContentFilterModel =
                intent.getBundleExtra("bundle")?.getSerializable("filter") as? RequestContentFilterModel ?: return


            this.filter = filterModel


            // With yearId 11 the button is gone, so Back and Up from the top row never move focus
            // to it.
            if (this.yearId == 11) {
                ViewUtils.gone(binding.filter)
            } else {
                ViewUtils.show(binding.filter)
            }


            getFilters().observe(this@VideoClubScreen) { filter ->
                if (filter != null) {
                    adapter.refresh()
                }
            }
        }

        lifecycleScope.launch {
            // The block runs only while the activity is at least STARTED and is paused below that.
            whenStarted {
                launch {
                    viewModel.getPagingData().collectLatest(::collectSearchByModuleResult)
                }
                launch {
                    adapter.loadStateFlow.collectLatest { state ->
                        when (val refresh = state.refresh) {
                            is LoadState.Loading -> {
                                ViewUtils.show(binding.loadingLottie)
                            }

                            is LoadState.NotLoading -> {
                                ViewUtils.hide(binding.loadingLottie)
                                // An empty result hides the grid; the empty image and text are
                                // switched by the pages-updated collector.
                                if (adapter.itemCount == 0) {
                                    ViewUtils.hide(binding.moviesRv)
                                } else {
                                    ViewUtils.show(binding.moviesRv)
                                }

                            }

                            is LoadState.Error -> {
                                showToast(refresh.error.message)
                            }

                        }
                    }
                }
                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        // Checked after each page update is shown, so itemCount reflects the list
                        // the user sees.
                        if (adapter.itemCount == 0) {
                            ViewUtils.show(binding.emptyImage)
                            ViewUtils.show(binding.emptyText)
                        } else {
                            ViewUtils.gone(binding.emptyImage)
                            ViewUtils.gone(binding.emptyText)
                        }
                    }

                }

            }
        }
        adapter.setItemClickListener { item, _ ->
            item?.let { data ->
                val intent = Intent(this, MovieDetailActivity::class.java)
                // A missing movieId is sent as 0.
                intent.putExtra("movie_id", data.movieId ?: 0)
                startActivity(intent)
            }
        }
    }


    private fun collectSearchByModuleResult(data: PagingData<ContentDataModel>) {
        // submitData suspends while this PagingData stays active, so it runs in its own coroutine;
        // a later call replaces the earlier generation inside the adapter.
        lifecycleScope.launch {
            adapter.submitData(data)
        }


    }
}
