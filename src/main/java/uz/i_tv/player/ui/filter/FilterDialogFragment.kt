/*
 * Lets the user pick content filters (years, country, genre, studio label, audio track, HD/3D/4K
 * flags, rating source and payment type) in a bottom sheet, and hands the chosen set back as a
 * RequestContentFilterModel. Once the view is ready, the fragment observes filter options from
 * FilterDialogFragmentVM. Each emission seeds the selections from the "filter" argument, falls
 * back to the first available options, and then wires every control. All selections live in the
 * view model behind the private getter/setter pairs at the end, with -1 marking an unset number
 * and an empty string marking an unset text value. The apply button reads them back, passes the
 * model to the listener given through setFilterListener, and dismisses the sheet.
 */
package uz.i_tv.player.ui.filter

import android.annotation.SuppressLint
import android.os.Bundle
import databinding.FragmentFilterBinding
import dh.a_2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.player.R
import uz.i_tv.player.ui.filter.audio_tracks.TracksDialogFragment
import uz.i_tv.player.ui.filter.countries.CountriesDialogFragment
import uz.i_tv.player.ui.filter.film_studios.LabelsDialogFragment
import uz.i_tv.player.ui.filter.genres.GenresDialogFragment
import uz.i_tv.player.ui.filter.years.SelectYearDialogFragment

