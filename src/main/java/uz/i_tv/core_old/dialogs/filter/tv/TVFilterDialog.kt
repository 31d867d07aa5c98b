/*
 * Shows a full-screen TV filter dialog that loads filter options for one module through a
 * presenter. The user picks country, genre, label, year range and rating from a separate list
 * dialog, and the choices go to a listener. onViewCreated asks the presenter for data, and
 * showFilters stores the option lists and calls bindFilters to fill in or hide the buttons. Each
 * picker callback turns the chosen index back into an entry of the matching list, so the name
 * arrays and the lists must keep the same order. All view lookups go through getCachedView, whose
 * cache is emptied in onDestroyView.
 */
package uz.i_tv.core_old.dialogs.filter.tv

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import res.LayoutIds
import res.StringIds
import res.ViewIds
import filter.FilterDataSource
import filter.FilterPresenter
import filter.FilterPresenterImpl
import filter.FilterView
import listener.FilterListener
import uz.i_tv.core_old.model.Filters
import uz.i_tv.core_old.model.KeyValueObject
import uz.i_tv.core_old.model.YearsFilterUtil
import uz.i_tv.core_old.utils.Util

/**
 * Acts as its own click listener for every button and as the view side of the filter presenter.
 */
class TVFilterDialog : DialogFragment(), View.OnClickListener, FilterView {

    /**
     * Read from the fragment arguments on first use. requireArguments throws if the dialog was
     * created without arguments, so a caller must put moduleId there before the presenter is first
     * touched.
     */
    private val moduleId: Int by lazy { requireArguments().getInt("moduleId") }
    /**
     * Built lazily so that the activity and moduleId are available. The first access is
     * presenter.getFilters() in onViewCreated.
     */
    private val presenter: FilterPresenter by lazy { FilterPresenterImpl(this, FilterDataSource(requireActivity(), moduleId)) }
    /**
     * Null means no choice for that filter, and apply then sends "0" as its id.
     */
    private var selectedCountry: KeyValueObject? = null
    private var selectedGenre: KeyValueObject? = null
    private var selectedLabel: KeyValueObject? = null
    private var selectedYearFrom: KeyValueObject? = null
    private var selectedYearTo: KeyValueObject? = null
    /**
     * Toggle states use -1 for off and 1 for on. They are set from each button's isChecked in
     * onClick and reset to -1 by resetFilters.
     */
    private var firstToggleState: Int = -1
    private var secondToggleState: Int = -1
    private var thirdToggleState: Int = -1
    /**
     * The rating picker sets this pair from the chosen entry's id, so at most one of them is 1.
     * The pair 0/0 means no rating was chosen.
     */
    private var imdbRating: Int = 0
    private var kinopoiskRating: Int = 0

    private var filtersListener: FilterListener? = null
    /**
     * Holds the most recently shown picker so its selection callback can dismiss it.
     */
    private var guidedDialog: FilterTvGuidedDialog? = null
    /**
     * Option lists from the last showFilters call. The picker callbacks index into them with the
     * position chosen in the matching name array.
     */
    private var countries: List<KeyValueObject>? = null
    private var genres: List<KeyValueObject>? = null
    private var labels: List<KeyValueObject>? = null
    private var years: List<KeyValueObject>? = null
    private var ratings: List<KeyValueObject>? = null
    /**
     * Display names in the same order as the lists above. They are assigned only in bindFilters,
     * so reading them before that throws.
     */
    private lateinit var countryNames: Array<String>
    private lateinit var genreNames: Array<String>
    private lateinit var labelNames: Array<String>
    private lateinit var yearFromOptions: Array<String>
    private lateinit var yearToOptions: Array<String>
    private lateinit var ratingOptions: Array<String>

