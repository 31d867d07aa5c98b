/*
 * Bottom sheet where the user builds a content filter (year range, country, genre, label, audio
 * track, quality flags, rating source and payment type) and passes the result to a callback
 * supplied by the caller. Once the sheet is shown, it observes the view model's available filter
 * options. On each emission it first restores choices from a serialized "filter" argument, fills
 * any unset ones from the first available options, and then binds every row. All current choices
 * live in view model fields, read and written only through the private getter and setter pairs at
 * the bottom, with -1 marking an unset number and an empty string an unset text. Child picker
 * dialogs write back into that state through callbacks, and Apply copies it into a new request
 * model before dismissing.
 */
package uz.i_tv.player.ui.videoClub.filter

import android.annotation.SuppressLint
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentFilterBinding
import uz.i_tv.player.ui.videoClub.filter.audio_tracks.TracksDialogFragment
import uz.i_tv.player.ui.videoClub.filter.countries.CountriesDialogFragment
import uz.i_tv.player.ui.videoClub.filter.film_studios.LabelsDialogFragment
import uz.i_tv.player.ui.videoClub.filter.genres.GenresDialogFragment
import uz.i_tv.player.ui.videoClub.filter.years.SelectYearDialogFragment

/**
 * Callers create the sheet, call setListener, may set a Serializable "filter" argument to
 * preselect values, and then show it.
 */
class FilterDialogFragment : BaseBottomSheetDF(R.layout.fragment_filter) {
    private val binding by viewBinding(FragmentFilterBinding::bind)
    private val viewModel by viewModel<FilterDialogFragmentVM>()
    /**
     * This must be set through setListener before Apply is pressed, because invoking an
     * uninitialized lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (RequestContentFilterModel) -> Unit
    override var sheetSize: SheetSizes = SheetSizes.DEFAULT

    /**
     * Observation starts here rather than at creation, so the restore-and-bind sequence runs
     * against the shown dialog's views.
     */
    override fun onDialogShown() {
        observeFilter()
    }

    private fun observeFilter() {
        // Each emission of filters reruns the whole restore-and-bind sequence and replaces every
        // click listener.
        viewModel.filters.observe(viewLifecycleOwner) { model ->
            try {
                // Values from the passed filter win; unset ones fall back to the first available options
                val filterModel =
                    arguments?.getSerializable("filter") as RequestContentFilterModel?
                filterModel?.yearFrom?.let { setYearFrom(it.toInt()) }
                // Strings from the request model are parsed with toInt, so a non-numeric value
                // throws NumberFormatException. That skips the remaining restores and falls to the
                // catch block, which still binds the options.
                filterModel?.yearTo?.let { setYearTo(it.toInt()) }
                filterModel?.isHd?.let { setHd(it.toInt()) }
                filterModel?.is3d?.let { set3d(it.toInt()) }
                filterModel?.is4k?.let { set4k(it.toInt()) }
                filterModel?.countryId?.let { setCountryId(it.toInt()) }
                filterModel?.genreId?.let { setGenreId(it.toInt()) }
                // Text fields are always overwritten, and a missing value becomes an empty string,
                // whereas absent numeric fields keep their current view model value.
                setRateSort(filterModel?.rateSort ?: "")
                setAudioTrack(filterModel?.audioTrack ?: "")
                setPaymentType(filterModel?.paymentType ?: "")
                setLabel(filterModel?.label ?: "")

                // Example: a passed filter with yearFrom "2010" and no yearTo leaves yearTo at -1
                // if it already held -1, so it becomes years.yearTo from the options, say 2024,
                // which gives the range 2010 to 2024.
                if (getYearFrom() == -1) setYearFrom(model?.years?.yearFrom ?: -1)
                if (getYearTo() == -1) setYearTo(model?.years?.yearTo ?: -1)
                // get(0) on an empty countries or genres list throws IndexOutOfBoundsException,
                // and the later fallbacks in this block are then skipped.
                if (getCountryId() == -1) setCountryId(model?.countries?.get(0)?.countryId ?: -1)
                if (getGenreId() == -1) setGenreId(model?.genres?.get(0)?.genreId ?: -1)

                model?.let { bindFilterModel(it) }
            } catch (e: Exception) {
                // Binding is repeated here so the rows and click handlers still appear when
                // restoring fails partway through.
                model?.let { bindFilterModel(it) }
            }
        }
    }