class FilterDialogFragment :
    BaseBottomSheetDF(R.layout.fragment_filter) {

    /**
     * Controls stay unwired until the view model delivers its first set of filter options.
     */
    override fun initViews() {
        observeFilters()
    }

    override val sheetSize = SheetSizes.DEFAULT

    private val binding: FragmentFilterBinding by a_2.a(this, FragmentFilterBinding::bind)
    /**
     * Resolved on first access with no locking, so it must only be touched from the main thread,
     * which is where every callback here runs.
     */
    private val viewModel: FilterDialogFragmentVM by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FilterDialogFragmentVM>()
    }
    /**
     * Must be set through setFilterListener before the user taps apply, or the apply handler fails
     * with UninitializedPropertyAccessException.
     */
    private lateinit var listener: ((RequestContentFilterModel) -> Unit)

    /**
     * Any exception skips the rest of the seeding but still binds the UI, so values stored before
     * the failure are kept. Examples are a non-numeric year or id string, or get(0) on an empty
     * countries or genres list.
     */
    private fun restoreFilters(model: FilterDataModel?) {
        // Values passed in the "filter" argument win; anything left unset falls back to the first available option.
        try {
            // Present fields are converted with toInt. For example, yearFrom "2015" stores 2015,
            // while a missing yearTo leaves the stored end year untouched.
            val arguments: RequestContentFilterModel? =
                arguments?.getSerializable("filter") as RequestContentFilterModel?

            arguments?.yearFrom?.let { setYearFrom(it.toInt()) }
            arguments?.yearTo?.let { setYearTo(it.toInt()) }
            arguments?.isHd?.let { setHd(it.toInt()) }
            arguments?.is3d?.let { set3d(it.toInt()) }
            arguments?.is4k?.let { set4k(it.toInt()) }
            arguments?.countryId?.let { setCountryId(it.toInt()) }
            arguments?.genreId?.let { setGenreId(it.toInt()) }
            // Text fields are always overwritten, so a missing value clears an earlier selection
            // to the empty string instead of keeping it.
            setRateSort(arguments?.rateSort ?: "")
            setAudioTrack(arguments?.audioTrack ?: "")
            setPaymentType(arguments?.paymentType ?: "")
            setLabel(arguments?.label ?: "")

            // Example: with no yearFrom argument and options spanning 1990 to 2024, a start year
            // still at -1 becomes 1990. A null years block keeps it at -1.
            if (getYearFrom() == -1) {
                setYearFrom(model?.years?.yearFrom ?: -1)
            }
            if (getYearTo() == -1) {
                setYearTo(model?.years?.yearTo ?: -1)
            }
            if (getCountryId() == -1) {
                setCountryId(model?.countries?.get(0)?.countryId ?: -1)
            }
            if (getGenreId() == -1) {
                setGenreId(model?.genres?.get(0)?.genreId ?: -1)
            }

            // Runs on every emission, so each new set of options replaces the earlier click
            // listeners rather than adding to them.
            model?.let { bindFilterData(it) }

        } catch (_: Exception) {
            model?.let { bindFilterData(it) }
        }
    }

    /**
     * Shows the name of the genre matching the stored id, and leaves the text as it was if none
     * matches. The button opens GenresDialogFragment with the whole list under "genres" and the
     * current id under "lastCheckedID".
     */
    private fun initGenres(list: ArrayList<FilterDataModel.Genre>?) {
        if (getGenreId() != -1) {
            list?.let {
                for (i in it) {
                    if (i?.genreId == getGenreId()) {
                        binding.genreText.text = i.genreName
                    }
                }
            }
        }

        binding.genresButton.setOnClickListener {
            val dialog = GenresDialogFragment()
            // The chosen id is stored only if it appears in list, so an unknown id leaves both the
            // stored value and the text unchanged.
            dialog.setListener {
                list?.forEach { item ->
                    if (item?.genreId == it) {
                        setGenreId(it)
                        binding.genreText.text = item.genreName
                    }
                }
            }
            dialog.arguments = Bundle().apply {
                putSerializable("genres", list)
                putInt("lastCheckedID", getGenreId())
            }
            dialog.show(
                parentFragmentManager,
                "GenresDialog"
            )
        }
    }

    /**
     * Same pattern as initGenres, keyed by countryId and showing the country name, with the list
     * passed under "countries".
     */
    private fun initCountries(list: ArrayList<FilterDataModel.Country>?) {
        if (getCountryId() != -1) {
            list?.let {
                for (i in it) {
                    if (i?.countryId == getCountryId()) {
                        binding.countryText.text = i.countryName

                    }
                }
            }
        }

        binding.countriesButton.setOnClickListener {
            val dialog = CountriesDialogFragment()
            dialog.setListener {
                list?.forEach { item ->
                    if (item?.countryId == it) {
                        setCountryId(it)
                        binding.countryText.text = item.countryName
                    }
                }
            }
            dialog.arguments = Bundle().apply {
                putSerializable("countries", list)
                putInt("lastCheckedID", getCountryId())
            }
            dialog.show(
                parentFragmentManager,
                "CountriesDialog"
            )
        }
    }

    /**
     * Studios are keyed by the label string. With no stored label, the text shows the first
     * option's name while the stored label stays empty, so apply then sends an empty label.
     */
    private fun initFilmStudios(list: ArrayList<FilterDataModel.Label>?) {
        if (getLabel() != "") {
            list?.let {
                for (i: FilterDataModel.Label? in it) {
                    if (i?.label == getLabel()) {
                        binding.studioText.text = i.name
                    }
                }
            }
        } else {
            binding.studioText.text = list?.firstOrNull()?.name ?: ""
        }

        binding.studiosButton.setOnClickListener {
            val dialog = LabelsDialogFragment()
            dialog.setListener {
                list?.forEach { item ->
                    if (item?.label == it) {
                        setLabel(it)
                        binding.studioText.text = item.name
                    }
                }
            }
            dialog.arguments = Bundle().apply {
                putSerializable("labels", list)
                putString("lastCheckedLabel", getLabel())
            }

            dialog.show(
                parentFragmentManager,
                "LabelsDialog"
            )
        }
    }

    /**
     * A stored value other than the three known keys leaves every radio unchecked.
     */
    private fun initRateSort() {
        when (getRateSort()) {
            "itv" -> binding.itvRadio.isChecked = true
            "imdb" -> binding.imdbRadio.isChecked = true
            "kinopoisk" -> binding.kinopoiskRadio.isChecked = true
        }

        // RadioGroup.clearCheck reports id -1, which matches no branch, so clearing the group in
        // the reset handler does not store a value again.
        binding.rateSortGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                binding.itvRadio.id -> {
                    setRateSort("itv")
                }

                binding.imdbRadio.id -> {
                    setRateSort("imdb")
                }

                binding.kinopoiskRadio.id -> {
                    setRateSort("kinopoisk")
                }
            }
        }
    }

    /**
     * Resets every control to the option defaults without closing the sheet. Nothing reaches the
     * listener until apply is tapped.
     */
    @SuppressLint("SetTextI18n")
    private fun initResetButton(model: FilterDataModel) {
        binding.resetButton.setOnClickListener {
            binding.paymentTypeGroup.clearCheck()
            setPaymentType("")

            binding.rateSortGroup.clearCheck()
            setRateSort("")

            binding.hdCheckBox.isChecked = false
            setHd(-1)

            binding.fourKCheckBox.isChecked = false
            set4k(-1)

            binding.threeDCheckBox.isChecked = false
            set3d(-1)

            // Years return to the full range from the options, for example 1990 and 2024, rather
            // than to -1, so apply still sends both.
            setYearFrom(model.years?.yearFrom ?: -1)
            setYearTo(model.years?.yearTo ?: -1)
            binding.yearFromText.text = getString(R.string.from) + " " + getYearFrom()
            binding.yearToText.text = getString(R.string.to) + " " + getYearTo()

            setCountryId(model.countries?.get(0)?.countryId ?: -1)
            setGenreId(model.genres?.get(0)?.genreId ?: -1)

            // Re-running these refreshes the country and genre text and registers the click
            // listeners again with the same lists.
            initCountries(model.countries as ArrayList<FilterDataModel.Country>?)
            initGenres(model.genres as ArrayList<FilterDataModel.Genre>?)

            // The stored label and track go back to empty while their texts show the first option,
            // which matches how initFilmStudios and initTracks display an unset value.
            setLabel("")
            binding.studioText.text = model.labels?.get(0)?.name ?: ""

            setAudioTrack("")
            binding.trackText.text = model.audioTracks?.get(0)?.trackName ?: ""
        }
    }

    /**
     * Mirrors initRateSort for the payment keys "free", "tariff" and "content".
     */
    private fun initPaymentType() {
        when (getPaymentType()) {
            "free" -> binding.freeRadio.isChecked = true
            "tariff" -> binding.tariffRadio.isChecked = true
            "content" -> binding.contentRadio.isChecked = true
        }

        binding.paymentTypeGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                binding.freeRadio.id -> {
                    setPaymentType("free")
                }

                binding.tariffRadio.id -> {
                    setPaymentType("tariff")
                }

                binding.contentRadio.id -> {
                    setPaymentType("content")
                }
            }
        }
    }

    /**
     * Same pattern as initFilmStudios, but matched on trackKey; the picked key is what apply sends
     * as audioTrack.
     */
    private fun initTracks(list: ArrayList<FilterDataModel.AudioTrack>?) {
        if (getAudioTrack() != "") {
            list?.let {
                for (i: FilterDataModel.AudioTrack? in it) {
                    if (i?.trackKey == getAudioTrack()) {
                        binding.trackText.text = i.trackName
                    }
                }
            }
        } else {
            binding.trackText.text = list?.firstOrNull()?.trackName ?: ""
        }

        binding.tracksButton.setOnClickListener {
            val dialog = TracksDialogFragment()
            dialog.setListener {
                list?.forEach { item ->
                    if (item?.trackKey == it) {
                        setAudioTrack(it)
                        binding.trackText.text = item.trackName
                    }
                }
            }
            dialog.arguments = Bundle().apply {
                putSerializable("tracks", list)
                putString("lastCheckedTrack", getAudioTrack())
            }

            dialog.show(
                parentFragmentManager,
                "TracksDialog"
            )
        }
    }

    /**
     * Each flag is 1 for on and -1 for off.
     */
    private fun initCheckboxes() {
        if (getHd() == 1) binding.hdCheckBox.isChecked = true
        if (get3d() == 1) binding.threeDCheckBox.isChecked = true
        if (get4k() == 1) binding.fourKCheckBox.isChecked = true

        // The stored flag, not the box's own toggled state, decides the new value, and isChecked
        // is then forced to match. For example, a stored -1 becomes 1 and the box ends up checked.
        binding.hdCheckBox.setOnClickListener {
            if (getHd() == -1) {
                binding.hdCheckBox.isChecked = true
                setHd(1)
            } else {
                binding.hdCheckBox.isChecked = false
                setHd(-1)
            }
        }

        binding.threeDCheckBox.setOnClickListener {
            if (get3d() == -1) {
                binding.threeDCheckBox.isChecked = true
                set3d(1)
            } else {
                binding.threeDCheckBox.isChecked = false
                set3d(-1)
            }
        }

        binding.fourKCheckBox.setOnClickListener {
            if (get4k() == -1) {
                binding.fourKCheckBox.isChecked = true
                set4k(1)
            } else {
                binding.fourKCheckBox.isChecked = false
                set4k(-1)
            }
        }
    }

    /**
     * Wires every control from the current stored selections and the option lists in model, then
     * installs the apply handler that reads those selections back.
     */
    private fun bindFilterData(model: FilterDataModel) {
        // Each list is cast to ArrayList so it can go into the child dialogs' bundles. A different
        // List implementation would throw ClassCastException here.
        initGenres(model.genres as ArrayList<FilterDataModel.Genre>?)
        initCountries(model.countries as ArrayList<FilterDataModel.Country>?)
        initYears(model.years)
        initFilmStudios(model.labels as ArrayList<FilterDataModel.Label>?)
        initTracks(model.audioTracks as ArrayList<FilterDataModel.AudioTrack>?)
        initCheckboxes()
        initRateSort()
        initPaymentType()
        initResetButton(model)

        binding.applyButton.setOnClickListener {
            // Numbers still at -1 and an empty rate sort or payment type are left out of the
            // request. The HD, 3D and 4K flags are always sent, as "1" or "-1", and the audio
            // track and label are sent even when empty.
            val data = RequestContentFilterModel()

            if (getYearFrom() != -1) data.yearFrom = getYearFrom().toString()
            if (getYearTo() != -1) data.yearTo = getYearTo().toString()
            if (getCountryId() != -1) data.countryId = getCountryId().toString()
            if (getGenreId() != -1) data.genreId = getGenreId().toString()

            data.isHd = getHd().toString()
            data.is3d = get3d().toString()
            data.is4k = get4k().toString()

            if (getRateSort().isNotEmpty()) {
                data.rateSort = getRateSort()
            }

            if (getPaymentType().isNotEmpty()) {
                data.paymentType = getPaymentType()
            }

            data.audioTrack = getAudioTrack()
            data.label = getLabel()

            val bundle = Bundle()

            bundle.putSerializable("filter", data)

            // The listener receives the model before the sheet is dismissed.
            listener.invoke(data)
            dismiss()
        }
    }

    /**
     * When no year is stored, the text falls back to the option bounds. The year dialog gets the
     * current pair plus those bounds as minYear and maxYear, with -1 for any bound the options
     * lack.
     */
    @SuppressLint("SetTextI18n")
    private fun initYears(years: FilterDataModel.Years?) {
        if (getYearFrom() != -1)
            binding.yearFromText.text = getString(R.string.from) + " " + getYearFrom()
        else binding.yearFromText.text = getString(R.string.from) + " " + years?.yearFrom.toString()

        if (getYearTo() != -1)
            binding.yearToText.text = getString(R.string.to) + " " + getYearTo()
        else binding.yearToText.text = getString(R.string.to) + " " + years?.yearTo

        binding.yearsButton.setOnClickListener {
            val bottomSheet = SelectYearDialogFragment()
            val bundle = Bundle()
            bundle.putInt("yearFrom", getYearFrom())
            bundle.putInt("yearTo", getYearTo())
            bundle.putInt("minYear", years?.yearFrom ?: -1)
            bundle.putInt("maxYear", years?.yearTo ?: -1)

            bottomSheet.arguments = bundle

            // The picked pair is stored and displayed exactly as the year dialog reports it.
            bottomSheet.setYearRangeListener { fromYear, toYear ->
                setYearFrom(fromYear)
                setYearTo(toYear)

                binding.yearFromText.text = getString(R.string.from) + " " + fromYear.toString()
                binding.yearToText.text = getString(R.string.to) + " " + toYear.toString()
            }

            bottomSheet.show(
                parentFragmentManager,
                "SelectYearDialog"
            )
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed. Every emission
     * runs restoreFilters again with the new options.
     */
    private fun observeFilters() {
        getViewModel().getFilters().observe(viewLifecycleOwner) {
            restoreFilters(it)
        }
    }

    /**
     * Each pair maps one filter onto a view model accessor with a different name. A getter and its
     * setter must keep using the same accessor pair, or a stored value is read back from another
     * slot.
     */
    private fun getRateSort() = getViewModel().getQuery()
    private fun setRateSort(query: String) = getViewModel().setQuery(query)

    private fun getHd() = getViewModel().getSort()
    private fun setHd(sort: Int) = getViewModel().setSort(sort)

    private fun get3d() = getViewModel().getLanguage()
    private fun set3d(language: Int) = getViewModel().setLanguage(language)

    private fun get4k() = getViewModel().getQuality()
    private fun set4k(quality: Int) = getViewModel().setQuality(quality)

    private fun getAudioTrack() = getViewModel().getSortOrder()
    private fun setAudioTrack(sortOrder: String) = getViewModel().setSortOrder(sortOrder)

    private fun getCountryId() = getViewModel().getYear()
    private fun setCountryId(year: Int) = getViewModel().setYear(year)

    private fun getGenreId() = getViewModel().getCountry()
    private fun setGenreId(country: Int) = getViewModel().setCountry(country)

    private fun getLabel() = getViewModel().getTitle()
    private fun setLabel(title: String) = getViewModel().setTitle(title)

    private fun getPaymentType() = getViewModel().getRegion()
    private fun setPaymentType(region: String) = getViewModel().setRegion(region)

    private fun getYearFrom() = getViewModel().getCategory()
    private fun setYearFrom(category: Int) = getViewModel().setCategory(category)

    private fun getYearTo() = getViewModel().getGenre()
    private fun setYearTo(genre: Int) = getViewModel().setGenre(genre)

    private fun getViewModel(): FilterDialogFragmentVM = viewModel

    /**
     * Replaces any earlier listener. Only the latest one is called when apply is tapped.
     */
    fun setFilterListener(listener: ((RequestContentFilterModel) -> Unit)) {
        this.listener = listener
    }
}
