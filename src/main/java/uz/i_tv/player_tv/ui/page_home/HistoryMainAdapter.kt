/*
 * Shows watch-history entries in a D-pad navigable list. Regular positions bind a card with a
 * poster, a title, a subtitle and a watch-progress indicator, and position 10 binds an "all" tile.
 * Both holders share the same key listener, the same focus-scale animation and the same focus
 * report to navigationListener. Clicks on the "all" tile go to the lambda stored through
 * setCallback.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View
import app.binding.HistoryAllItemBinding
import app.binding.HistoryItemBinding
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import extensions.animateScale
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

class HistoryMainAdapter : KeyNavListAdapter<HistoryDataModel>() {

    // Position 10 is bound to AllVH, which only forwards clicks to the callback.
    override fun getItemViewType(position: Int): Int =
        if (position == 10) LayoutIds.historyAllItem else LayoutIds.historyItem

    /**
     * Any view type other than historyItem produces AllVH, so the choice made in getItemViewType
     * decides the binding class.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        if (viewType == LayoutIds.historyItem) VH(HistoryItemBinding.bind(view))
        else AllVH(HistoryAllItemBinding.bind(view))

    inner class VH(private val b: HistoryItemBinding) :
        BaseViewHolder(b.root) {

        init {
            // The lambda reads absoluteAdapterPosition each time a key arrives, so the listener
            // reports the holder's position at that moment rather than at creation.
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    itemView.animateScale(1.0f, 1.05f, 250L)
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                } else {
                    itemView.animateScale(1.05f, 1.0f, 250L)
                }
            }
        }

        override fun bind() {
            // If there is no entry at this position, bind returns before touching any view.
            val item = getItem(absoluteAdapterPosition) ?: return
            val iv = b.image
            iv.load(item.files?.imageUrl)
            val detail = item.details
            b.title.text = detail?.movieTitle
            // For a TV show, season 2, episode 5 and episode title "Pilot" give the formatted
            // season/episode string followed by " - Pilot". Any other entry shows the original
            // movie title.
            val subtitle = if (detail?.params?.isTvShow == true) {
                buildString {
                    append(
                        itemView.context.getString(
                            StringRes.seasonEpisode,
                            item.seasonId.toString(),
                            item.episodeNumber.toString()
                        )
                    )
                    if (!item.episodeTitle.isNullOrEmpty()) append(" - ${item.episodeTitle}")
                }
            } else "${item.details?.movieTitleOriginal}"
            b.subtitle.text = subtitle

            // A missing duration defaults to 1, so the division below never divides by zero.
            val pos = item.lastPosition ?: 0
            val dur = item.fileDuration ?: 1

            // Positions below 5 count as not started and hide every progress mark.
            if (pos < 5) {
                b.progress.visibility = View.GONE
                b.watchedIcon.visibility = View.GONE
                b.watchedLabel.visibility = View.GONE
            } else {
                // For example, 990 of 1000 gives 0.99 and shows the watched marks, while 500 of
                // 1000 gives 0.5 and shows the bar.
                val pct = pos / dur.toFloat()
                // Nearly finished: show the watched marks instead of the progress bar.
                if (pct > 0.98f) {
                    b.progress.visibility = View.GONE
                    b.watchedIcon.visibility = View.VISIBLE
                    b.watchedLabel.visibility = View.VISIBLE
                } else {
                    // Max and progress are both multiplied by 1000, so the filled fraction stays
                    // pos / dur.
                    b.progress.max = dur * 1000
                    b.progress.progress = pos * 1000
                    b.progress.visibility = View.VISIBLE
                    b.watchedIcon.visibility = View.GONE
                    b.watchedLabel.visibility = View.GONE
                }
            }
        }
    }

    inner class AllVH(private val b: HistoryAllItemBinding) :
        BaseViewHolder(b.root) {

        init {
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    itemView.animateScale(1.0f, 1.05f, 250L)
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                } else {
                    itemView.animateScale(1.05f, 1.0f, 250L)
                }
            }
        }

        override fun bind() {
            // The callback is read at click time, so calling setCallback after binding still takes
            // effect.
            itemView.setOnClickListener {
                callback?.invoke()
            }
        }
    }
    /**
     * While this is null, clicking the "all" tile does nothing.
     */
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
