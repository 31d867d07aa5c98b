/*
 * Runs the TV search screen. Typed or spoken queries go to MainSearchPresenterImpl, and results
 * come back through the SearchView callbacks as rows of cards in rowsAdapter, which the base
 * fragment reads through getResultsAdapter. The same items are also kept in one flat list,
 * allItems, in row order. A click records the item and its index in that list, and for clips the
 * presenter is asked first. The later callbacks openSelectedItem and onVideoSelected act on that
 * stored selection, so they depend on a click having come before them.
 */
package uz.i_tv.tvlib.ui.search

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import uz.i_tv.core_old.model.Album
import uz.i_tv.core_old.model.ClipPreview
import uz.i_tv.core_old.model.ClipWrapper
import uz.i_tv.core_old.model.ConcertPreview
import uz.i_tv.core_old.model.MoviePreview
import uz.i_tv.core_old.model.OnlineMovie
import uz.i_tv.core_old.model.Playlist
import uz.i_tv.core_old.model.SearchItem
import uz.i_tv.core_old.model.VideoFile
import uz.i_tv.core_old.utils.AppTypeSwitcher
import uz.i_tv.core_old.utils.MessageUtil
import uz.i_tv.tvlib.media.MusicPlaybackActivity_
import uz.i_tv.tvlib.player.ClipPlayerActivity_
import uz.i_tv.tvlib.ui.concert.ConcertDetailsTVActivity_
import uz.i_tv.tvlib.ui.details.movie_details.MovieDetailsTVActivity_
import uz.i_tv.tvlib.ui.details.online_movie_details.OnlineMovieDetailsTVActivity_
import subscription.SubscriptionDialog
import cards.MoviePresenter
import searchdata.SearchApi
import videoloader.VideoLoaderImpl
import router.TelevisionRouter
import searchpresenter.MainSearchPresenter
import searchpresenter.MainSearchPresenterImpl
import searchview.SearchView

class MainSearchTVFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider, OnItemViewClickedListener,
    SearchView {
    /**
     * Holds one ListRow per result group; it is cleared and refilled on each new result set.
     */
    private var rowsAdapter: ArrayObjectAdapter? = null
    private var rowAdapter: ArrayObjectAdapter? = null
    private var presenter: MainSearchPresenter? = null
    private var query: String? = null

    /**
     * Flat list of every card across all rows, in display order; selectedIndex points into it.
     */
    private var allItems: ArrayList<Any?>? = null
    private var selectedItem: Any? = null

    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The second argument turns the focus dimmer off for the result rows.
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter(1,false))

        allItems = ArrayList()

         presenter = MainSearchPresenterImpl(this,
             SearchApi(activity),
             VideoLoaderImpl(requireActivity()),
             TelevisionRouter(requireActivity()))

        setSearchResultProvider(this)

        setOnItemViewClickedListener(this)
    }

    override fun getResultsAdapter(): ObjectAdapter? {
        return rowsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Voice input starts the recognizer with request code 0x10, which onActivityResult
        // matches. If the device has no recognizer, the exception is swallowed and only typing
        // works.
        setSpeechRecognitionCallback {
            try {
                startActivityForResult(recognizerIntent, 0x10)
            } catch (e: ActivityNotFoundException) {
                // no speech recognizer available
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showSearchResults(data: ArrayList<SearchItem>) {
        // Rows are rebuilt for every result set. allItems is cleared here too, so it holds only
        // the items of the current result set.
        rowsAdapter!!.clear()
        allItems!!.clear()
        for (search in data) {
            rowAdapter = ArrayObjectAdapter(MoviePresenter(activity))
            // Only groups with module id 2, 3 or 15 produce a row. A group with any other id is
            // skipped, though a rowAdapter is still created for it.
            when (search.module_id) {
                2 -> {
                    val listMovie = ArrayList<Any>()
                    for (movie in search.items) {
                        val moviePreview = MoviePreview(movie)
                        // Each card carries its group's module id, which is passed on later when
                        // the card is opened.
                        moviePreview.moduleId = search.module_id
                        listMovie.add(moviePreview)
                    }
                    // Items go into allItems in the same order as the row, so flat indexes follow
                    // on-screen order across rows.
                    allItems!!.addAll(listMovie)

                    rowAdapter!!.addAll(rowAdapter!!.size(), listMovie)
                    val header = HeaderItem(search.title)
                    rowsAdapter!!.add(ListRow(header, rowAdapter))
                }
                3 -> {
                    val listClip = ArrayList<Any>()
                    for (clipPreview in search.items) {
                        val clip = ClipPreview(clipPreview)
                        clip.moduleId = search.module_id
                        listClip.add(clip)
                    }
                    allItems!!.addAll(listClip)

                    rowAdapter!!.addAll(rowAdapter!!.size(), listClip)
                    val headerClip = HeaderItem(search.title)
                    rowsAdapter!!.add(ListRow(headerClip, rowAdapter))
                }
                15 -> {
                    val listOnlineMovie = ArrayList<Any>()
                    for (movie in search.items) {
                        val onlineMovie = OnlineMovie(movie)
                        onlineMovie.moduleId = search.module_id
                        listOnlineMovie.add(onlineMovie)
                    }
                    allItems!!.addAll(listOnlineMovie)

                    rowAdapter!!.addAll(rowAdapter!!.size(), listOnlineMovie)
                    val headerMovie = HeaderItem(search.title)
                    rowsAdapter!!.add(ListRow(headerMovie, rowAdapter))
                }
            }
        }
    }

    override fun onQueryTextChange(newQuery: String): Boolean {
        MainSearchTVActivity.setSearchActive(true)
        // A search starts only at three characters: "ab" sends nothing and "abc" sends a search.
        // The search flag above is set either way.
        if (newQuery.length > 2) {
            query = newQuery
            presenter?.search(newQuery)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting adds nothing, since searches already run as the text changes.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0x10 && resultCode == Activity.RESULT_OK) {
            // The recognized text is put into the search box and submitted.
            setSearchQuery(data, true)
        }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?, item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?, row: Row?
    ) {
        // indexOf compares with equals, so if two cards are equal, the first one's index is kept.
        selectedIndex = allItems!!.indexOf(item)
        selectedItem = item
        when (item) {
            is MoviePreview -> {
                MovieDetailsTVActivity_.getIntentBuilder(activity).a("movieId", item.getId()).a("moduleId", item.getModuleId()).e()
            }
            is ClipPreview -> {
                // Clips are not opened here. The presenter gets the clip's module id and id, and
                // the fragment acts later through the SearchView callbacks using the stored
                // selection.
                presenter!!.openClipInfo(item.getModuleId(), item.getId())
            }
            is OnlineMovie -> {
                OnlineMovieDetailsTVActivity_.getIntentBuilder(activity).a("movieId", item.getId()).a("moduleId", item.getModuleId()).e()
            }
        }
    }

    override fun openSelectedItem() {
        when (selectedItem) {
            is ConcertPreview-> {
                // A concert opens only when its params report it as live; otherwise the call does
                // nothing.
                if (((selectedItem as ConcertPreview).getParams()).isLive()) {
                    ConcertDetailsTVActivity_.builder(activity).a("concertId", (selectedItem as ConcertPreview)
                        .getId())
                        .a("moduleId", (selectedItem as ConcertPreview).getModuleId())
                        .e()
                }
            }
            is Album -> {
                val intent = Intent(activity, MusicPlaybackActivity_::class.java)
                val album: Album? = selectedItem as Album?
                val playlist = Playlist(album!!)
                // The album is wrapped as a Playlist and sent with module id 5.
                startActivity(intent.putExtra("playlist", playlist).putExtra("moduleId", 5))
            }
            is ClipPreview -> {
                // Playback goes through the presenter with the clip's file id, module id and id,
                // plus the app type found for this activity.
                presenter!!.playClip((selectedItem as ClipPreview).getFileId(), (selectedItem as ClipPreview).getModuleId(), (selectedItem as ClipPreview).getId(), AppTypeSwitcher.getAppType(
                    activity
                ))
            }
        }
    }

    override fun onVideoSelected(videoFile: VideoFile) {
        if (selectedItem is ClipPreview) {
            val item = selectedItem as ClipPreview
            // The fetched URL is stored on the selected clip, and the clip is written back at
            // selectedIndex, so the list passed to the player carries it.
            item.files.setVideoUrl(videoFile.videoUrl)
            allItems!![selectedIndex]  = item
            val intent = Intent(activity, ClipPlayerActivity_::class.java)
            intent.putExtra("content_id", item.getId())
            intent.putExtra("fileId", videoFile.fileId)
            // The player gets the whole flat list and the index. For example, with four films in
            // the first row, clicking the second clip of the next row gives index 5, and the list
            // still holds the films too.
            intent.putExtra("clipWrapper", ClipWrapper(selectedIndex,allItems))
            intent.putExtra("moduleId",item.getModuleId())
            startActivity(intent)
        }
    }

    override fun showMessage(msg: String) {
        MessageUtil.showMessage(msg, activity)
    }

    override fun showSubscription(subscriptionType: String) {
        SubscriptionDialog(activity).show(subscriptionType)
    }

    companion object
}
