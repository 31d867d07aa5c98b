/*
 * Shows a paged poster list for either a module or a selection, narrowed by filters the user can
 * edit as chips or through dialogs. The active filter is stored in the view model in two forms: a
 * request filter object and a list of selection queries. Every edit converts one form into the
 * other with AppUtils and then passes the list through applySelectionQueries, which prunes unset
 * values, redraws the chips and writes both forms back. The adapter is then refreshed so paging
 * reloads. The available options, such as genres, countries, labels, tracks and the year range,
 * arrive from getFilters into filterModel and are used to name chips and to match dialog picks.
 */
package uz.i_tv.player.ui.videoClub

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoClubFragmentBinding
import com.google.android.material.chip.Chip
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.model.content.SelectionDataModel.SelectionQuery
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.nav_search.SearchActivity
import uz.i_tv.player.ui.videoClub.filter.FilterDialogFragment
import uz.i_tv.player.ui.videoClub.filter.audio_tracks.TracksDialogFragment
import uz.i_tv.player.ui.videoClub.filter.countries.CountriesDialogFragment
import uz.i_tv.player.ui.videoClub.filter.film_studios.LabelsDialogFragment
import uz.i_tv.player.ui.videoClub.filter.genres.GenresDialogFragment
import uz.i_tv.player.ui.videoClub.filter.years.SelectYearDialogFragment
import kotlin.LazyThreadSafetyMode

class VideoClubActivity : BaseActivity() {
    /**
     * Uses lazy without locking, so the first access must happen on a single thread; every access
     * here is from lifecycle or UI callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<VideoClubVM>() }
    private lateinit var binding: VideoClubFragmentBinding
    /**
     * Holds the options the filters can take, not the active filter. It stays null until
     * getFilters emits, and until then chips keyed by id show no name and dialog picks change
     * nothing.
     */
    private var filterModel: FilterDataModel? = null
    private val videoContentAdapter by lazy { VideoClubPosterAdapter() }

    /**
     * The active filter and its query list are kept in the view model rather than in this
     * activity, and these accessors are the only path to them.
     */
    private fun getRequestFilter() = viewModel.filterModel

    private fun getQueries() = viewModel.selectionQueries

    private fun setRequestFilter(filter: RequestContentFilterModel) {
        viewModel.filterModel = filter
    }

    private fun setQueries(queries: ArrayList<SelectionQuery>) {
        viewModel.selectionQueries = queries
    }

