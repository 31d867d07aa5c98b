/*
 * Shows the films linked to one person as rows of cards, one row per role that has any films.
 * onCreate reads the person, module id and current movie id from the starting intent and prepares
 * the window background. It then builds a PersonPresenterImpl that loads the person by id. The
 * presenter's results come back through the PersonView callbacks, and each non-empty list is
 * appended as a ListRow to rowsAdapter. Clicking a card either closes this screen or opens movie
 * details, depending on currentMovieId.
 */
package uz.i_tv.tvlib.ui.person

import android.os.Bundle
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.k_2
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import personview.PersonView
import uz.i_tv.core_old.model.MoviePreview
import uz.i_tv.core_old.model.Person
import uz.i_tv.core_old.utils.MessageUtil
import uz.i_tv.tvlib.ui.details.movie_details.MovieDetailsTVActivity_
import persondata.PersonRepository
import personpresenter.PersonPresenter
import personpresenter.PersonPresenterImpl
import cards.MoviePresenter
import res.StringRes
import res.ThemeColors

class PersonTVFragment : k_2(), PersonView {
    private var person: Person? = null

    var moduleId: Int? = null
        private set

    var currentMovieId: Int? = null
        private set

    private lateinit var mBackgroundManager: BackgroundManager
    private lateinit var rowsAdapter: ArrayObjectAdapter
    private lateinit var mAdapter: ArrayObjectAdapter
    private var presenter: PersonPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            this.person = requireActivity().getIntent().getSerializableExtra("person") as Person?
            this.moduleId = requireActivity().getIntent().getIntExtra("moduleId", -1)
            // getIntExtra returns its default when an extra is missing, so without these extras
            // moduleId is -1 and currentMovieId is 0, not null.
            this.currentMovieId = requireActivity().getIntent().getIntExtra("currentMovieId", 0)
        }

        setupBackground()
        setupAdapters()
        // With no person in the intent, nothing is loaded and no rows are ever added, so the
        // screen stays empty.
        if (person != null) {
            presenter = PersonPresenterImpl(this, PersonRepository(activity))
            presenter!!.loadPerson(person!!.id)
        }
    }

    private fun setupBackground() {
        mBackgroundManager = BackgroundManager.getInstance(activity)
        mBackgroundManager.attach(requireActivity().getWindow())
    }

    private fun setupAdapters() {
        // rowsAdapter starts empty here; rows only arrive later, from the show callbacks below.
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

        U2(ItemClickListener())
    }

    override fun onResume() {
        super.onResume()
        mBackgroundManager.t(androidx.core.content.a_2.d(requireActivity(), ThemeColors.background))
    }

    override fun showError(message: String) {
        activity?.let {
            MessageUtil.showError(message, it)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showContent() {
    }

    override fun hideContent() {
    }


    override fun showDirectors(listDirector: ArrayList<MoviePreview>) {
        // An empty list adds no row, so a role with no films is left out of the screen entirely.
        if (listDirector.isNotEmpty()) {
            addMovieRow(0, getString(StringRes.directorr), listDirector)
        }
    }

    override fun showActors(listActors: ArrayList<MoviePreview>) {
        if (listActors.isNotEmpty()) {
            addMovieRow(1, getString(StringRes.actor), listActors)
        }
    }

    override fun showProducers(listProducers: ArrayList<MoviePreview>) {
        if (listProducers.isNotEmpty()) {
            // The number is only the header id; rows appear in the order these callbacks run,
            // because addMovieRow always appends at the end.
            addMovieRow(3, getString(StringRes.producer), listProducers)
        }
    }

    override fun showScenarists(listScenarists: ArrayList<MoviePreview>) {
        if (listScenarists.isNotEmpty()) {
            addMovieRow(2, getString(StringRes.scenarist), listScenarists)
        }
    }

    private fun addMovieRow(id: Int, name: String, list: ArrayList<MoviePreview>) {
        // When the fragment has no activity, the row is dropped.
        activity ?: return
        val header = HeaderItem(id.toLong(), name)
        // Each row gets a fresh adapter, so mAdapter ends up holding only the last row's items.
        mAdapter = ArrayObjectAdapter(MoviePresenter(activity))
        mAdapter.addAll(0, list)
        rowsAdapter.add(rowsAdapter.size(), ListRow(header, mAdapter))
        I2(rowsAdapter)
    }

    private inner class ItemClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder, o: Any?,
            rowViewHolder: RowPresenter.ViewHolder, row: Row
        ) {
            if (o == null) return
            // The cast holds because addMovieRow only ever adds MoviePreview lists to the rows.
            o as MoviePreview
            val id = o.id
            // Clicking the movie this screen was opened from goes back to it
            if (currentMovieId != null && id == currentMovieId && activity != null) {
                requireActivity().finish()
            } else {
                // Any other card opens details for the clicked movie and passes along this
                // screen's moduleId.
                MovieDetailsTVActivity_.getIntentBuilder(activity).a("movieId", id).b("moduleId", moduleId).e()
            }
        }

    }
}
