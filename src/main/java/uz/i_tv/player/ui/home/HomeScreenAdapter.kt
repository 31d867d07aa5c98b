/*
 * Builds the home screen as one vertical list of rows, where each row is a HomeItemDataModel whose
 * type picks a layout resource that also serves as the view type. The adapter starts with banner,
 * history, channel and story rows. The three set methods fill the matching row in place and redraw
 * only that row, while addItems appends further rows. Each inner holder reads its row from the
 * shared items list by position inside bind and forwards user actions to the single
 * HomeItemListener. The banner holder also runs a timed auto-scroll that follows the attachment of
 * its view to the window.
 */
package uz.i_tv.player.ui.home

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChannelsBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.HistoryBinding
import app.ui.binding.MovieSelectionBinding
import app.ui.binding.SelectionBinding
import app.ui.binding.StoriesBinding
import common.BaseHolder
import ui.list.inflate
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.player.R

class HomeScreenAdapter : RecyclerView.Adapter<BaseHolder>() {

    /**
     * Row order here is the adapter position order; the set methods find rows by type with
     * indexOfFirst, so if two rows share a type only the first is updated.
     */
    private val items = arrayListOf<HomeItemDataModel>()
    /**
     * Stays null until setOnItemClickListener is called; every callback goes through ?. so taps
     * made before then are ignored.
     */
    private var listener: HomeItemListener? = null

    /**
     * Positions 0 to 3 are fixed at construction; no HEADER row is added here, so a header appears
     * only if addItems supplies one.
     */
    init {
        items.add(HomeItemDataModel(HomeDataType.BANNER))
        items.add(HomeItemDataModel(HomeDataType.HISTORY))
        items.add(HomeItemDataModel(HomeDataType.CHANNEL))
        items.add(HomeItemDataModel(HomeDataType.STORY))
    }

    /**
     * New rows go after the existing ones, e.g. with 4 rows present, adding 3 notifies insertion
     * at positions 4 to 6; the model objects themselves are stored, so later changes to them show
     * on the next bind.
     */
    fun addItems(items: ArrayList<HomeItemDataModel>) {
        val oldSize = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(oldSize, items.size)
    }

    /**
     * viewType is the layout id returned by getItemViewType, so it is inflated directly; the else
     * branch handles item_home_content_row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        R.layout.item_home_header -> {
            val root = parent.inflate(viewType)
            val binding = HeaderBinding.bind(root)
            HeaderViewHolder(binding)
        }

        R.layout.item_home_history_row -> {
            val root = parent.inflate(viewType)
            val binding = HistoryBinding.bind(root)
            HistoryViewHolder(binding)
        }

        R.layout.item_home_channels_row -> {
            val root = parent.inflate(viewType)
            val binding = ChannelsBinding.bind(root)
            ChannelsViewHolder(binding)
        }

        R.layout.item_home_banner_row -> {
            val root = parent.inflate(viewType)
            val binding = MovieSelectionBinding.bind(root)
            VHBanner(binding)
        }

        R.layout.item_home_stories_row -> {
            val root = parent.inflate(viewType)
            val binding = StoriesBinding.bind(root)
            StoriesViewHolder(binding)
        }

        else -> {
            val root = parent.inflate(viewType)
            val binding = SelectionBinding.bind(root)
            SelectionViewHolder(binding)
        }
    }

    /**
     * The banners are stored as a new list from toList, so later changes to the caller's list do
     * not reach the row; only the banner row is rebound.
     */
    fun setBannerItems(items: List<BannerDataModel>) {
        val pos = this@HomeScreenAdapter.items.indexOfFirst { it.type == HomeDataType.BANNER }
        this@HomeScreenAdapter.items.getOrNull(pos)?.apply {
            this.banners = items.toList()
        }
        notifyItemChanged(pos)
    }

    /**
     * Same lookup as for banners, keyed on the CHANNEL row.
     */
    fun setChannelItems(items:List<ChannelHomeListDataModel.ChannelHomeListItem>){
        val pos = this@HomeScreenAdapter.items.indexOfFirst { it.type == HomeDataType.CHANNEL }
        this@HomeScreenAdapter.items.getOrNull(pos)?.apply {
            this.channels = items.toList()
        }
        notifyItemChanged(pos)
    }

