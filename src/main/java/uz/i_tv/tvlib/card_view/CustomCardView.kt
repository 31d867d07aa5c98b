/*
 * A reusable Leanback card that inflates one layout and reshapes it for whichever content model is
 * handed to setObject. setObject dispatches on the runtime type to a per-type setter. Each setter
 * sizes the poster through setMainImageDimensions, fills the title and year, toggles the quality
 * badges and studio logo, and loads the image with Glide. The child views are looked up once in
 * init and then reused. Visibility and text-size changes stay in place between calls, so each
 * setter only changes the parts it sets itself.
 */
package uz.i_tv.tvlib.card_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.leanback.widget.BaseCardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import transformations.PosterTransformation
import tvlib.R
import uz.i_tv.core_old.CoreApp
import uz.i_tv.core_old.model.Album
import uz.i_tv.core_old.model.ClipPreview
import uz.i_tv.core_old.model.ConcertPreview
import uz.i_tv.core_old.model.MoviePreview
import uz.i_tv.core_old.model.OnlineMovie
import uz.i_tv.core_old.model.Playlist
import uz.i_tv.core_old.model.PressPreview
import uz.i_tv.core_old.model.Seria
import uz.i_tv.core_old.model.Singer
import uz.i_tv.core_old.model.TVChannelPreviewNew
import uz.i_tv.core_old.utils.AppTypeSwitcher

/**
 * Keeps the class and its name when code shrinking runs, as androidx.annotation.Keep requires.
 */
@Keep
class CustomCardView(context: Context) : BaseCardView(context) {

    /**
     * This is the context Glide uses in setPoster; setSeria uses the View's own context property
     * instead.
     */
    private var mContext = context

    private var appType: CoreApp.AppType = AppTypeSwitcher.getAppType(mContext)

    private var tvTitle: TextView

    private var tvYear: TextView
    private var ivPoster: ImageView

    private var cv3d: CardView
    private var cvHD: CardView
    private var cvNew: CardView
    private var cvIsFree: CardView
    private var cv4k: CardView

    private var tvIsFree: TextView
    private var tvNew: TextView
    private var tvHD: TextView
    private var tv3d: TextView
    private var tv4k: TextView

    private var flStudioLabel: FrameLayout

    private var llTextWrapper: LinearLayout

    /**
     * Holds the last object passed to setObject, whatever its type.
     */
    private var dataObject: Any? = null

    private var titlePosterWrapper: RelativeLayout

    private var progressBar: ProgressBar

    /**
     * Inflating with this as the root attaches the layout to the card itself. Every non-null view
     * field must be assigned here, before any setter can run.
     */
    init {
        val layout = LayoutInflater.from(getContext()).inflate(R.layout.custom_card_view, this)

        tvTitle = layout.findViewById(R.id.tvTitle)

        tvYear = layout.findViewById(R.id.tvYear)
        ivPoster = layout.findViewById(R.id.ivPoster)

        cv3d = layout.findViewById(R.id.cv3d)
        cvHD = layout.findViewById(R.id.cvHD)
        cvNew = layout.findViewById(R.id.cvNew)
        cvIsFree = layout.findViewById(R.id.cvIsFree)
        cv4k = layout.findViewById(R.id.cv4k)

        tvIsFree = layout.findViewById(R.id.tvIsFree)
        tvNew = layout.findViewById(R.id.tvNew)
        tvHD = layout.findViewById(R.id.tvHD)
        tv3d = layout.findViewById(R.id.tv3d)
        tv4k = layout.findViewById(R.id.tv4k)

        // The field is bound to the layout id fnStudioLabel, which is the frame holding the studio
        // logo images.
        flStudioLabel = layout.findViewById(R.id.fnStudioLabel)

        llTextWrapper = layout.findViewById(R.id.llTextWrapper)

        titlePosterWrapper = layout.findViewById(R.id.titlePosterWrapper)

        progressBar = layout.findViewById(R.id.progressBar)
    }