    /**
     * Mutates the given list in place, often the very list the view model holds, then rebuilds the
     * chips and the request filter from what remains.
     */
    private fun applySelectionQueries(queries: ArrayList<SelectionQuery>) {
        val iterator = queries.listIterator()
        binding.scroller.isVisible = queries.isNotEmpty()
        while (iterator.hasNext()) {
            val query = iterator.next()
            // "", "0" and "-1" all count as unset, so such queries are dropped and never become
            // chips or request parameters.
            if (query.queryValue == "" || query.queryValue == "0" || query.queryValue == "-1") {
                iterator.remove()
                continue
            }
            // Year bounds equal to the full available range are not shown as filters
            filterModel?.let {
                when (query.queryKey) {
                    "yearFrom" -> {
                        // With an available range of 1950–2024, a yearFrom of "1950" is removed
                        // but "1960" is kept. If filterModel is still null, no year query is
                        // pruned.
                        if (it.years?.yearFrom.toString() == query.queryValue) iterator.remove()
                    }

                    "yearTo" -> {
                        if (it.years?.yearTo.toString() == query.queryValue) iterator.remove()
                    }
                }
            }
        }
        binding.scroller.isVisible = queries.isNotEmpty()
        renderChips(queries)
        // Rebuilds the request from the pruned list so the request sent to paging matches exactly
        // what the chips show.
        setRequestFilter(with(AppUtils) { queries.toContentFilterModel() })
        setQueries(queries)
        // The filter button colour signals whether any filter remains active.
        if (queries.isEmpty()) {
            binding.filterButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.greenItv))
        } else {
            binding.filterButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.green_tint))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createChip(item: SelectionQuery, index: Int) {
        val chip = Chip(this)
        when (item.queryKey) {
            "paymentType" -> {
                when (item.queryValue) {
                    "content" -> chip.text = getString(R.string.purchase)
                    "free" -> chip.text = getString(R.string.tariff_free)
                    "tariff" -> chip.text = getString(R.string.subscription)
                }
                chip.tag = "paymentType"
            }

            "yearFrom" -> {
                // Word order depends on the language: for "uz" the word follows the year, e.g.
                // "2000 <from>"; otherwise it precedes it, "<from> 2000".
                chip.text = if (authStorage.getLanguage() == "uz") {
                    "${item.queryValue} ${getString(R.string.from)}"
                } else "${getString(R.string.from)} ${item.queryValue}"
                chip.tag = "yearFrom"
            }

            "yearTo" -> {
                chip.text = if (authStorage.getLanguage() == "uz") {
                    "${item.queryValue} ${getString(R.string.to)}"
                } else "${getString(R.string.to)} ${item.queryValue}"
                chip.tag = "yearTo"
            }

            "genreId" -> {
                // Looks up the display name by comparing ids as strings; if no option matches, the
                // chip text is left unset.
                filterModel?.genres?.forEach { genre ->
                    if ("${genre?.genreId}" == item.queryValue) {
                        chip.text = genre?.genreName
                    }
                }
                chip.tag = "genreId"
            }

            "is3d" -> {
                chip.text = "3D"
                chip.tag = "is3d"
            }

            "is4k" -> {
                chip.text = "4K"
                chip.tag = "is4k"
            }

            "isHd" -> {
                chip.text = "HD"
                chip.tag = "isHd"
            }

            "label" -> {
                filterModel?.labels?.forEach { label ->
                    if (label?.label == item.queryValue) {
                        chip.text = label?.name
                        Log.d("TAG", "createChip: mana shuuuuuuu")
                    }
                }
                chip.tag = "label"
            }

            "rateSort" -> {
                when (item.queryValue) {
                    "itv" -> {
                        chip.text = getString(R.string._itv)
                    }

                    "imdb" -> {
                        chip.text = getString(R.string._imdb)
                    }

                    "kinopoisk" -> {
                        chip.text = getString(R.string._kinoPoisk)
                    }

                }
                chip.tag = "rateSort"
            }

            "countryId" -> {
                filterModel?.countries?.forEach { country ->
                    if ("${country?.countryId}" == item.queryValue) {
                        chip.text = country?.countryName
                    }
                }
                chip.tag = "countryId"
            }

            "audioTrack" -> {
                filterModel?.audioTracks?.forEach { track ->
                    if (item.queryValue == track?.trackKey) {
                        chip.text = track?.trackName
                    }
                }
                chip.tag = "audioTrack"
            }
        }
        chip.isClickable = true
        chip.isCheckable = false
        chip.isCloseIconVisible = true
        chip.setChipBackgroundColorResource(R.color.grey4)
        chip.setCloseIconTintResource(R.color.white)
        chip.setTextColor(Color.WHITE)
        // The id is the query's position in the list, which onChipCloseClick uses to remove it.
        // This holds only because renderChips rebuilds every chip after each change.
        chip.id = index
        // Only year, country, genre, label and audio-track chips open a dialog. The other chips
        // can only be removed through their close icon.
        chip.setOnClickListener { onChipClick(chip, it) }
        chip.setOnCloseIconClickListener { onChipCloseClick(it) }
        binding.chipGroup.addView(chip)
    }

    private fun onChipClick(chipArg: Chip, view: View) {
        when (view.tag) {
            "yearFrom", "yearTo" -> showYearDialog()
            "countryId" -> showCountriesDialog(chipArg)
            "genreId" -> showGenresDialog(chipArg)
            "label" -> showLabelsDialog(chipArg)
            "audioTrack" -> showAudioTracksDialog(chipArg)
        }
    }

    /**
     * Removes the tapped query, re-derives the request and chips, and reloads the list.
     */
    private fun onChipCloseClick(view: View) {
        // Chip ids are the indices of their queries
        getQueries().removeAt(view.id)
        setRequestFilter(with(AppUtils) { getQueries().toContentFilterModel() })
        applySelectionQueries(getQueries())
        videoContentAdapter.refresh()
    }

    private fun showAudioTracksDialog(chip: Chip) {
        val args = Bundle()
        // A pick is applied only if it matches a known track in filterModel. The request field is
        // updated first, and the query list is then regenerated from the request, so the new value
        // replaces any earlier track query.
        val tracksDialog = TracksDialogFragment().apply {
            setListener { selectedKey ->
                filterModel?.audioTracks?.forEach { track ->
                    if (track?.trackKey == selectedKey) {
                        getRequestFilter().audioTrack = selectedKey
                        chip.text = track?.trackName
                        setQueries(with(AppUtils) { getRequestFilter().toSelectionQueries() })
                        applySelectionQueries(getQueries())
                        videoContentAdapter.refresh()
                    }
                }
            }
        }
        // The options are copied into an ArrayList so they can be put into the Bundle as a
        // Serializable.
        args.putSerializable("tracks", ArrayList(filterModel?.audioTracks.orEmpty()))
        args.putString("lastCheckedTrack", getRequestFilter().audioTrack)
        tracksDialog.arguments = args
        tracksDialog.show(supportFragmentManager, "TracksDialog")
    }

    private fun renderChips(queries: ArrayList<SelectionQuery>) {
        // All chips are cleared and recreated, so chip ids always run 0..size-1 in query order.
        binding.chipGroup.removeAllViews()
        for (i in queries.indices) {
            createChip(queries[i], i)
        }
    }


    private fun showCountriesDialog(chip: Chip) {
        val args = Bundle()
        val countriesDialog = CountriesDialogFragment().apply {
            // Same flow as the track dialog, but ids are compared as integers and stored in the
            // request as strings.
            setListener { selectedId ->
                filterModel?.countries?.forEach { country ->
                    if (country?.countryId == selectedId) {
                        getRequestFilter().countryId = selectedId.toString()
                        chip.text = country?.countryName
                        setQueries(with(AppUtils) { getRequestFilter().toSelectionQueries() })
                        applySelectionQueries(getQueries())
                        videoContentAdapter.refresh()
                    }
                }
            }
        }
        args.putSerializable("countries", ArrayList(filterModel?.countries.orEmpty()))
        // A missing country falls back to 0 as the preselected id.
        args.putInt("lastCheckedID", getRequestFilter().countryId?.toInt() ?: 0)
        countriesDialog.arguments = args
        countriesDialog.show(supportFragmentManager, "CountriesDialog")
    }

    private fun showGenresDialog(chip: Chip) {
        val args = Bundle()
        val genresDialog = GenresDialogFragment().apply {
            setListener { selectedId ->
                filterModel?.genres?.forEach { genre ->
                    if (genre?.genreId == selectedId) {
                        getRequestFilter().genreId = selectedId.toString()
                        chip.text = genre?.genreName
                        setQueries(with(AppUtils) { getRequestFilter().toSelectionQueries() })
                        applySelectionQueries(getQueries())
                        videoContentAdapter.refresh()
                    }
                }
            }
        }
        args.putSerializable("genres", ArrayList(filterModel?.genres.orEmpty()))
        args.putInt("lastCheckedID", getRequestFilter().genreId?.toInt() ?: 0)
        genresDialog.arguments = args
        genresDialog.show(supportFragmentManager, "GenresDialog")
    }

    private fun showLabelsDialog(chip: Chip) {
        val args = Bundle()
        // Labels are matched by their label key, and the chip shows the label's name.
        val labelsDialog = LabelsDialogFragment().apply {
            setListener { selectedKey ->
                filterModel?.labels?.forEach { label ->
                    if (label?.label == selectedKey) {
                        getRequestFilter().label = selectedKey
                        chip.text = label?.name
                        setQueries(with(AppUtils) { getRequestFilter().toSelectionQueries() })
                        applySelectionQueries(getQueries())
                        videoContentAdapter.refresh()
                    }
                }
            }
        }
        args.putSerializable("labels", ArrayList(filterModel?.labels.orEmpty()))
        args.putString("lastCheckedLabel", getRequestFilter().label)
        labelsDialog.arguments = args
        labelsDialog.show(supportFragmentManager, "LabelsDialog")
    }

    private fun showYearDialog() {
        val yearDialog = SelectYearDialogFragment()
        val args = Bundle().apply {
            // The initial bounds prefer the request's current years, then the full available
            // range, then 0. The min and max use -1 when the range is unknown.
            putInt(
                "yearFrom",
                getRequestFilter().yearFrom?.toInt() ?: filterModel?.years?.yearFrom ?: 0
            )
            putInt("yearTo", getRequestFilter().yearTo?.toInt() ?: filterModel?.years?.yearTo ?: 0)
            putInt("minYear", filterModel?.years?.yearFrom ?: -1)
            putInt("maxYear", filterModel?.years?.yearTo ?: -1)
        }
        yearDialog.arguments = args
        // Both bounds are always written. A bound equal to the range edge is then pruned by
        // applySelectionQueries: with range 1950–2024, picking 1950–2010 leaves only a "to 2010"
        // chip, and the request carries no yearFrom.
        yearDialog.setOnYearSelectedListener { yearFrom, yearTo ->
            getRequestFilter().yearFrom = yearFrom.toString()
            getRequestFilter().yearTo = yearTo.toString()
            setQueries(with(AppUtils) { getRequestFilter().toSelectionQueries() })
            applySelectionQueries(getQueries())
            videoContentAdapter.refresh()
        }
        yearDialog.show(supportFragmentManager, "SelectYearDialog")
    }

    private fun initialize() {
        try {
            // The intent's filter is read only when the view model holds no queries yet. Otherwise
            // the filter already stored there is kept.
            if (getQueries().isEmpty()) {
                setRequestFilter(intent.getSerializableExtra("filter") as RequestContentFilterModel)
            }
            setQueries(with(AppUtils) { getRequestFilter().toSelectionQueries() })
            applySelectionQueries(getQueries())
        } catch (e: Exception) {
        }
        binding.moviesList.adapter = videoContentAdapter
        with(viewModel) {
            filterId = 1
            // A selection_id of -1 means module mode: category and sort come from the intent
            // extras. Otherwise they come from the selection loaded below.
            selectionId = intent.getIntExtra("selection_id", -1)
            if (selectionId == -1) {
                sortType = intent.getIntExtra("module_type", -1)
                categoryId = intent.getIntExtra("module_id", -1)
                binding.titleText.text = intent.getStringExtra("module_title")
                // Sort type 11 hides the filter button, in both module mode and selection mode.
                binding.filterButton.isVisible = sortType != 11
                lifecycleScope.launchWhenCreated { pagedContent.collectLatest(::collectData) }
            } else {
                loadSelectionInfo(selectionId)
            }


            // Category and sort type are assigned before paging collection is launched. When the
            // selection has no module, they fall back to -1 and 2.
            getSelections().observe(this@VideoClubActivity) {
                it?.let { selection ->
                    categoryId = selection.module?.moduleId ?: -1
                    sortType = selection.module?.moduleType ?: 2
                    if (sortType == 11) {
                        binding.titleText.text = selection.selectionTitle
                        binding.filterButton.gone()
                    } else {
                        binding.titleText.text = it.module?.moduleTitle
                        binding.filterButton.visible()
                    }
                    lifecycleScope.launchWhenCreated {
                        launch { pagedContent.collectLatest(::collectData) }
                    }
                }
            }
            getFilters().observe(this@VideoClubActivity) {
                it?.let {
                    // Once the options arrive, the current queries are reapplied. This names the
                    // id-based chips and prunes year bounds that equal the full range, and the
                    // list then reloads with the pruned request.
                    this@VideoClubActivity.filterModel = it
                    applySelectionQueries(selectionQueries)
                    videoContentAdapter.refresh()
                }
            }

            lifecycleScope.launchWhenCreated {
                launch {
                    videoContentAdapter.loadStateFlow.collectLatest {
                        // Only the refresh state is handled, so append loads do not toggle the
                        // progress view.
                        when (it.refresh) {
                            is LoadState.Loading -> {
                                binding.progressAnimation.visible()
                                binding.movieNotFoundLayout.gone()
                            }

                            is LoadState.NotLoading -> {
                                binding.progressAnimation.gone()
                                // After a finished refresh with zero items, the list is hidden and
                                // the not-found layout is shown instead.
                                if (videoContentAdapter.itemCount == 0) {
                                    binding.moviesList.gone()
                                    binding.movieNotFoundLayout.visible()
                                } else {
                                    binding.moviesList.visible()
                                    binding.movieNotFoundLayout.gone()
                                }
                            }

                            is LoadState.Error -> {
                                // An error only shows a toast. The progress view is left as it
                                // was.
                                val errorState = it.refresh as LoadState.Error
                                showToast(errorState.error.message)
                            }
                        }
                    }
                }
            }

            videoContentAdapter.setOnItemClickListener { item, _ ->
                item?.let {
                    startActivity(Intent(this@VideoClubActivity, MovieDetailActivity::class.java).apply {
                        // A null movie id is sent as 0.
                        putExtra("movie_id", item.movieId ?: 0)
                    })
                }
            }

            binding.backButton.setOnClickListener(::onBackClick)
            binding.fastSearchButton.setOnClickListener(::onSearchClick)
            binding.filterButton.setOnClickListener(::onFilterButtonClick)

            // Shrink the filter button while scrolling down, extend it while scrolling up or at the top
            binding.moviesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Movement under 10 px in either direction is ignored so small scrolls do not
                    // toggle the button. Reaching the top always extends it, whatever dy is.
                    if (dy > 10) if (binding.filterButton.isExtended) binding.filterButton.shrink()
                    if (dy < -10) if (!binding.filterButton.isExtended) binding.filterButton.extend()
                    if (!recyclerView.canScrollVertically(-1)) {
                        binding.filterButton.extend()
                    }
                }
            })
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(this, SearchActivity::class.java))
    }


    private fun onFilterButtonClick(view: View) {
        val filterDialogFragment = FilterDialogFragment().apply {
            val bundle = Bundle().apply {
                putSerializable("filter", getRequestFilter())
            }
            arguments = bundle
            // The dialog's result is stored, converted to queries, and then the request is rebuilt
            // from those queries. After this, both forms hold only the values that survived the
            // conversion.
            setListener {
                setRequestFilter(it)
                setQueries(with(AppUtils) { it.toSelectionQueries() })
                setRequestFilter(with(AppUtils) { getQueries().toContentFilterModel() })
                applySelectionQueries(getQueries())
                videoContentAdapter.refresh()
            }
        }
        filterDialogFragment.show(supportFragmentManager, "FilterDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initialize, since initialize reads the lateinit
        // property right away.
        binding = VideoClubFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        initialize()
    }

    private fun collectData(data: PagingData<ContentDataModel>) {
        // submitData suspends while the adapter consumes this PagingData, so it runs in its own
        // coroutine instead of blocking the flow collector.
        lifecycleScope.launch { videoContentAdapter.submitData(data) }
    }
}
