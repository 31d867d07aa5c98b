/*
 * Binds watch-history entries into cards built from MovieCardBinding, one HistoryViewHolder per
 * row. Each bind reads the item at the holder's current position and wires the card and its menu
 * button to the two listeners the host registers through the setters. It then loads the image and
 * fills in the title, a description, the duration and a viewing-state block worked out from
 * lastPosition against fileDuration.
 */
package uz.i_tv.player.ui.home

import android.view.View
import adapter.BaseListAdapter
import ui.list.BaseViewHolder
import coil.load
import app.ui.binding.MovieCardBinding
import utils.ViewUtils.gone
import utils.ViewUtils.show as visible
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R

class HistoryPagingAdapter : BaseListAdapter<HistoryDataModel>() {

    /**
     * Passes the menu button view along with the item, so the caller can anchor something to that
     * button. It stays null until set, and until then menu taps do nothing.
     */
    private var menuClickListener: ((View, HistoryDataModel) -> Unit)? = null

    fun setOnMenuClickListener(listener: (View, HistoryDataModel) -> Unit) {
        menuClickListener = listener
    }

    /**
     * Despite the setter's name, this listener fires on a tap anywhere on the card root.
     */
    private var historyClickListener: ((HistoryDataModel) -> Unit)? = null

    fun setOnHistoryRemoveListener(listener: (HistoryDataModel) -> Unit) {
        historyClickListener = listener
    }

    inner class HistoryViewHolder(private val binding: MovieCardBinding) :
        BaseViewHolder(binding.root) {

        override fun bind() {
            // Returns without touching any view when no item exists at that position.
            val item = getItem(absoluteAdapterPosition) ?: return

            binding.root.setOnClickListener { historyClickListener?.invoke(item) }
            binding.menu.setOnClickListener {
                menuClickListener?.invoke(binding.menu, item)
            }

            binding.image.apply {
                val imgUrl = item.files?.imageUrl
                load(imgUrl)
            }

            binding.movieName.text = item.details?.movieTitle

            binding.desc.text = buildString {
                val isTv = item.details?.params?.isTvShow == true

                // For TV shows this shows season and episode joined by a comma. Otherwise it
                // appends the year, the age limit with a plus sign and each country name, with
                // every part that is present followed by a comma and a space.
                when (true) {
                    isTv -> {
                        append(itemView.context.getString(R.string.tv_label_season, item.seasonId.toString()))
                        append(", ")
                        append(itemView.context.getString(R.string.tv_label_episode, item.episodeNumber.toString()))
                    }
                    else -> {
                        if (item.details?.year != null) append("${item.details?.year}, ")
                        if (item.details?.params?.ageLimit != null) append("${item.details?.params?.ageLimit}+, ")
                        if (item.details?.countries != null) {
                            item.details?.countries?.forEach { append("${it?.countryName}, ") }
                        }
                    }
                }
            }

            // fileDuration is multiplied by 1000 before formatting, and a null duration formats as
            // zero.
            binding.duration.text = with(AppUtils) { ((item.fileDuration ?: 0).toLong() * 1000).formatDuration() }

            val currentPosition = item.lastPosition ?: 0
            // Falls back to 1 rather than 0, so the ratio below has a nonzero divisor when the
            // duration is unknown.
            val duration = (item.fileDuration ?: 1)

            // There are three display states. Under 5 watched, only the duration shows; above 98
            // percent, the completed badge shows; anything in between shows a progress bar. With
            // duration 3600, position 3540 gives 0.983 and counts as completed, while position
            // 1800 gives 0.5 and a bar.
            when {
                currentPosition < 5 -> {
                    gone(binding.progress)
                    gone(binding.viewCompleted)
                    gone(binding.textViewed)
                    visible(binding.duration)
                }

                currentPosition.toFloat() / duration > 0.98f -> {
                    gone(binding.progress)
                    visible(binding.viewCompleted)
                    visible(binding.textViewed)
                    gone(binding.duration)
                }

                else -> {
                    // Both bounds are scaled by the same 1000, so position 1800 of 3600 sets
                    // progress 1800000 of max 3600000, a half-filled bar.
                    binding.progress.max = duration * 1000
                    binding.progress.progress = currentPosition * 1000
                    visible(binding.progress)
                    gone(binding.viewCompleted)
                    gone(binding.textViewed)
                    visible(binding.duration)
                }
            }

            val fileDuration = item.fileDuration ?: 0
            // The menu is hidden when the duration is null or zero.
            if (fileDuration > 0) {
                binding.menu.visibility = View.VISIBLE
            } else {
                binding.menu.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder {
        return HistoryViewHolder(MovieCardBinding.bind(view))
    }

    /**
     * Every position reports the same view type, the history card layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_history_home
    }
}