    /**
     * The object is stored first, then routed by its runtime type. A type matching no branch is
     * stored but leaves every view as it was.
     */
    fun setObject(dataObject: Any) {
        this.dataObject = dataObject
        when (dataObject) {
            is TVChannelPreviewNew -> setChannel(dataObject)
            is Singer -> setSinger(dataObject)
            is ClipPreview -> setClip(dataObject)
            is PressPreview -> setPress(dataObject)
            is Album -> setAlbum(dataObject)
            is MoviePreview -> setMovie(dataObject)
            is OnlineMovie -> setOnlineMovie(dataObject)
            is Seria -> setSeria(dataObject)
            is ConcertPreview -> setConcert(dataObject)
            is Playlist -> setPlaylist(dataObject)
        }
    }

    /**
     * TextView.textSize is in scaled pixels. Only the clip and non-live concert paths call this,
     * and nothing here restores larger sizes afterwards.
     */
    private fun setParamsTextSmallSize() {
        tvIsFree.textSize = 10f
        tvHD.textSize = 10f
        tvNew.textSize = 10f
        tv3d.textSize = 10f
        tv4k.textSize = 10f
        tvTitle.textSize = 12f
        tvYear.textSize = 10f
    }

    /**
     * GONE removes the badge from layout, so the remaining badges close the gap; setHd, set3d,
     * set4k and setIsFree below work the same way.
     */
    private fun setNew(isNew: Boolean) {
        if (isNew) cvNew.visibility =
            View.VISIBLE else cvNew.visibility =
            View.GONE
    }

    private fun setHd(isHD: Boolean) {
        if (isHD) cvHD.visibility =
            View.VISIBLE else cvHD.visibility =
            View.GONE
    }

    private fun set3d(is3d: Boolean) {
        if (is3d) cv3d.visibility =
            View.VISIBLE else cv3d.visibility =
            View.GONE
    }

    private fun set4k(is4k: Boolean) {
        if (is4k) cv4k.visibility =
            View.VISIBLE else cv4k.visibility =
            View.GONE
    }

    private fun setIsFree(isFree: Boolean) {
        if (isFree) cvIsFree.visibility =
            View.VISIBLE else cvIsFree.visibility =
            View.GONE
    }

    /**
     * Making the text wrapper visible undoes the GONE that setConcert applies, so a card reused
     * after a concert shows its title again.
     */
    internal fun setTitle(text: String) {
        llTextWrapper.visibility = View.VISIBLE
        tvTitle.text = text
    }

    private fun setYear(year: String) {
        tvYear.text = year
    }

    /**
     * The decode size comes from the poster view's last laid-out width and height, not from the
     * layout params just set by setMainImageDimensions.
     */
    @SuppressLint("CheckResult")
    internal fun setPoster(url: String) {

        Glide.with(mContext)
            .load(url)
            .apply(
                RequestOptions()
                    .override(ivPoster.width, ivPoster.height)
            )
            .into(ivPoster)
    }