    /**
     * Maps view ids to found views. Only non-null results are stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // region Dialog-specific methods (Fragment-based)
    private fun bindFilters(
        countries: Array<String>,
        genres: Array<String>,
        labels: Array<String>,
        years: Array<String>,
        ratings: Array<String>
    ) {
        // yearFromOptions and yearToOptions get the same array, so both year pickers offer the
        // same choices and index into the same years list.
        countryNames = countries
        genreNames = genres
        yearFromOptions = years
        yearToOptions = years
        labelNames = labels
        ratingOptions = ratings

        // A list with one entry or none leaves nothing to choose, so its button is hidden.
        if (countryNames.size <= 1)
            (getCachedView(ViewIds.country_button) as TVButton).visibility = View.GONE
        if (genreNames.size <= 1)
            (getCachedView(ViewIds.genre_button) as TVButton).visibility = View.GONE
        // These modules offer neither label nor rating filters
        if (labelNames.size <= 1 || moduleId == 12 || moduleId == 15 || moduleId == 6 || moduleId == 8 || moduleId == 4 || moduleId == 18)
            (getCachedView(ViewIds.label_button) as TVButton).visibility = View.GONE
        if (moduleId == 12 || moduleId == 15 || moduleId == 6 || moduleId == 8 || moduleId == 4 || moduleId == 18)
            (getCachedView(ViewIds.rating_button) as TVButton).visibility = View.GONE

        (getCachedView(ViewIds.genre_button) as TVButton).text = selectedGenre?.name ?: (getCachedView(ViewIds.genre_button) as TVButton).text
        (getCachedView(ViewIds.country_button) as TVButton).text = selectedCountry?.name ?: (getCachedView(ViewIds.country_button) as TVButton).text
        (getCachedView(ViewIds.label_button) as TVButton).text = selectedLabel?.name ?: (getCachedView(ViewIds.label_button) as TVButton).text
        (getCachedView(ViewIds.year_from_button) as TVButton).text = selectedYearFrom?.name ?: (getCachedView(ViewIds.year_from_button) as TVButton).text
        (getCachedView(ViewIds.year_to_button) as TVButton).text = selectedYearTo?.name ?: (getCachedView(ViewIds.year_to_button) as TVButton).text

        // Above, each picker button shows its earlier selection's name if one exists, else it
        // keeps its layout text. Here the rating text follows the flags: imdbRating 1 shows entry
        // 1, kinopoiskRating 1 shows entry 2, and otherwise entry 0 is shown. These match the ids
        // 0, 1 and 2 of the ratings list built in showFilters.
        if (imdbRating == 1) {
            (getCachedView(ViewIds.rating_button) as TVButton).text = ratingOptions[1]
        } else if (kinopoiskRating == 1) {
            (getCachedView(ViewIds.rating_button) as TVButton).text = ratingOptions[2]
        } else {
            (getCachedView(ViewIds.rating_button) as TVButton).text = ratingOptions[0]
        }

        (getCachedView(ViewIds.first_toggle_button) as TVButton).checkState = if (firstToggleState == -1) 1 else -1
        (getCachedView(ViewIds.second_toggle_button) as TVButton).checkState = if (secondToggleState == -1) 1 else -1
        (getCachedView(ViewIds.third_toggle_button) as TVButton).checkState = if (thirdToggleState == -1) 1 else -1
    }

    /**
     * Sets every selection and flag back to its starting value, then calls restoreDefaultStyle on
     * each filter button. Button text is not changed here.
     */
    private fun resetFilters() {
        selectedGenre = null
        selectedCountry = null
        // Unlike the other selections, the label goes back to the first label entry rather than
        // null, so apply still sends that entry's label. With no labels loaded it becomes null.
        selectedLabel = labels?.firstOrNull()
        selectedYearFrom = null
        selectedYearTo = null
        imdbRating = 0
        kinopoiskRating = 0
        firstToggleState = -1
        secondToggleState = -1
        thirdToggleState = -1

        (getCachedView(ViewIds.genre_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.country_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.label_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.year_from_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.year_to_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.rating_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.first_toggle_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.second_toggle_button) as TVButton).restoreDefaultStyle()
        (getCachedView(ViewIds.third_toggle_button) as TVButton).restoreDefaultStyle()
    }

