/*
 * Shows a paged poster grid of video content for either a module (type, id and title from the
 * arguments) or a selection loaded by id, with a row of removable chips that describe the active
 * filter. Filter state lives in the view model in two forms, a RequestContentFilterModel and a
 * list of SelectionQuery, and AppUtils extensions convert between them. Each change writes both
 * forms, redraws the chips through renderSelections, then refreshes the adapter so paging restarts
 * with the new filter. Filter metadata arriving from getFilters is kept in filterData to label
 * chips and to seed the picker dialogs. The paging adapter's refresh state switches between the
 * progress, list and not-found views.
 */
package uz.i_tv.player.ui.videoClub

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.gone
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.NavigationUtils as Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.model.content.SelectionDataModel.SelectionQuery
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R
import app.ui.binding.VideoClubFragmentBinding as FragmentVideoClubBinding
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.filter.FilterDialogFragment
import uz.i_tv.player.ui.videoClub.filter.audio_tracks.TracksDialogFragment
import uz.i_tv.player.ui.videoClub.filter.countries.CountriesDialogFragment
import uz.i_tv.player.ui.videoClub.filter.film_studios.LabelsDialogFragment
import uz.i_tv.player.ui.videoClub.filter.genres.GenresDialogFragment
import uz.i_tv.player.ui.videoClub.filter.years.SelectYearDialogFragment

class VideoClubFragment : BaseFragment(R.layout.fragment_video_club) {
    private val binding by viewBinding(FragmentVideoClubBinding::bind)
    private val videoViewModel: VideoClubVM by viewModel()
    /**
     * Created lazily and held by the fragment instance rather than the view, so the same adapter
     * is attached to moviesList again whenever setupViews runs.
     */
    private val videoContentAdapter by lazy { VideoClubPosterAdapter() }
    /**
     * Stays null until getFilters emits; while null, genre, country, track and label chips get no
     * text and the year-bound pruning in renderSelections is skipped.
     */
    private var filterData: FilterDataModel? = null

    /**
     * Reads the view model on every access, so after updateFilterRequest swaps the object, later
     * reads see the new one; assignments made through it change the view model's instance
     * directly.
     */
    private val filterRequest: RequestContentFilterModel
        get() = videoViewModel.filterModel
    /**
     * Returns the view model's own list, so passing it to renderSelections prunes that list in
     * place.
     */
    private val selectionQueries: ArrayList<SelectionQuery>
        get() = videoViewModel.selectionQueries