    /**
     * Loads a bundled drawable at the same size. Any Throwable is swallowed, so on failure the
     * previous image stays in place.
     */
    @SuppressLint("CheckResult")
    internal fun setPoster(resourceId: Int) {
        try {
            Glide.with(mContext)
                .load(resourceId)
                .apply(
                    RequestOptions()
                        .override(ivPoster.width, ivPoster.height)
                )
                .into(ivPoster)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Hides all five quality badges and the studio logo frame together.
     */
    private fun hideParamsCard() {
        cv3d.visibility = View.GONE
        cvHD.visibility = View.GONE
        cvIsFree.visibility = View.GONE
        cvNew.visibility = View.GONE
        cv4k.visibility = View.GONE
        flStudioLabel.visibility = View.GONE
    }

    /**
     * Channel cards set only size, title and poster, so badge visibility stays as earlier calls
     * left it.
     */
    private fun setChannel(tvcpn: TVChannelPreviewNew) {
        setMainImageDimensions(CHANNEL_CARD_WIDTH, CHANNEL_CARD_HEIGHT)
        setTitle(tvcpn.shortTitle)
        setPoster(tvcpn.files.posterUrl)
    }

    private fun setSinger(singer: Singer) {
        setMainImageDimensions(SINGER_CARD_WIDTH, SINGER_CARD_HEIGHT)
        setTitle(singer.shortTitle)
        setPoster(singer.poster)
    }

    /**
     * Clips use the small badge text and set every badge from params, and they never show a studio
     * logo.
     */
    private fun setClip(clip: ClipPreview) {
        setMainImageDimensions(VIDEO_CARD_WIDTH, VIDEO_CARD_HEIGHT)
        setParamsTextSmallSize()
        setPoster(clip.files.posterUrl)
        setTitle(clip.title)
        setYear(clip.yearString)
        setNew(clip.params.isNew)
        setHd(clip.params.isHd)
        set3d(clip.params.is3d)
        setIsFree(clip.params.isFree)
        set4k(clip.params.is4k)
        flStudioLabel.visibility = View.GONE
    }

    /**
     * The year goes through toString, so a numeric year shows as its digits.
     */
    private fun setPress(press: PressPreview) {
        setMainImageDimensions(VIDEO_CARD_WIDTH, VIDEO_CARD_HEIGHT)
        setTitle(press.shortTitle)
        setYear(press.year.toString())
        setPoster(press.poster_url)
        flStudioLabel.visibility = View.GONE
    }

    /**
     * The !! operators throw NullPointerException when the album has no name or no files.
     */
    private fun setAlbum(album: Album) {
        setMainImageDimensions(SINGER_CARD_WIDTH, SINGER_CARD_HEIGHT)
        setTitle(album.name!!)
        setYear(album.year.toString())
        setPoster(album.files!!.posterUrl)
        hideParamsCard()
    }

    /**
     * Playlists always show the bundled placeholder, not a remote poster.
     */
    private fun setPlaylist(playlist: Playlist) {
        setMainImageDimensions(SINGER_CARD_WIDTH, SINGER_CARD_HEIGHT)
        setTitle(playlist.name!!)
        setPoster(R.drawable.playlist_placeholder)
        flStudioLabel.visibility = View.GONE
    }

    /**
     * Movies use the full badge set plus the studio logo chosen by label.
     */
    private fun setMovie(movie: MoviePreview) {
        setMainImageDimensions(VIDEO_CARD_WIDTH, VIDEO_CARD_HEIGHT)
        setTitle(movie.title)
        setYear(movie.yearString)
        setPoster(movie.files.posterUrl)
        setNew(movie.params.isNew)
        setHd(movie.params.isHd)
        set3d(movie.params.is3d)
        setIsFree(movie.params.isFree)
        set4k(movie.params.is4k)
        // Known studios show their own logo; any other label hides the studio badge
        if (movie.label != null) {
            // A known label shows the studio frame with only its own logo visible.
            flStudioLabel.visibility = View.VISIBLE
            // All four logos are hidden first, so a reused card never shows a logo left over from
            // a previous movie.
            listOf(R.id.amediatekaLabel, R.id.megogoLabel, R.id.moretvLabel, R.id.startLabel)
                .forEach { flStudioLabel.findViewById<ImageView>(it).visibility = View.GONE }
            // For example, label "megogo" leaves the frame visible with only the megogo logo,
            // while an unknown label such as "other" hides the whole frame.
            when (movie.label) {
                "amediateka" -> flStudioLabel.findViewById<ImageView>(R.id.amediatekaLabel).visibility =
                    View.VISIBLE
                "megogo" -> flStudioLabel.findViewById<ImageView>(R.id.megogoLabel).visibility =
                    View.VISIBLE
                "moretv" -> flStudioLabel.findViewById<ImageView>(R.id.moretvLabel).visibility =
                    View.VISIBLE
                "start" -> flStudioLabel.findViewById<ImageView>(R.id.startLabel).visibility =
                    View.VISIBLE
                else -> flStudioLabel.visibility = View.GONE
            }
        } else {
            flStudioLabel.visibility = View.GONE
        }
    }

    /**
     * Online movies match the movie path but always hide the studio frame.
     */
    private fun setOnlineMovie(movie: OnlineMovie) {
        setMainImageDimensions(VIDEO_CARD_WIDTH, VIDEO_CARD_HEIGHT)
        setTitle(movie.title)
        setYear(movie.yearString)
        setPoster(movie.files.posterUrl)
        setNew(movie.params.isNew)
        setHd(movie.params.isHd)
        set3d(movie.params.is3d)
        setIsFree(movie.params.isFree)
        set4k(movie.params.is4k)
        flStudioLabel.visibility = View.GONE
    }

    /**
     * Episodes use a wide snapshot instead of a poster and clear every badge and the studio logo.
     */
    private fun setSeria(seria: Seria) {
        setMainImageDimensions(EPISODE_CARD_WIDTH, EPISODE_CARD_HEIGHT)
        hideParamsCard()
        setTitle(seria.title)
        // With a null snapshot URL no load starts, so the poster keeps whatever image it already
        // had.
        if (seria.files.snapshotUrl != null) {
            // When isOnline is true, the snapshot skips the disk cache, passes through
            // PosterTransformation with argument 10 and is decoded at a fixed 100 by 50. Otherwise
            // it goes through the plain setPoster path.
            if (AppTypeSwitcher.isOnline(context)) {
                Glide.with(context)
                    .load(seria.files.snapshotUrl)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .transform(PosterTransformation(context, 10))
                            .override(100, 50)
                    )
                    .into(ivPoster)
            } else {
                setPoster(seria.files.snapshotUrl)
            }
        }
        try {
            // Progress needs a non-zero duration and a positive position. For example, duration
            // 3600 and seconds 900 fill a quarter of the bar.
            if (seria.duration != 0 && seria.seconds > 0) {
                progressBar.visibility = View.VISIBLE
                progressBar.max = seria.duration
                progressBar.progress = seria.seconds
            } else {
                // INVISIBLE keeps the bar's space, so episode cards keep the same height with or
                // without progress.
                progressBar.visibility = View.INVISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Concert cards never show the title or year because the text wrapper is hidden first.
     */
    private fun setConcert(concert: ConcertPreview) {
        setPoster(concert.files.posterUrl)
        llTextWrapper.visibility = View.GONE
        // Live concerts get a wide 512 by 256 poster and no badges. Other concerts use the video
        // size with small badges set from params.
        if (concert.params.isLive) {
            hideParamsCard()
            setMainImageDimensions(CONCERT_LIVE_CARD_WIDTH, CONCERT_LIVE_CARD_HEIGHT)
        } else {
            setMainImageDimensions(VIDEO_CARD_WIDTH, VIDEO_CARD_HEIGHT)
            setParamsTextSmallSize()
            setNew(concert.params.isNew)
            setHd(concert.params.isHd)
            set3d(concert.params.is3d)
            setIsFree(concert.params.isFree)
            set4k(concert.params.is4k)
            flStudioLabel.visibility = View.GONE
        }
    }

    /**
     * The poster gets both dimensions, and the wrapper around title and poster gets only the
     * width, so the text column matches the image width. For example, VIDEO sizes give a 312 by
     * 430 poster inside a 312-wide wrapper.
     */
    private fun setMainImageDimensions(width: Int, height: Int) {
        var params = ivPoster.layoutParams
        params.width = width
        params.height = height
        ivPoster.layoutParams = params
        params = titlePosterWrapper.layoutParams
        params.width = width
        titlePosterWrapper.layoutParams = params
    }

    /**
     * Layout params take raw pixels, so these sizes are pixels and do not scale with screen
     * density.
     */
    companion object {
        private const val VIDEO_CARD_WIDTH = 312
        private const val VIDEO_CARD_HEIGHT = 430
        private const val CHANNEL_CARD_WIDTH = 282
        private const val CHANNEL_CARD_HEIGHT = 158
        private const val SINGER_CARD_WIDTH = 320
        private const val SINGER_CARD_HEIGHT = 320
        private const val EPISODE_CARD_WIDTH = 300
        private const val EPISODE_CARD_HEIGHT = 150
        private const val CONCERT_LIVE_CARD_WIDTH = 512
        private const val CONCERT_LIVE_CARD_HEIGHT = 256
    }

}
