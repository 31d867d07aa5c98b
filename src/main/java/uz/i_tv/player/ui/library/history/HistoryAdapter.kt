/*
 * RecyclerView adapter for history entries, shown as two kinds of row. Entries with type 0 become
 * header rows that label their watched date as today, yesterday or a long date. All other entries
 * become item rows with a title, image, description, duration and watch progress. It also
 * implements HeaderAdapter, so a header mechanism can ask which positions are headers, find the
 * header above a position and bind a date into a header view. setItems replaces the list and
 * clearItems empties it, and both redraw every row. Taps and menu taps are passed to optional
 * listeners together with the row's model.
 */
package uz.i_tv.player.ui.library.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ui.list.inflate
import header.HeaderAdapter
import date.DateUtils
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R
import app.ui.binding.MovieItemBinding
import app.ui.binding.MovieItemBinding2
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeaderAdapter {

    /**
     * setItems swaps in a new list, but clearItems empties this same object. A list a caller got
     * from getCurrentList therefore becomes empty too.
     */
    private var items = mutableListOf<HistoryDataModel>()
    fun getCurrentList(): List<HistoryDataModel> = items

    private var onItemClickListener: ((HistoryDataModel) -> Unit)? = null

    private var onMenuClickListener: ((View, HistoryDataModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (item: HistoryDataModel) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnMenuClickListener(listener: (view: View, item: HistoryDataModel) -> Unit) {
        onMenuClickListener = listener
    }

    fun setItems(data: List<HistoryDataModel>) {
        // The list is copied, so later changes to the caller's list do not reach the rows until
        // setItems is called again.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout id also serves as the view type. An out-of-range position gives a null type and
     * so falls to the item layout.
     */
    override fun getItemViewType(pos: Int): Int {
        val item = items.getOrNull(pos)
        return if (item?.type == 0) {
            R.layout.item_history_header
        } else {
            R.layout.item_history
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header layout is bound with MovieItemBinding2 and every other view type with
        // MovieItemBinding.
        return if (viewType == R.layout.item_history_header) {
            val binding = MovieItemBinding2.bind(parent.inflate(viewType))
            HistoryHeaderViewHolder(binding)
        } else {
            val binding = MovieItemBinding.bind(parent.inflate(viewType))
            HistoryItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryItemViewHolder -> {
                holder.bind(position)
            }

            is HistoryHeaderViewHolder -> {
                holder.bind(position)
            }

        }
    }

    inner class HistoryItemViewHolder(private val binding: MovieItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // A stale position leaves the row unbound instead of throwing.
            val item = items.getOrNull(position) ?: return

            itemView.setOnClickListener { onItemClicked(item, it) }
            binding.menu.setOnClickListener { onMenuClicked(this, item, it) }
            // The long press is consumed with no action, so it does not also fire the click
            // listener.
            itemView.setOnLongClickListener(::onItemLongClicked)

            binding.movieName.text = item.details?.movieTitle
            binding.image.load(item.files?.imageUrl)

            // For a film with year 2020, age limit 16 and countries A and B, this gives "2020,
            // 16+, A, B". A TV show gets a season and episode line before that. With no countries
            // the trailing ", " stays.
            var desc = ""
            if (item.details?.params?.isTvShow == true) {
                desc = itemView.context.getString(
                    R.string.tv_label_season,
                    item.seasonId.toString()
                ) + ", " + itemView.context.getString(
                    R.string.tv_label_episode,
                    item.episodeNumber.toString()
                ) + "\n"
                if (item.details?.year != null) {
                    desc = "$desc${item.details?.year}, "
                }
                if (item.details?.params?.ageLimit != null) {
                    desc = "$desc${item.details?.params?.ageLimit}+, "
                }
                item.details?.countries?.forEach {
                    desc += it?.countryName
                    // No separator after the last country
                    if (it?.countryName != item.details?.countries?.lastOrNull()?.countryName) {
                        desc += ", "
                    }
                }
            } else {
                if (item.details?.year != null) {
                    desc = "${item.details?.year}, "
                }
                if (item.details?.params?.ageLimit != null) {
                    desc = "$desc${item.details?.params?.ageLimit}+, "
                }
                item.details?.countries?.forEachIndexed { index, country ->
                    desc += country?.countryName
                    // No separator after the last country
                    if (index < (item.details?.countries?.size ?: 0) - 1) {
                        desc += ", "
                    }
                }
            }
            binding.desc.text = desc
            // A missing fileDuration shows as a zero duration. fileDuration and lastPosition share
            // one unit and are each scaled by 1000 for display.
            binding.duration.text = with(AppUtils) { ((item.fileDuration ?: 0) * 1000L).formatDuration() }

            // If the duration is missing it defaults to 1, so the progress maximum stays positive.
            val seekableDuration = (item.fileDuration ?: 1) * 1000
            val pos = item.lastPosition ?: 0
            // Take a duration of 3600. A position of 4 is below 5, so only the duration shows. A
            // position of 3540 gives a ratio of 0.983, which is above 0.98, so the row is marked
            // viewed. A position of 1800 gives 0.5, which sets max 3600000 and progress 1800000, a
            // half-filled bar.
            when {
                pos < 5 -> { // Just started
                    binding.progress.hide()
                    binding.viewCompleted.hide()
                    binding.textViewed.hide()
                    binding.duration.show()
                }

                pos / (item.fileDuration?.toFloat() ?: 1f) > 0.98f -> { // Completed
                    binding.progress.hide()
                    binding.viewCompleted.show()
                    binding.textViewed.show()
                    binding.duration.hide()
                }

                else -> { // Partially watched → Progress
                    binding.progress.max = seekableDuration
                    binding.progress.progress = pos * 1000
                    binding.progress.show()
                    binding.viewCompleted.hide()
                    binding.textViewed.hide()
                    binding.duration.show()
                }
            }
        }

        private fun onItemClicked(item: HistoryDataModel, view: View) {
            onItemClickListener?.invoke(item)
        }

        private fun onMenuClicked(
            holder: HistoryItemViewHolder,
            item: HistoryDataModel,
            view: View
        ) {
            // The menu view of the holder is passed on along with the bound item.
            onMenuClickListener?.invoke(holder.binding.menu, item)
        }

        private fun onItemLongClicked(item: View): Boolean {
            return true
        }
    }

    /**
     * Every position reports the same header layout. Whether a header actually applies is decided
     * by isHeaderAt.
     */
    override fun getHeaderLayoutRes(pos: Int?): Int? {
        return R.layout.item_history_header
    }

    override fun isHeaderAt(pos: Int?): Boolean? {
        // A null position is treated as 0.
        val item = items.getOrNull(pos ?: 0)
        return item?.type == 0
    }

    /**
     * Binds a header view supplied from outside the adapter, finding its movieName text by id. It
     * uses the same labelling as HistoryHeaderViewHolder.bind.
     */
    override fun bindWatchedDate(view: View?, pos: Int?) {
        val movieName = view?.findViewById<TextView>(R.id.movieName)
        val item = items.getOrNull(pos ?: 0) ?: return
        val watchedStr = item.watchedAt?.let { DateUtils.formatDate(it) }
        when (watchedStr) {
            // Times are in epoch seconds, as the division of the current time by 1000 shows. The
            // dates for today and for yesterday (now minus 86400 s) are compared as formatted
            // strings, and any other date falls back to formatDateLong.
            DateUtils.formatDate(System.currentTimeMillis() / 1000) -> {
                movieName?.text = movieName?.context?.getString(R.string.tooday)
            }

            DateUtils.formatDate((System.currentTimeMillis() / 1000) - 86400) -> {
                movieName?.text = movieName?.context?.getString(R.string.yesterday)
            }

            else -> {
                movieName?.text = item.watchedAt?.let { DateUtils.formatDateLong(it) }
            }
        }
    }

    /**
     * Scans upward from pos to 1 and returns the first header it finds. Position 0 is never tested
     * but is the fallback. With headers at 0 and 4, pos 6 gives 4 and pos 3 gives 0. pos must be
     * non-null.
     */
    override fun findPreviousHeader(pos: Int?): Int? {
        for (i in pos!! downTo 1) {
            if (isHeaderAt(i)!!) return i
        }
        return 0
    }

    inner class HistoryHeaderViewHolder(private val binding: MovieItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Applies the today, yesterday or long-date rule to this holder's own binding.
         */
        fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return
            val watchedStr = item.watchedAt?.let { DateUtils.formatDate(it) }
            when (watchedStr) {
                DateUtils.formatDate(System.currentTimeMillis() / 1000) -> {
                    binding.movieName.text = binding.movieName.context?.getString(R.string.tooday)
                }

                DateUtils.formatDate((System.currentTimeMillis() / 1000) - 86400) -> {
                    binding.movieName.text =
                        binding.movieName.context?.getString(R.string.yesterday)
                }

                else -> {
                    binding.movieName.text = item.watchedAt?.let { DateUtils.formatDateLong(it) }
                }
            }
        }
    }
}
