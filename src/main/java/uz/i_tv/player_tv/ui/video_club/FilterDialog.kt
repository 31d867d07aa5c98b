/*
 * Lets the user edit the video-club content filter on a private working copy and pushes it to the
 * view model only when applied. initViews copies viewModel.filter into filterModel and draws every
 * label, checkbox and radio button from it. The display names and defaults come from the cached
 * filter options in primaryFilterModel. Listeners and the picker dialogs then change filterModel
 * in place. Apply writes it back and calls the callback; reset swaps in an empty model and
 * redraws. The companion extensions show the dialog under the "FilterDialog" tag.
 */
package uz.i_tv.player_tv.ui.video_club

import android.view.View
import android.widget.RadioButton
import uz.i_tv.player_tv.databinding.DialogFilterTvBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.categories.FilterDataModel
import uz.i_tv.core_tv.model.content.RequestContentFilterModel
import uz.i_tv.player_tv.DrawableIds
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.ui.video_club.filter_dialogs.AudioTracksDialog
import uz.i_tv.player_tv.ui.video_club.filter_dialogs.CountriesDialog
import uz.i_tv.player_tv.ui.video_club.filter_dialogs.FromYearDialog
import uz.i_tv.player_tv.ui.video_club.filter_dialogs.GenresDialog
import uz.i_tv.player_tv.ui.video_club.filter_dialogs.StudiosDialog