    /**
     * Prunes the list in place, rebuilds the chips from it, then stores the pruned list and the
     * request derived from it, so the request never carries a value that has no chip.
     */
    private fun renderSelections(list: ArrayList<SelectionQuery>) {
        if (list.isEmpty()) {
            binding.scroller.visibility = View.GONE
        } else {
            binding.scroller.visibility = View.VISIBLE
        }
        // Drop empty values and year bounds that equal the filter's default range
        run {
            // A list iterator is used because removing through it during traversal is allowed,
            // while removing from the list inside a for loop would throw
            // ConcurrentModificationException.
            val iter = list.listIterator()
            while (iter.hasNext()) {
                val selection = iter.next()
                // These three values count as unset; the continue keeps the year check from
                // calling iter.remove a second time on the same element, which would throw
                // IllegalStateException.
                if (selection.queryValue == "" || selection.queryValue == "0" || selection.queryValue == "-1") {
                    iter.remove()
                    continue
                }
                if (filterData != null) {
                    when (selection.queryKey) {
                        "yearFrom" -> {
                            // Compared as strings: with years.yearFrom = 1950, a query value
                            // "1950" is removed and gets no chip, while "1990" stays; a null bound
                            // turns into "null" and matches nothing.
                            if (filterData?.years?.yearFrom.toString() == selection.queryValue) {
                                iter.remove()
                            }
                        }

                        "yearTo" -> {
                            if (filterData?.years?.yearTo.toString() == selection.queryValue) {
                                iter.remove()
                            }
                        }
                    }
                }
            }
        }
        // Chips are created in list order, so each chip's id equals its index in the list stored
        // on the next lines.
        rebuildChips(list)
        updateFilterRequest(with(AppUtils) { list.toContentFilterModel() })
        updateSelectionQueries(list)
        // The filter button turns greenItv when no filter is active and green_tint when at least
        // one chip is shown.
        if (list.isEmpty()) {
            binding.filterButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.greenItv))
        } else {
            binding.filterButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.green_tint))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createChip(query: SelectionQuery, i: Int) {
        val chip = Chip(requireContext())
        when (query.queryKey) {
            "yearFrom" -> {
                // For the "uz" language the year comes before the word, e.g. "2010 <from>";
                // otherwise the word comes first, "<from> 2010".
                if (playerPreferences.getLanguage() == "uz") {
                    chip.text = "${query.queryValue} ${getString(R.string.from)}"
                } else {
                    chip.text = "${getString(R.string.from)} ${query.queryValue}"
                }
                chip.tag = "yearFrom"
            }

            "yearTo" -> {
                if (playerPreferences.getLanguage() == "uz") {
                    chip.text = "${query.queryValue} ${getString(R.string.to)}"
                } else {
                    chip.text = "${getString(R.string.to)} ${query.queryValue}"
                }
                chip.tag = "yearTo"
            }

            "genreId" -> {
                // Ids are compared as strings; if no genre matches, the chip keeps empty text, and
                // if several match, the last one's name wins.
                filterData?.genres?.forEach { genre ->
                    if (genre?.genreId.toString() == query.queryValue) {
                        chip.text = genre?.genreName
                    }
                }
                chip.tag = "genreId"
            }

            "countryId" -> {
                filterData?.countries?.forEach { country ->
                    if (country?.countryId.toString() == query.queryValue) {
                        chip.text = country?.countryName
                    }
                }
                chip.tag = "countryId"
            }

            "isHd" -> {
                chip.text = "HD"
                chip.tag = "isHd"
            }

            "is3d" -> {
                chip.text = "3D"
                chip.tag = "is3d"
            }

            "is4k" -> {
                chip.text = "4K"
                chip.tag = "is4k"
            }

            "rateSort" -> {
                // A rateSort value other than these three leaves the chip without text.
                when (query.queryValue) {
                    "kinopoisk" -> chip.text = getString(R.string._kinoPoisk)
                    "itv" -> chip.text = getString(R.string._itv)
                    "imdb" -> chip.text = getString(R.string._imdb)
                }
                chip.tag = "rateSort"
            }

            "audioTrack" -> {
                filterData?.audioTracks?.forEach { track ->
                    if (query.queryValue == track?.trackKey) {
                        chip.text = track?.trackName
                    }
                }
                chip.tag = "audioTrack"
            }

            "label" -> {
                filterData?.labels?.forEach { label ->
                    if (label?.label == query.queryValue) {
                        chip.text = label?.name
                        Log.d("TAG", "createChip: mana shuuuuuuu")
                    }
                }
                chip.tag = "label"
            }

            "paymentType" -> {
                when (query.queryValue) {
                    "tariff" -> chip.text = getString(R.string.subscription)
                    "content" -> chip.text = getString(R.string.purchase)
                    "free" -> chip.text = getString(R.string.tariff_free)
                }
                chip.tag = "paymentType"
            }
        }
        chip.isClickable = true
        chip.isCheckable = false
        chip.isCloseIconVisible = true
        chip.setChipBackgroundColorResource(R.color.grey4)
        chip.setCloseIconTintResource(R.color.white)
        chip.setTextColor(Color.WHITE)
        // The id is the chip's index in selectionQueries, which onChipCloseClicked uses with
        // removeAt; rebuildChips recreates every chip after each change, so ids and indexes stay
        // aligned.
        chip.id = i
        // The chip itself is passed so the picker dialogs can set its text at once when a value is
        // chosen.
        chip.setOnClickListener { onChipClicked(chip, it) }
        chip.setOnCloseIconClickListener { onChipCloseClicked(it) }
        binding.chipGroup.addView(chip)
    }

    /**
     * Only year, country, genre, label and audio-track chips open a dialog; both year keys open
     * the same range picker, and the other tags do nothing on tap.
     */
    private fun onChipClicked(chip: Chip, view: View) {
        when (view.tag) {
            "yearFrom", "yearTo" -> {
                initYears()
            }

            "countryId" -> {
                initCountries(chip)
            }

            "genreId" -> {
                initGenres(chip)
            }

            "label" -> {
                initLabels(chip)
            }

            "audioTrack" -> {
                initAudioTracks(chip)
            }
        }
    }

    private fun onChipCloseClicked(view: View) {
        // Removes the query at the tapped chip's index, then rebuilds the request from what
        // remains so the removed value is no longer sent.
        videoViewModel.selectionQueries.removeAt(view.id)
        updateFilterRequest(with(AppUtils) { selectionQueries.toContentFilterModel() })
        // renderSelections prunes again and redraws the chips, so every remaining chip gets a
        // fresh id before the adapter reloads from the first page.
        renderSelections(selectionQueries)
        videoContentAdapter.refresh()
    }

    /**
     * The listener acts only when the picked key matches a track in filterData; it sets the
     * request's track, regenerates the query list from the whole request so other filters survive,
     * then redraws and reloads.
     */
    private fun initAudioTracks(chip: Chip) {
        val audioTracksFragment = TracksDialogFragment()
        audioTracksFragment.setListener { id ->
            filterData?.audioTracks?.forEach { track ->
                if (track?.trackKey == id) {
                    filterRequest.audioTrack = id
                    chip.text = track?.trackName
                    updateSelectionQueries(with(AppUtils) { filterRequest.toSelectionQueries() })
                    renderSelections(selectionQueries)
                    videoContentAdapter.refresh()
                }
            }
        }
        Bundle().also { bundle ->
            bundle.putSerializable(
                "tracks",
                ArrayList(filterData?.audioTracks.orEmpty())
            )
            // The current track key is passed so the dialog can mark it as checked; it may be
            // null.
            bundle.putString("lastCheckedTrack", filterRequest.audioTrack)
            audioTracksFragment.arguments = bundle
        }
        audioTracksFragment.show(parentFragmentManager, "TracksDialog")
    }


    private fun rebuildChips(list: ArrayList<SelectionQuery>) {
        binding.chipGroup.removeAllViews()
        for ((i, query) in list.withIndex()) {
            createChip(query, i)
        }
    }

    /**
     * Same flow as initAudioTracks but with numeric ids; the request keeps the id as a String, so
     * it is converted on the way in and on the way out.
     */
    private fun initCountries(chip: Chip) {
        val countriesDialogFragment = CountriesDialogFragment()
        countriesDialogFragment.setListener { id ->
            filterData?.countries?.forEach { country ->
                if (country?.countryId == id) {
                    filterRequest.countryId = id.toString()
                    chip.text = country?.countryName
                    updateSelectionQueries(with(AppUtils) { filterRequest.toSelectionQueries() })
                    renderSelections(selectionQueries)
                    videoContentAdapter.refresh()
                }
            }
        }
        Bundle().also { bundle ->
            bundle.putSerializable(
                "countries",
                ArrayList(filterData?.countries.orEmpty())
            )
            // A countryId of "7" becomes 7 and a null one becomes 0; a non-numeric string would
            // make toInt throw NumberFormatException.
            bundle.putInt("lastCheckedID", filterRequest.countryId?.toInt() ?: 0)
            countriesDialogFragment.arguments = bundle
        }
        countriesDialogFragment.show(parentFragmentManager, "CountriesDialog")
    }

    private fun initGenres(chip: Chip) {
        val genresDialogFragment = GenresDialogFragment()
        genresDialogFragment.setListener { id ->
            filterData?.genres?.forEach { genre ->
                if (genre?.genreId == id) {
                    filterRequest.genreId = id.toString()
                    chip.text = genre?.genreName
                    updateSelectionQueries(with(AppUtils) { filterRequest.toSelectionQueries() })
                    renderSelections(selectionQueries)
                    videoContentAdapter.refresh()
                }
            }
        }
        Bundle().also { bundle ->
            bundle.putSerializable(
                "genres",
                ArrayList(filterData?.genres.orEmpty())
            )
            // Same conversion as for countries: a genreId of "12" passes 12, null passes 0.
            bundle.putInt("lastCheckedID", filterRequest.genreId?.toInt() ?: 0)
            genresDialogFragment.arguments = bundle
        }
        genresDialogFragment.show(parentFragmentManager, "GenresDialog")
    }

    /**
     * Labels are matched by their label string, and the chip shows the matching entry's name.
     */
    private fun initLabels(chip: Chip) {
        val labelsDialogFragment = LabelsDialogFragment()
        labelsDialogFragment.setListener { label ->
            filterData?.labels?.forEach {
                if (it?.label == label) {
                    filterRequest.label = label
                    chip.text = it?.name
                    updateSelectionQueries(with(AppUtils) { filterRequest.toSelectionQueries() })
                    renderSelections(selectionQueries)
                    videoContentAdapter.refresh()
                }
            }
        }
        Bundle().also { bundle ->
            bundle.putSerializable("labels", ArrayList(filterData?.labels.orEmpty()))
            bundle.putString("lastCheckedLabel", filterRequest.label)
            labelsDialogFragment.arguments = bundle
        }
        labelsDialogFragment.show(parentFragmentManager, "LabelsDialog")
    }

    /**
     * Each starting bound comes from the request, falls back to the full range from filterData,
     * and falls back to 0 when neither exists; the outer limits are -1 when filterData is null.
     */
    private fun initYears() {
        val selectYearFragment = SelectYearDialogFragment()
        Bundle().also { bundle ->
            bundle.putInt(
                "yearFrom",
                filterRequest.yearFrom?.toInt() ?: (filterData?.years?.yearFrom ?: 0)
            )
            bundle.putInt("yearTo", filterRequest.yearTo?.toInt() ?: (filterData?.years?.yearTo ?: 0))
            bundle.putInt("minYear", filterData?.years?.yearFrom ?: -1)
            bundle.putInt("maxYear", filterData?.years?.yearTo ?: -1)
            selectYearFragment.arguments = bundle
        }
        selectYearFragment.setOnYearSelectedListener { yearFrom, yearTo ->
            filterRequest.yearFrom = yearFrom.toString()
            filterRequest.yearTo = yearTo.toString()
            updateSelectionQueries(with(AppUtils) { filterRequest.toSelectionQueries() })
            renderSelections(selectionQueries)
            videoContentAdapter.refresh()
        }
        selectYearFragment.show(parentFragmentManager, "SelectYearDialog")
    }

    /**
     * Handles a loaded selection: a missing module falls back to categoryId -1 and sortType 2, and
     * sortType 11 shows the selection title and hides the filter button.
     */
    private fun applyModule(model: SelectionDataModel?) {
        model ?: return

        val module = model.module
        videoViewModel.apply {
            categoryId = module?.moduleId ?: -1
            sortType = module?.moduleType ?: 2
        }

        if (videoViewModel.sortType == 11) {
            binding.titleText.text = model.selectionTitle
            binding.filterButton.gone()
        } else {
            binding.titleText.text = module?.moduleTitle
            binding.filterButton.visible()
        }

        // Collection starts here, after categoryId and sortType are set from the selection, so in
        // selection mode paging does not begin before the module is known.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                launch {
                    // collectLatest cancels work for an older PagingData as soon as a newer one is
                    // emitted.
                    videoViewModel.pagedContent.collectLatest { result ->
                        collectSearchByModuleResult(result)
                    }
                }
            }
        }
    }

    /**
     * The metadata is stored before rendering because renderSelections needs it to prune default
     * years and to label chips.
     */
    private fun applyFilterData(filter: FilterDataModel?) {
        filter ?: return
        filterData = filter
        renderSelections(selectionQueries)
        videoContentAdapter.refresh()
    }

    override fun setupViews() {
        try {
            // The "filter" argument is read only while the view model holds no queries, so queries
            // kept in the view model are not overwritten by the arguments.
            if (selectionQueries.isEmpty()) {
                val rcmFilter =
                    requireArguments().getSerializable("filter") as RequestContentFilterModel
                updateFilterRequest(rcmFilter)
            }
            updateSelectionQueries(with(AppUtils) { filterRequest.toSelectionQueries() })
            renderSelections(selectionQueries)
        } catch (_: Exception) {
        }

        videoViewModel.apply {
            filterId = 1
            // -1 means no selection id was passed, which selects the module branch below.
            selectionId = requireArguments().getInt("selection_id", -1)
        }

        // In module mode everything comes from the arguments and collection starts at once;
        // otherwise loadSelectionInfo is requested and applyModule finishes the setup when
        // getSelections emits.
        if (videoViewModel.selectionId == -1) {
            videoViewModel.apply {
                sortType = requireArguments().getInt("module_type")
                categoryId = requireArguments().getInt("module_id")
            }
            binding.apply {
                titleText.text = requireArguments().getString("module_title")
                // Type 11 hides the filter button here, as applyModule does for selections.
                filterButton.isGone = videoViewModel.sortType == 11
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.whenCreated {
                    launch {
                        videoViewModel.pagedContent.collectLatest { result ->
                            collectSearchByModuleResult(result)
                        }
                    }
                }
            }
        } else {
            videoViewModel.loadSelectionInfo(videoViewModel.selectionId)
        }

        videoViewModel.getSelections().observe(viewLifecycleOwner) { model ->
            applyModule(model)
        }

        videoViewModel.getFilters().observe(viewLifecycleOwner) { filter ->
            applyFilterData(filter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                launch {
                    // Only the refresh state is used, so appending further pages does not toggle
                    // these views.
                    videoContentAdapter.loadStateFlow.collectLatest { loadState ->
                        when (loadState.refresh) {
                            is LoadState.Loading -> {
                                binding.progressAnimation.visible()
                                binding.movieNotFoundLayout.gone()
                            }

                            is LoadState.NotLoading -> {
                                binding.progressAnimation.gone()

                                // itemCount is read once loading has finished, so a filter with no
                                // results shows the not-found layout instead of an empty list.
                                if (videoContentAdapter.itemCount == 0) {
                                    binding.moviesList.gone()
                                    binding.movieNotFoundLayout.visible()
                                } else {
                                    binding.moviesList.visible()
                                    binding.movieNotFoundLayout.gone()
                                }
                            }

                            is LoadState.Error -> {
                                val error = loadState.refresh as LoadState.Error
                                showToast(error.error.message)
                            }
                        }
                    }
                }
            }
        }

        videoContentAdapter.setOnItemClickListener { item, position ->
            item?.let {
                val intent = Intent(requireContext(), MovieDetailActivity::class.java).apply {
                    // A content item without movieId opens the detail screen with id 0.
                    putExtra("movie_id", it.movieId ?: 0)
                }
                startActivity(intent)
            }
        }

        binding.apply {
            backButton.setOnClickListener(::onBackClicked)
            fastSearchButton.setOnClickListener(::onSearchClicked)
            moviesList.adapter = videoContentAdapter
            filterButton.setOnClickListener(::onFilterClicked)

            // Scrolling down by more than 10 pixels shrinks the filter button and scrolling up by
            // more than 10 extends it; at the very top it is always extended.
            moviesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 10 && binding.filterButton.isExtended) {
                        binding.filterButton.shrink()
                    }
                    if (dy < -10 && !binding.filterButton.isExtended) {
                        binding.filterButton.extend()
                    }
                    if (!recyclerView.canScrollVertically(-1)) {
                        binding.filterButton.extend()
                    }
                }
            })
        }
    }

    /**
     * submitData suspends while this PagingData stays current, so it runs in its own coroutine
     * instead of blocking the caller's collector.
     */
    private fun collectSearchByModuleResult(pagingData: PagingData<ContentDataModel>) {
        lifecycleScope.launch {
            videoContentAdapter.submitData(pagingData)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSearchClicked(view: View) {
        Navigator.navigate(this, R.id.searchFragment)
    }

    /**
     * The dialog gets the current request; on confirmation the result is turned into queries and
     * back into a request, so the stored request holds only what the query list can express, then
     * the chips are redrawn and the list reloads.
     */
    private fun onFilterClicked(view: View) {
        val filterDialogFragment = FilterDialogFragment()
        Bundle().also { bundle ->
            bundle.putSerializable("filter", filterRequest)
            filterDialogFragment.arguments = bundle
        }
        filterDialogFragment.setListener { contentFilter ->
            updateFilterRequest(contentFilter)
            updateSelectionQueries(with(AppUtils) { contentFilter.toSelectionQueries() })
            updateFilterRequest(with(AppUtils) { selectionQueries.toContentFilterModel() })
            renderSelections(selectionQueries)
            videoContentAdapter.refresh()
        }
        filterDialogFragment.show(parentFragmentManager, "FilterDialog")
    }

    /**
     * Both forms are kept in the view model, so they outlive this fragment's view; setupViews
     * relies on this when it checks whether the list is empty.
     */
    private fun updateFilterRequest(filterModel: RequestContentFilterModel) {
        videoViewModel.filterModel = filterModel
    }

    /**
     * Replaces the reference; passing the view model's own list simply assigns the same object
     * again.
     */
    private fun updateSelectionQueries(selectionQueries: ArrayList<SelectionQuery>) {
        videoViewModel.selectionQueries = selectionQueries
    }
}