    /**
     * Same lookup as for banners, keyed on the HISTORY row.
     */
    fun setHistoryItems(items:List<HistoryDataModel>){
        val pos = this@HomeScreenAdapter.items.indexOfFirst { it.type == HomeDataType.HISTORY }
        this@HomeScreenAdapter.items.getOrNull(pos)?.apply {
            this.histories = items.toList()
        }
        notifyItemChanged(pos)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A missing item or any type not listed falls back to the content row, which
     * SelectionViewHolder draws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item?.type) {
            HomeDataType.HEADER -> R.layout.item_home_header
            HomeDataType.CHANNEL -> R.layout.item_home_channels_row
            HomeDataType.STORY -> R.layout.item_home_stories_row
            HomeDataType.BANNER -> R.layout.item_home_banner_row
            HomeDataType.HISTORY -> R.layout.item_home_history_row
            else -> R.layout.item_home_content_row
        }
    }

    /**
     * Holders fetch their own data from items by position instead of receiving the model.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(position)
    }

    fun setOnItemClickListener(onItemClickListener: HomeItemListener) {
        this@HomeScreenAdapter.listener = onItemClickListener
    }

    inner class HeaderViewHolder(private val binding: HeaderBinding) : BaseHolder(binding.root) {
        init {
            binding.settingsIcon.setOnClickListener(this@HeaderViewHolder::onClickSecondary)
            binding.notificationIcon.setOnClickListener(this@HeaderViewHolder::onClickPrimary)
        }

        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return

            // The badge is hidden for a null, zero or negative count, shows 1 to 9 as the number,
            // and shows "9+" above that, e.g. 12 shows "9+".
            if (item.notificationCount != null && (item.notificationCount ?: 0) > 0) {
                binding.notificationCountText.isVisible = true
                if ((item.notificationCount ?: 0) > 9) {
                    binding.notificationCountText.text = "9+"
                } else {
                    binding.notificationCountText.text =
                        item.notificationCount.toString()
                }
            } else {
                binding.notificationCountText.isGone = true
            }
        }

        private fun onClickPrimary(view: View) {
            listener?.onSeeAllClick()
        }

        private fun onClickSecondary(view: View) {
            listener?.onRetry()
        }

    }

    inner class VHBanner(private val binding: MovieSelectionBinding) :
        BaseHolder(binding.root) {

        private val indicatorDecoration = LinePagerIndicatorDecoration(itemView.context)
        /**
         * The no-argument Handler uses the looper of the creating thread, so the scroll task runs
         * on the thread that built the holder.
         */
        private val handler = Handler()
        /**
         * Advances one page from the first visible position, e.g. 400 to 401, then re-posts
         * itself, so it repeats every 8 seconds until it is removed.
         */
        private val autoScrollTask = Runnable {
            val layoutManager = binding.contentList.layoutManager as? LinearLayoutManager
            val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()
            firstVisiblePosition?.let { position ->
                if (position != RecyclerView.NO_POSITION) {
                    val nextPosition = position + 1
                    binding.contentList.smoothScrollToPosition(nextPosition)
                }
            }
            scheduleAutoScroll() // keep scheduling
        }

        init {
            // Snapping makes each scroll settle on exactly one banner page.
            PagerSnapHelper().attachToRecyclerView(binding.contentList)
            binding.contentList.invalidateItemDecorations()
            binding.contentList.addItemDecoration(indicatorDecoration)

            // Auto-scroll runs while the holder's view is attached to the window, not when it is
            // bound.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    scheduleAutoScroll()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler.removeCallbacks(autoScrollTask)
                }
            })
            // When any scroll, manual or automatic, settles to idle, the timer restarts so the
            // next advance comes a full 8 seconds later.
            binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handler.removeCallbacks(autoScrollTask)
                        scheduleAutoScroll()
                    }
                }
            })
        }

        /**
         * Removing before posting keeps at most one pending task, however often this is called.
         */
        private fun scheduleAutoScroll() {
            handler.removeCallbacks(autoScrollTask)
            handler.postDelayed(autoScrollTask, 8000) // 8 seconds
        }


        /**
         * A fresh BannerAdapter is made on every bind, and the jump to a far position is requested
         * before the list is submitted.
         */
        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return
            val adapter = BannerAdapter()
            binding.contentList.adapter = adapter
            binding.contentList.scrollToPosition(adapter.getVisibleItemCount() * 200)
            adapter.onItemClickListener = {
                listener?.onBannerPageChanged(it, adapter.currentList.indexOf(it))
            }
            adapter.submitList(item.banners)
            // With no banners, the list and watch button are hidden and the two dividers take
            // their place.
            if (item.banners.isNullOrEmpty()) {
                binding.contentList.gone()
                binding.watchMovieButton.gone()
                binding.firstDivider.visible()
                binding.secondDivider.visible()
            } else {
                binding.contentList.visible()
                binding.watchMovieButton.visible()
                binding.firstDivider.gone()
                binding.secondDivider.gone()
            }
            binding.watchMovieButton.setOnClickListener {
                val layoutManager = binding.contentList.layoutManager as? LinearLayoutManager
                val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()
                firstVisiblePosition?.let { pos ->
                    if (pos != RecyclerView.NO_POSITION) {
                        // The visible position is mapped back into the submitted list with modulo,
                        // e.g. position 403 with 5 banners selects banner 3.
                        val itemPos = pos % adapter.currentList.size
                        adapter.currentList.getOrNull(itemPos)?.let { banner ->
                            listener?.onBannerClick(banner)
                        }
                    }
                }
            }
        }
    }

    inner class StoriesViewHolder(private val binding: StoriesBinding) :
        BaseHolder(binding.root) {

        /**
         * One stories adapter is created per holder and reused across binds; a click reports the
         * story and its index in the current list, where indexOf gives the first match.
         */
        val storiesAdapter = StoriesAdapter()

        init {
            storiesAdapter.setOnStoryClickListener {
                listener?.onStoryClick(it, storiesAdapter.currentList.indexOf(it))
            }
            binding.storiesRv.adapter = storiesAdapter
        }

        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return
            // The row shows whatever stories the model holds; none of the set methods here fill
            // this field.
            storiesAdapter.submitList(item.stories)
        }
    }

    inner class ChannelsViewHolder(private val binding: ChannelsBinding) :
        BaseHolder(binding.root) {

        private val channelsAdapter = ChannelAdapter()

        init {
            binding.channelsList.adapter = channelsAdapter
            channelsAdapter.setOnItemClickListener {
                listener?.onChannelClick(it)
            }
            binding.channelsTitle.setOnClickListener(this::onChannelsTitleClick)
            binding.moreChannels.setOnClickListener(this::onMoreChannelsClick)
        }

        /**
         * When channels are empty, the title, more button and list are hidden, but the adapter
         * keeps its previous items.
         */
        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return
            if (item.channels.isNullOrEmpty()) {
                binding.channelsTitle.gone()
                binding.moreChannels.gone()
                binding.channelsList.gone()
            } else {
                binding.channelsTitle.visible()
                binding.moreChannels.visible()
                binding.channelsList.visible()
                channelsAdapter.setItems(item.channels ?: emptyList())
            }
        }

        /**
         * The more button and the title both lead to onLoadMore.
         */
        private fun onMoreChannelsClick(view: View) {
            listener?.onLoadMore()
        }

        private fun onChannelsTitleClick(view: View) {
            listener?.onLoadMore()
        }
    }

    inner class HistoryViewHolder(private val binding: HistoryBinding) :
        BaseHolder(binding.root) {

        /**
         * One history adapter is created per holder and reused; removal and menu taps are passed
         * straight to the listener, and the menu tap includes the tapped view.
         */
        private val historyAdapter = HistoryPagingAdapter()

        init {
            binding.historyRecyclerView.adapter = historyAdapter
            historyAdapter.setOnHistoryRemoveListener { item ->
                listener?.onHistoryRemove(item)
            }
            historyAdapter.setOnMenuClickListener { view, item ->
                listener?.onHistoryClick(item, view)
            }
            binding.moreHistoryImage.setOnClickListener(this::onMoreHistoryClick)
            binding.historyTitle.setOnClickListener(this::onHistoryTitleClick)
        }

        /**
         * The title and the more image both lead to onHeaderClick.
         */
        private fun onHistoryTitleClick(view: View) {
            listener?.onHeaderClick()
        }

        private fun onMoreHistoryClick(view: View) {
            listener?.onHeaderClick()
        }

        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return
            // When histories are empty, the title, more image and list are hidden, and the
            // previously submitted list stays in the adapter.
            if (item.histories.isNullOrEmpty()) {
                binding.historyTitle.gone()
                binding.moreHistoryImage.gone()
                binding.historyRecyclerView.gone()
            } else {
                binding.historyTitle.visible()
                binding.moreHistoryImage.visible()
                binding.historyRecyclerView.visible()
                historyAdapter.submitList(item.histories)
            }
        }
    }

    inner class SelectionViewHolder(private val binding: SelectionBinding) :
        BaseHolder(binding.root) {
        private val contentAdapter = ContentListAdapter(0)
        init {
            binding.selectionContentList.apply {
                adapter = contentAdapter
            }
            contentAdapter.setListener {
                listener?.onContentClick(it)
            }
        }

        /**
         * A missing selection model sets the title to null and the contents to an empty list.
         */
        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return
            binding.selectionTitle.text = item.selections?.selectionDataModel?.selectionTitle
            val contents = item.selections?.contentDataModel ?: emptyList()
            contentAdapter.setItems(contents)
            // The click listeners are rebound on each bind, so they capture the current row's
            // item; both fire onSelectionClick only when a selection model is present.
            binding.selectionTitle.setOnClickListener { view ->
                if (item.selections?.selectionDataModel != null) {
                    listener?.onSelectionClick(item.selections?.selectionDataModel!!)
                }
            }
            binding.allImage.setOnClickListener { view ->
                if (item.selections?.selectionDataModel != null) {
                    listener?.onSelectionClick(item.selections?.selectionDataModel!!)
                }
            }
        }
    }

    /**
     * Returns the live backing list, so changes made through it bypass the adapter's notify calls.
     */
    fun getItems(): ArrayList<HomeItemDataModel> = this@HomeScreenAdapter.items
}