    private fun bindFilterModel(model: FilterDataModel) {
        // The lists are cast to ArrayList because the pickers receive them through
        // putSerializable.
        bindGenres(model.genres as ArrayList<FilterDataModel.Genre>?)
        bindCountries(model.countries as ArrayList<FilterDataModel.Country>?)
        bindYears(model.years)
        bindLabels(model.labels as ArrayList<FilterDataModel.Label>?)
        bindAudioTracks(model.audioTracks as ArrayList<FilterDataModel.AudioTrack>?)
        bindQualityToggles()
        bindSources()
        bindPaymentTypes()
        bindResetButton(model)
        binding.apply.setOnClickListener {
            var filterModel = RequestContentFilterModel()
            // Numeric choices still at -1 are left out of the request, while the three quality
            // flags are always sent, as "1" or "-1".
            if (getYearFrom() != -1) filterModel.yearFrom = getYearFrom().toString()
            if (getYearTo() != -1) filterModel.yearTo = getYearTo().toString()
            if (getCountryId() != -1) filterModel.countryId = getCountryId().toString()
            if (getGenreId() != -1) filterModel.genreId = getGenreId().toString()
            filterModel.isHd = getHd().toString()
            filterModel.is3d = get3d().toString()
            filterModel.is4k = get4k().toString()
            if (getRateSort().isNotEmpty()) filterModel.rateSort = getRateSort()
            if (getPaymentType().isNotEmpty()) filterModel.paymentType = getPaymentType()
            // Audio track and label are sent even when empty, unlike rate sort and payment type,
            // which are set only when non-empty.
            filterModel.audioTrack = getAudioTrack()
            filterModel.label = getLabel()

            val args = Bundle()
            args.putSerializable("filter", filterModel)
            // The callback receives the model built just above, and the sheet then closes itself.
            listener.invoke(filterModel)
            dismiss()
        }
    }

    /**
     * Quality flags use 1 for on and -1 for off. The stored state is applied to the views first,
     * and then each click flips both the view and the stored value.
     */
    private fun bindQualityToggles() {
        if (getHd() == 1) binding.isHdRb.isChecked = true
        if (get3d() == 1) binding.is3dRb.isChecked = true
        if (get4k() == 1) binding.is4kRb.isChecked = true

        // The handler sets isChecked itself from the stored flag rather than from the view's own
        // state. For example, a tap while the flag is -1 checks the view and stores 1, and the
        // next tap unchecks it and stores -1.
        binding.isHdRb.setOnClickListener {
            if (getHd() == -1) {
                binding.isHdRb.isChecked = true
                setHd(1)
            } else {
                binding.isHdRb.isChecked = false
                setHd(-1)
            }
        }
        binding.is3dRb.setOnClickListener {
            if (get3d() == -1) {
                binding.is3dRb.isChecked = true
                set3d(1)
            } else {
                binding.is3dRb.isChecked = false
                set3d(-1)
            }
        }
        binding.is4kRb.setOnClickListener {
            if (get4k() == -1) {
                binding.is4kRb.isChecked = true
                set4k(1)
            } else {
                binding.is4kRb.isChecked = false
                set4k(-1)
            }
        }
    }