    /**
     * Routes all twelve buttons to onClick. It is called right after presenter.getFilters() in
     * onViewCreated.
     */
    private fun setClickListeners() {
        (getCachedView(ViewIds.genre_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.country_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.label_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.year_from_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.year_to_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.rating_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.first_toggle_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.second_toggle_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.third_toggle_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.reset_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.apply_button) as TVButton).setOnClickListener(this)
        (getCachedView(ViewIds.close_button) as TVButton).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. The when matches on the clicked button's id.
        when (v!!.id) {

            ViewIds.genre_button -> { // Genre button
                // The callback gets the chosen name and its index. The name becomes the button
                // text and the index selects the entry in genres.
                showFilterGuidedDialog(
                    getString(StringIds.all_genres),
                    getString(StringIds.choose_genre),
                    genreNames
                ) { data, index ->
                    (getCachedView(ViewIds.genre_button) as TVButton).text = data

                    // This works because genreNames was mapped from genres in order, so index 2 of
                    // the names is genres[2].
                    selectedGenre = genres!![index]
                    guidedDialog?.dismiss()
                }
            }

            ViewIds.country_button -> { // Country button
                showFilterGuidedDialog(
                    getString(StringIds.all_country),
                    getString(StringIds.choose_country),
                    countryNames
                ) { data, index ->
                    (getCachedView(ViewIds.country_button) as TVButton).text = data

                    // Same index mapping as for genres, here between countryNames and countries.
                    selectedCountry = countries!![index]
                    guidedDialog?.dismiss()
                }
            }

            ViewIds.label_button -> { // Label button
                showFilterGuidedDialog(
                    getString(StringIds.all_labels),
                    getString(StringIds.choose_label),
                    labelNames
                ) { data, index ->
                    (getCachedView(ViewIds.label_button) as TVButton).text = data

                    // The label index maps back into labels, so labelNames must keep the order of
                    // labels.
                    selectedLabel = labels!![index]
                    guidedDialog?.dismiss()
                }
            }

            ViewIds.year_from_button -> { // Year from button
                showFilterGuidedDialog(
                    getString(StringIds.all_year_from),
                    getString(StringIds.choose_year_from),
                    yearFromOptions
                ) { data, index ->
                    (getCachedView(ViewIds.year_from_button) as TVButton).text = data

                    // Indexes the shared years list, which also backs the year-to picker.
                    selectedYearFrom = years!![index]
                    guidedDialog?.dismiss()
                }
            }


            ViewIds.year_to_button -> { // Year to button
                showFilterGuidedDialog(
                    getString(StringIds.all_year_to),
                    getString(StringIds.choose_year_to),
                    yearToOptions
                ) { data, index ->
                    (getCachedView(ViewIds.year_to_button) as TVButton).text = data

                    selectedYearTo = years!![index]
                    guidedDialog?.dismiss()
                }
            }

            ViewIds.rating_button -> { // Rating button
                showFilterGuidedDialog(
                    getString(StringIds.all_rating),
                    getString(StringIds.choose_rating),
                    ratingOptions
                ) { data, index ->
                    (getCachedView(ViewIds.rating_button) as TVButton).text = data

                    // The id of the chosen rating entry, not its index, sets the flags: 0 clears
                    // both, 1 sets only imdbRating and 2 sets only kinopoiskRating.
                    when (ratings!![index].id) {
                        0 -> {
                            imdbRating = 0
                            kinopoiskRating = 0
                        }

                        1 -> {
                            imdbRating = 1
                            kinopoiskRating = 0
                        }

                        2 -> {
                            imdbRating = 0
                            kinopoiskRating = 1
                        }
                    }
                    guidedDialog?.dismiss()
                }
            }

            // Checkbox buttons
            ViewIds.first_toggle_button ->
                firstToggleState = if ((getCachedView(ViewIds.first_toggle_button) as TVButton).isChecked()) 1 else -1

            // Like the first toggle, this reads the button's checked state after the click and
            // stores 1 if checked and -1 otherwise.
            ViewIds.second_toggle_button ->
                secondToggleState = if ((getCachedView(ViewIds.second_toggle_button) as TVButton).isChecked()) 1 else -1

            ViewIds.third_toggle_button ->
                thirdToggleState = if ((getCachedView(ViewIds.third_toggle_button) as TVButton).isChecked()) 1 else -1

            // Only clears the state; the dialog stays open.
            ViewIds.reset_button ->
                resetFilters()

            ViewIds.apply_button -> {
                // Ids are sent as strings, and an unset selection sends "0". Without a listener
                // nothing is sent, but the dialog still closes.
                val listener = filtersListener
                listener?.onFiltersSelected(
                    selectedCountry?.id?.toString() ?: "0",
                    selectedGenre?.id?.toString() ?: "0",
                    firstToggleState.toString(),
                    thirdToggleState.toString(),
                    secondToggleState.toString(),
                    imdbRating.toString(),
                    kinopoiskRating.toString(),
                    selectedYearFrom?.id?.toString() ?: "0",
                    selectedYearTo?.id?.toString() ?: "0",
                    selectedLabel?.label ?: ""
                )
                dismiss()
            }

            ViewIds.close_button ->
                dismiss()

        }
    }

    /**
     * Must be set before apply is pressed for the choices to reach anyone.
     */
    fun setFiltersListener(listener: FilterListener) {
        filtersListener = listener
    }