class FilterDialog(
    private val viewModel: VideoClubVM,
    private val onFilterClicked: () -> Unit
) : BaseDialogFragment(LayoutIds.filterDialog) {

    private val binding by viewBinding(DialogFilterTvBinding::bind)

    /**
     * The working copy, replaced in initViews and on reset. Listeners read this property each time
     * they run, so they always change the current instance.
     */
    private var filterModel: RequestContentFilterModel = RequestContentFilterModel()
    /**
     * The filter options, read from getFilters() on first use and then cached for the dialog's
     * lifetime. When they are null, the labels and pickers get null or zero defaults.
     */
    private val primaryFilterModel by lazy { viewModel.getFilters().value as FilterDataModel? }

    // ─── Public companion to show from Fragment or Screen ─────────────────────────
    companion object {
        /**
         * Shows the dialog in the fragment's child manager. The tag lookup keeps repeated clicks
         * from stacking a second copy while one is already attached.
         */
        fun BaseFragment.showInFragment(
            viewModel: VideoClubVM,
            onFilterClicked: () -> Unit,
        ) {
            if (childFragmentManager
                    .findFragmentByTag("FilterDialog") == null
            )
                FilterDialog(viewModel, onFilterClicked).show(childFragmentManager, "FilterDialog")
        }
        /**
         * Does the same as showInFragment, but for the activity's supportFragmentManager.
         */
        fun VideoClubScreen.showInScreen(
            viewModel: VideoClubVM,
            onFilterClicked: () -> Unit
        ) {
            if (supportFragmentManager
                    .findFragmentByTag("FilterDialog") == null
            )
                FilterDialog(viewModel, onFilterClicked).show(supportFragmentManager, "FilterDialog")
        }
    }



    /**
     * The filter is copied and bound before any listener is attached. So the isChecked assignments
     * in this first bindFilterValues call reach no listener, while a later call from reset does.
     */
    override fun initViews() = with(binding) {
        applyWindowLayout(1)

        // Copies the filter field by field, so edits stay off viewModel.filter until apply. The
        // positional arguments must keep the model's constructor order.
        filterModel = with(viewModel.filter) { RequestContentFilterModel(yearFrom, yearTo, countryId, genreId, directoryId,
            scenaristId, produceId, actorId, isHd, is3d, is4k, rateSort, paymentType, audioTrack, label) }
        bindFilterValues()

        // Focus the genre selector
        secondValueView.requestFocus()

        // Click actions
        titleView.setOnClickListener(this@FilterDialog)
        // Each of these views is routed to onClick, which picks the action by view id.
        fifthValueView.setOnClickListener(this@FilterDialog)
        secondValueView.setOnClickListener(this@FilterDialog)
        subtitleView.setOnClickListener(this@FilterDialog)
        thirdValueView.setOnClickListener(this@FilterDialog)
        fourthValueView.setOnClickListener(this@FilterDialog)
        firstValueView.setOnClickListener(this@FilterDialog)
        eighthValueView.setOnClickListener(this@FilterDialog)

        // Checkbox listeners
        secondCheckBox.setOnCheckedChangeListener { btn, checked ->
            filterModel.isHd = if (checked) "1" else "0"
            // The flag is stored as "1" or "0". The check icon is drawn at the end, and 0 removes
            // it.
            binding.secondCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (checked) DrawableIds.checkedIcon else 0, 0
            )
        }
        thirdCheckBox.setOnCheckedChangeListener { btn, checked ->
            filterModel.is4k = if (checked) "1" else "0"
            binding.thirdCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (checked) DrawableIds.checkedIcon else 0, 0
            )
        }
        firstCheckBox.setOnCheckedChangeListener { btn, checked ->
            filterModel.is3d = if (checked) "1" else "0"
            binding.firstCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (checked) DrawableIds.checkedIcon else 0, 0
            )
        }

        // RadioGroup listeners
        firstRadioGroup.setOnCheckedChangeListener { group, _ ->
            if (group.findViewById<RadioButton>(group.checkedRadioButtonId)?.isChecked == true) {
                // After clearCheck, checkedRadioButtonId is -1, so the lookup is null and rateSort
                // keeps its value. An unlisted button returns without assigning.
                filterModel.rateSort = when (group.checkedRadioButtonId) {
                    binding.fourthRadioButton.id -> "itv"
                    binding.thirdRadioButton.id -> "imdb"
                    binding.fifthRadioButton.id -> "kinopoisk"
                    else -> return@setOnCheckedChangeListener
                }
            }
        }
        secondRadioGroup.setOnCheckedChangeListener { group, _ ->
            if (group.findViewById<RadioButton>(group.checkedRadioButtonId)?.isChecked == true) {
                // This uses the same guard as the rating group and maps the chosen button to the
                // payment type string.
                filterModel.paymentType = when (group.checkedRadioButtonId) {
                    binding.firstRadioButton.id -> "free"
                    binding.sixthRadioButton.id -> "tariff"
                    binding.secondRadioButton.id -> "content"
                    else -> return@setOnCheckedChangeListener
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.applyFilterButton -> {
                // Hands the working instance itself to the view model, then notifies the caller
                // and closes.
                viewModel.filter = filterModel
                onFilterClicked.invoke()
                dismiss()
            }
            ResourceIds.resetFilterButton -> {
                // The empty model reaches the view model only if apply is pressed afterwards.
                filterModel = RequestContentFilterModel()
                bindFilterValues()
            }
            ResourceIds.genreView -> {
                // Passes the non-null genres and the current id as an Int to preselect. The pick
                // is stored as a string id, and its name is shown.
                with(GenresDialog) { show(
                    primaryFilterModel?.genres?.filterNotNull(),
                    filterModel.genreId?.toInt()
                ) { genre ->
                    filterModel.genreId = genre.genreId.toString()
                    binding.secondValueView.text = genre.genreName
                } }
            }
            ResourceIds.countryView -> {
                // Works like the genre picker, but for countries and the subtitleView label.
                with(CountriesDialog) { show(
                    primaryFilterModel?.countries?.filterNotNull(),
                    filterModel.countryId?.toInt()
                ) { country ->
                    filterModel.countryId = country.countryId.toString()
                    binding.subtitleView.text = country.countryName
                } }
            }
            ResourceIds.studioView -> {
                // Studio labels are matched by their string key rather than a numeric id.
                with(StudiosDialog) { show(
                    primaryFilterModel?.labels?.filterNotNull(),
                    filterModel.label
                ) { label ->
                    filterModel.label = label.label.toString()
                    binding.thirdValueView.text = label.name
                } }
            }
            ResourceIds.audioTrackView -> {
                // Stores the chosen track's key and shows its name.
                with(AudioTracksDialog) { show(
                    primaryFilterModel?.audioTracks?.filterNotNull(),
                    filterModel.audioTrack
                ) { track ->
                    filterModel.audioTrack = track.trackKey
                    binding.fourthValueView.text = track.trackName
                } }
            }
            ResourceIds.yearFromView -> {
                // The picker spans the option bounds, or 0..0 without options. It preselects the
                // current yearFrom, or else the lowest option year.
                with(FromYearDialog) { show(
                    primaryFilterModel?.years?.yearFrom ?: 0,
                    primaryFilterModel?.years?.yearTo ?: 0,
                    filterModel.yearFrom?.toInt() ?: primaryFilterModel?.years?.yearFrom
                ) { year ->
                    filterModel.yearFrom = year.toString()
                    // Keeps from ≤ to by swapping. With yearTo "2010", picking 2015 gives yearFrom
                    // "2010" and yearTo "2015", and both labels are updated.
                    filterModel.yearTo?.let { to ->
                        if (year > to.toInt()) {
                            filterModel.yearFrom = to
                            filterModel.yearTo = year.toString()
                            binding.eighthValueView.text = filterModel.yearTo
                        }
                    }
                    binding.firstValueView.text = filterModel.yearFrom
                } }
            }
            ResourceIds.yearToView -> {
                // The picker starts at the current yearTo, or else the highest option year.
                with(FromYearDialog) { show(
                    primaryFilterModel?.years?.yearFrom ?: 0,
                    primaryFilterModel?.years?.yearTo ?: 0,
                    filterModel.yearTo?.toInt() ?: primaryFilterModel?.years?.yearTo
                ) { year ->
                    filterModel.yearTo = year.toString()
                    // This is the mirror swap. With yearFrom "2015", picking 2010 gives yearTo
                    // "2015" and yearFrom "2010".
                    filterModel.yearFrom?.let { from ->
                        if (from.toInt() > year) {
                            filterModel.yearTo = from
                            filterModel.yearFrom = year.toString()
                            binding.firstValueView.text = filterModel.yearFrom
                        }
                    }
                    binding.eighthValueView.text = filterModel.yearTo
                } }
            }
        }
    }

    /**
     * Redraws every control from filterModel. It is called from initViews and after reset.
     */
    private fun bindFilterValues() {
        // Genre
        val genre = primaryFilterModel?.genres?.find { it?.genreId.toString() == (filterModel.genreId ?: "") }
        if (genre == null) {
            binding.secondValueView.text = primaryFilterModel?.genres?.getOrNull(0)?.genreName
        } else {
            binding.secondValueView.text = genre.genreName
        }
        // Country
        val country = primaryFilterModel?.countries?.find { it?.countryId.toString() == (filterModel.countryId ?: "") }
        if (country == null) {
            binding.subtitleView.text = primaryFilterModel?.countries?.getOrNull(0)?.countryName
        } else {
            binding.subtitleView.text = country.countryName
        }
        // Label
        val label = primaryFilterModel?.labels?.find { it?.label == filterModel.label }
        if (label == null) {
            binding.thirdValueView.text = primaryFilterModel?.labels?.getOrNull(0)?.name
        } else {
            binding.thirdValueView.text = label.name
        }
        // Audio track
        val track = primaryFilterModel?.audioTracks?.find { it?.trackKey == filterModel.audioTrack }
        if (track == null) {
            binding.fourthValueView.text = primaryFilterModel?.audioTracks?.getOrNull(0)?.trackName
        } else {
            binding.fourthValueView.text = track.trackName
        }
        // Years
        binding.firstValueView.text = filterModel.yearFrom ?: primaryFilterModel?.years?.yearFrom.toString()
        binding.eighthValueView.text = filterModel.yearTo   ?: primaryFilterModel?.years?.yearTo.toString()
        // Checkboxes
        binding.secondCheckBox.isChecked = filterModel.isHd == "1"
        binding.firstCheckBox.isChecked  = filterModel.is3d == "1"
        binding.thirdCheckBox.isChecked  = filterModel.is4k == "1"
        // Radio buttons
        when (filterModel.rateSort) {
            "itv"      -> binding.fourthRadioButton.isChecked = true
            "imdb"     -> binding.thirdRadioButton.isChecked   = true
            "kinopoisk"-> binding.fifthRadioButton.isChecked   = true
            else       -> binding.firstRadioGroup.clearCheck()
        }
        // Payment type is restored the same way as the rating sort.
        when (filterModel.paymentType) {
            "free"    -> binding.firstRadioButton.isChecked = true
            "tariff"  -> binding.sixthRadioButton.isChecked = true
            "content" -> binding.secondRadioButton.isChecked = true
            else      -> binding.secondRadioGroup.clearCheck()
        }
    }
}