    /**
     * The payment type is one of "content", "free" or "tariff"; any other stored value, including
     * an empty one, leaves every button unchecked.
     */
    private fun bindPaymentTypes() {
        when (getPaymentType()) {
            "content" -> binding.contentRb.isChecked = true
            "free" -> binding.freeRb.isChecked = true
            "tariff" -> binding.tariffRb.isChecked = true
        }
        // A checked id that matches no button, such as the -1 that RadioGroup reports after
        // clearCheck, leaves the stored type unchanged, so reset has to clear it separately.
        binding.statusRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.freeRb.id -> {
                    setPaymentType("free")
                }

                binding.tariffRb.id -> {
                    setPaymentType("tariff")
                }

                binding.contentRb.id -> {
                    setPaymentType("content")
                }
            }
        }
    }

    /**
     * The rating source follows the same pattern with "kinopoisk", "imdb" and "itv"; an empty
     * value checks nothing.
     */
    private fun bindSources() {
        when (getRateSort()) {
            "kinopoisk" -> binding.kinoPoiskRb.isChecked = true
            "imdb" -> binding.imdbRb.isChecked = true
            "itv" -> binding.itvRb.isChecked = true
        }
        binding.ratingRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.itvRb.id) {
                setRateSort("itv")
            } else if (checkedId == binding.imdbRb.id) {
                setRateSort("imdb")
            } else if (checkedId == binding.kinoPoiskRb.id) {
                setRateSort("kinopoisk")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindResetButton(model: FilterDataModel) {
        binding.reset.setOnClickListener {
            binding.statusRg.clearCheck()
            setPaymentType("")

            binding.ratingRg.clearCheck()
            setRateSort("")

            binding.isHdRb.isChecked = false
            setHd(-1)

            binding.is4kRb.isChecked = false
            set4k(-1)

            binding.is3dRb.isChecked = false
            set3d(-1)

            // The year text is rewritten directly here because bindYears is not rerun.
            setYearFrom(model.years?.yearFrom ?: -1)
            setYearTo(model.years?.yearTo ?: -1)
            binding.fromYearTv.text = getString(R.string.from) + " " + getYearFrom()
            binding.toYearTv.text = getString(R.string.to) + " " + getYearTo()

            setCountryId(model.countries?.firstOrNull()?.countryId ?: -1)
            setGenreId(model.genres?.firstOrNull()?.genreId ?: -1)
            // Rebinding refreshes the country and genre names from the reset IDs; if a list is
            // empty, the ID becomes -1 and the old text stays.
            bindCountries(model.countries as ArrayList<FilterDataModel.Country>?)
            bindGenres(model.genres as ArrayList<FilterDataModel.Genre>?)

            setLabel("")
            // The first label name is shown while the stored label stays empty, which matches how
            // bindLabels displays the unset state.
            binding.studioTypeTv.text = model.labels?.firstOrNull()?.name ?: ""

            setAudioTrack("")
            binding.trackTv.text = model.audioTracks?.firstOrNull()?.trackName ?: ""
        }
    }

    /**
     * A stored label shows the matching entry's name, and an empty one shows the first entry's
     * name, or nothing when the list is null or empty. If no entry matches, the text is left as it
     * was.
     */
    private fun bindLabels(labels: ArrayList<FilterDataModel.Label>?) {
        if (getLabel() != "") {
            labels?.forEach {
                if (it?.label == getLabel())
                    binding.studioTypeTv.text = it?.name
            }
        } else binding.studioTypeTv.text = if (labels?.firstOrNull()?.name != null)
            labels.firstOrNull()?.name else ""
        binding.filmStudiosLayout.setOnClickListener {
            val labelsDF = LabelsDialogFragment()
            // The picker returns a label key, which is stored only if some entry has that key, so
            // an unknown key changes nothing.
            labelsDF.setListener {
                labels?.forEach { label ->
                    if (label?.label == it) {
                        setLabel(it)
                        binding.studioTypeTv.text = label.name
                    }
                }
            }
            val args = Bundle()
            args.putSerializable("labels", labels)
            // The current key is passed under lastCheckedLabel together with the full list.
            args.putString("lastCheckedLabel", getLabel())
            labelsDF.arguments = args
            labelsDF.show(parentFragmentManager, "LabelsDialog")
        }
    }

    /**
     * Audio tracks mirror labels, matched by trackKey; an empty stored track shows the first
     * track's name.
     */
    private fun bindAudioTracks(tracks: ArrayList<FilterDataModel.AudioTrack>?) {
        if (getAudioTrack() != "") {
            tracks?.forEach {
                if (it?.trackKey == getAudioTrack())
                    binding.trackTv.text = it?.trackName
            }
        } else binding.trackTv.text = tracks?.firstOrNull()?.trackName ?: ""
        binding.tracksLayout.setOnClickListener {
            val tracksDF = TracksDialogFragment()
            tracksDF.setListener {
                // A track key is stored only if some entry has it, so the shown name and the
                // stored key stay in step.
                tracks?.forEach { track ->
                    if (track?.trackKey == it) {
                        setAudioTrack(it)
                        binding.trackTv.text = track.trackName
                    }
                }
            }
            val args = Bundle()
            args.putSerializable("tracks", tracks)
            args.putString("lastCheckedTrack", getAudioTrack())
            tracksDF.arguments = args
            tracksDF.show(parentFragmentManager, "TracksDialog")
        }
    }

    /**
     * Unlike labels and tracks, an unset genre (-1) leaves the genre text untouched instead of
     * showing a first entry.
     */
    private fun bindGenres(genres: ArrayList<FilterDataModel.Genre>?) {
        if (getGenreId() != -1) {
            genres?.forEach {
                if (it?.genreId == getGenreId())
                    binding.genreTypeTv.text = it?.genreName
            }
        }
        binding.genresLayout.setOnClickListener {
            val genresDF = GenresDialogFragment()
            genresDF.setListener {
                genres?.forEach { genre ->
                    if (genre?.genreId == it) {
                        setGenreId(it)
                        binding.genreTypeTv.text = genre.genreName
                    }
                }
            }
            val args = Bundle()
            args.putSerializable("genres", genres)
            // Genres and countries both pass the current ID under lastCheckedID, each in its own
            // Bundle.
            args.putInt("lastCheckedID", getGenreId())
            genresDF.arguments = args
            genresDF.show(parentFragmentManager, "GenresDialog")
        }
    }

    /**
     * Countries follow the genre pattern, matched by countryId, with -1 leaving the text as it
     * was.
     */
    private fun bindCountries(countries: ArrayList<FilterDataModel.Country>?) {
        if (getCountryId() != -1) {
            countries?.forEach {
                if (it?.countryId == getCountryId())
                    binding.countryTv.text = it?.countryName
            }
        }
        binding.countriesLayout.setOnClickListener {
            val countriesDF = CountriesDialogFragment()
            countriesDF.setListener {
                countries?.forEach { country ->
                    if (country?.countryId == it) {
                        setCountryId(it)
                        binding.countryTv.text = country.countryName
                    }
                }
            }
            val args = Bundle()
            args.putSerializable("countries", countries)
            args.putInt("lastCheckedID", getCountryId())
            countriesDF.arguments = args
            countriesDF.show(parentFragmentManager, "CountriesDialog")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindYears(years: FilterDataModel.Years?) {
        if (getYearFrom() != -1)
            binding.fromYearTv.text = getString(R.string.from) + " " + getYearFrom()
        else binding.fromYearTv.text = getString(R.string.from) + " " + years?.yearFrom.toString()
        if (getYearTo() != -1)
            binding.toYearTv.text = getString(R.string.to) + " " + getYearTo()
        else binding.toYearTv.text = getString(R.string.to) + " " + years?.yearTo
        binding.yearsLayout.setOnClickListener {
            val yearsDF = SelectYearDialogFragment()
            val args = Bundle()
            args.putInt("yearFrom", getYearFrom())
            args.putInt("yearTo", getYearTo())
            args.putInt("minYear", years?.yearFrom ?: -1)
            args.putInt("maxYear", years?.yearTo ?: -1)
            yearsDF.arguments = args
            // The picker reports both ends together, and they are stored and shown exactly as
            // given.
            yearsDF.setOnYearSelectedListener { yearFrom, yearTo ->
                setYearFrom(yearFrom)
                setYearTo(yearTo)
                binding.fromYearTv.text = getString(R.string.from) + " " + yearFrom
                binding.toYearTv.text = getString(R.string.to) + " " + yearTo
            }
            yearsDF.show(parentFragmentManager, "SelectYearDialog")
        }
    }

    /**
     * This replaces any earlier callback, and only the last one set is invoked on Apply.
     */
    fun setListener(listener: (RequestContentFilterModel) -> Unit) {
        this.listener = listener
    }

    /**
     * Each getter and setter forwards to one fixed view model field; for example, get3d and set3d
     * both use selectedSort. The same field therefore backs a choice across emissions, picker
     * callbacks and reset.
     */
    private fun get3d(): Int = viewModel.selectedSort
    private fun get4k(): Int = viewModel.selectedSubtitle
    private fun getHd(): Int = viewModel.selectedLanguage

    private fun set3d(value: Int) { viewModel.selectedSort = value }
    private fun set4k(value: Int) { viewModel.selectedSubtitle = value }
    private fun setAudioTrack(value: String) { viewModel.yearName = value }
    private fun setCountryId(value: Int) { viewModel.selectedCountry = value }
    private fun setGenreId(value: Int) { viewModel.selectedQuality = value }
    private fun setHd(value: Int) { viewModel.selectedLanguage = value }
    private fun setLabel(value: String) { viewModel.qualityName = value }
    private fun setPaymentType(value: String) { viewModel.countryName = value }
    private fun setRateSort(value: String) { viewModel.genreName = value }
    private fun setYearFrom(value: Int) { viewModel.selectedGenre = value }
    private fun setYearTo(value: Int) { viewModel.selectedYear = value }

    private fun getAudioTrack(): String = viewModel.yearName
    private fun getCountryId(): Int = viewModel.selectedCountry
    private fun getGenreId(): Int = viewModel.selectedQuality
    private fun getLabel(): String = viewModel.qualityName
    private fun getPaymentType(): String = viewModel.countryName
    private fun getRateSort(): String = viewModel.genreName
    private fun getYearFrom(): Int = viewModel.selectedGenre
    private fun getYearTo(): Int = viewModel.selectedYear
}