    private fun showFilterGuidedDialog(
        title: String,
        subtitle: String,
        data: Array<String>,
        callback: (String, Int) -> Unit
    ) {
        // A new picker is created on every click and replaces the reference in guidedDialog.
        guidedDialog = FilterTvGuidedDialog()
        val bundle = Bundle()
        // Title, subtitle and option names reach the picker through its arguments under these
        // keys.
        bundle.putString("filter_title", title)
        bundle.putString("filter_subtitle", subtitle)
        bundle.putStringArray("filter_data", data)
        guidedDialog?.arguments = bundle
        guidedDialog?.setOnItemSelectedListener(callback)
        // Shown on the fragment manager under a fixed tag.
        guidedDialog?.show(requireFragmentManager(), "FilterTvGuidedDialog")
    }
    // endregion


    // region DialogFragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen, title-less theme is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 21 and up inflate dialog_tv_filter, and older versions inflate the legacy layout.
        val dialogView: View = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> inflater.inflate(
                LayoutIds.dialog_tv_filter,
                container,
                false
            )

            else -> inflater.inflate(LayoutIds.dialog_tv_filter_legacy, container, false)
        }

        // Only on API 21 and up is the activity's root view passed to Util.blurContent along with
        // the new dialog view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val rootView = requireActivity().findViewById<View>(android.R.id.content).rootView
            Util.blurContent(requireActivity(), dialogView, rootView)
        }
        return dialogView
    }
    // endregion

    // region FilterView
    override fun showLoading() {
        // Returns early while the fragment is hidden. Otherwise it swaps the filter rows for the
        // progress bar.
        if (isHidden) return
        (getCachedView(ViewIds.progress_bar) as ProgressBar).visibility = View.VISIBLE
        (getCachedView(ViewIds.filters_container) as LinearLayout).visibility = View.GONE
    }

    override fun hideLoading() {
        // Both views are checked first, so a call after the view is gone does nothing.
        if (getCachedView(ViewIds.progress_bar) == null) return
        if (getCachedView(ViewIds.filters_container) == null) return
        (getCachedView(ViewIds.progress_bar) as ProgressBar).visibility = View.GONE
        (getCachedView(ViewIds.filters_container) as LinearLayout).visibility = View.VISIBLE
    }

    override fun showFilters(filters: Filters?) {
        // Results that arrive once the view is gone are ignored.
        if (!isAdded || view == null) return
        // A null result shows a short toast and leaves the buttons unbound.
        if (filters == null) {
            Toast.makeText(requireActivity(), "Filter data is Empty", Toast.LENGTH_SHORT).show()
            return
        }

        // Countries, genres and labels come from the loaded data, while years and ratings are
        // built locally.
        countries = filters.countries
        genres = filters.genres
        labels = filters.labels
        years = YearsFilterUtil.getYears(requireActivity())
        // The ids 0, 1 and 2 are the values that the rating callback and bindFilters rely on.
        ratings = listOf(
            KeyValueObject(0, getString(StringIds.all_rating)),
            KeyValueObject(1, "IMDB"),
            KeyValueObject(2, "Kinopoisk")
        )

        // Names are mapped in list order, so a picker index leads back to the same list entry.
        bindFilters(
            countries!!.map { it.name }.toTypedArray(),
            genres!!.map { it.name }.toTypedArray(),
            labels!!.map { it.name }.toTypedArray(),
            years!!.map { it.name }.toTypedArray(),
            ratings!!.map { it.name }.toTypedArray()
        )
        (getCachedView(ViewIds.filters_container) as LinearLayout).requestFocus()
    }

    /**
     * Shows the message and closes the dialog. It is skipped if the fragment is no longer
     * attached.
     */
    override fun showError(errorMessage: String?) {
        if (!isAdded) return
        Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG).show()
        dismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access creates the presenter and asks it for the filters before the click
        // listeners are attached.
        presenter.getFilters()
        setClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so lookups after a new view is created do not return views from the
        // destroyed one.
        clearViewCache()
    }

    // Clean up view cache when view is destroyed
    fun clearViewCache() {
        viewCache.clear()
    }

    // Looks a view up once and caches it by id
    fun getCachedView(viewId: Int): View? {
        // A cache hit returns at once. A miss searches the current view.
        val cachedView = viewCache[viewId]
        if (cachedView != null) {
            return cachedView
        }

        val foundView = view?.findViewById<View>(viewId)
        // Null results are not cached, so a later call searches again. With no view present it
        // returns null.
        if (foundView != null) {
            viewCache[viewId] = foundView
        }
        return foundView
    }
    // endregion
}
