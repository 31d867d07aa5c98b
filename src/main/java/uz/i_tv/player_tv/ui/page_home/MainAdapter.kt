/*
 * Builds the home screen as a vertical list of rows: a catalogue grid, a watch history strip, and
 * then any number of selection rows appended later. Each row's HomeItemData type picks a layout
 * id, and onCreateViewHolder turns that id into one of three inner holders. The public items list
 * is the shared state. setCatalogues and setHistory fill the two fixed rows in place, and addItem
 * appends rows. Every holder sends focus, up/down edges and clicks to a single HomeItemListener,
 * tagged with its row position.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridHeaderBinding
import app.binding.GridListBinding
import databinding.HistoryListBinding
import ui.list.BaseIndexedViewHolder
import ui.list.ItemFocusListener
import ui.list.inflate
import view.ext.hide
import view.ext.show
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ui.content.ContentAdapter

class MainAdapter : RecyclerView.Adapter<BaseIndexedViewHolder>() {

    /**
     * Starts with the catalogue row at index 0 and the history row at index 1, so a new adapter
     * already reports two rows before any data arrives.
     */
    val items = ArrayList<HomeItemData>().apply {
        add(HomeItemData(HomeDataType.CATALOGUE))
        add(HomeItemData(HomeDataType.HISTORY))
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps an out-of-range position from throwing. Any other type, or no row at
        // all, falls to the MOVIES layout.
        return when (items.getOrNull(position)?.type) {
            HomeDataType.HISTORY -> LayoutIds.HISTORY
            HomeDataType.CATALOGUE -> LayoutIds.CATALOGUE
            else -> LayoutIds.MOVIES
        }
    }

    fun addItem(item: HomeItemData) {
        items.add(item)
        // The new row is always the last index; with only the two default rows, the first added
        // item lands at position 2.
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseIndexedViewHolder {
        return when (viewType) {
            // viewType is itself a layout id, so it is inflated directly. The else branch must
            // stay in step with the else in getItemViewType.
            LayoutIds.CATALOGUE -> VHCatalogue(GridListBinding.bind(parent.inflate(viewType)))
            LayoutIds.HISTORY -> VHHistory(HistoryListBinding.bind(parent.inflate(viewType)))
            else -> VHMovies(GridHeaderBinding.bind(parent.inflate(viewType)))
        }
    }

    fun setCatalogues(catalogues: List<CataloguesDataModel>) {
        // indexOfFirst gives -1 when no catalogue row exists, and getOrNull then skips the
        // assignment. Only the first catalogue row is ever updated.
        val index = items.indexOfFirst { it.type == HomeDataType.CATALOGUE }

        // toList copies the caller's list, so later changes to that list do not change what the
        // row shows.
        items.getOrNull(index)?.catalogues = catalogues.toList()

        notifyItemChanged(index)
    }

    fun setHistory(histories: List<HistoryDataModel>) {
        // Same lookup as setCatalogues, applied to the first history row.
        val index = items.indexOfFirst { it.type == HomeDataType.HISTORY }

        items.getOrNull(index)?.histories = histories.toList()

        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each holder reads its own row from items using the position it is given.
     */
    override fun onBindViewHolder(holder: BaseIndexedViewHolder, position: Int) = holder.bind(position)


    /**
     * Holders read this through ?. each time an event fires, so a listener set after binding still
     * receives events; with none set, events are dropped.
     */
    private var listener: HomeItemListener? = null

    fun setOnItemClickListener(onItemClickListener: HomeItemListener) {
        this.listener = onItemClickListener
    }

    fun setListener(listener: HomeItemListener) = setOnItemClickListener(listener)


    inner class VHMovies(val binding: GridHeaderBinding) : BaseIndexedViewHolder(binding.root) {

        // One ContentAdapter lives per holder and is reused when RecyclerView rebinds the holder
        // to another selection row.
        private val contentAdapter = ContentAdapter()

        init {
            contentAdapter.setItemClickListener { listener?.onItemClickListener(it) }

            binding.gridList.adapter = contentAdapter
        }

        override fun bind(position: Int) {
            // Returns early when the row carries no selections, leaving the views as they were.
            val item = items[position].selections ?: return

            binding.headerText.text = item.selection.selectionTitle

            val list = ArrayList<ContentDataModel>()
            // Null contents give a list holding only the trailing entry; five contents give six
            // items.
            list.addAll(item.contents ?: listOf())
            // trailing "show all" entry
            list.add(ContentDataModel(null, null, null, null, null, null, null, null, null, null, null, null, isAllView = true))

            contentAdapter.submitList(list)

            // Set again on each bind because it captures this row's selection.
            contentAdapter.setOnAllClickListener { listener?.onSelectionClickListener(item.selection) }

            // The object captures the position of this bind, so focus and up/down events report
            // which home row they came from. consumeUp and consumeDown return true for every
            // index.
            contentAdapter.setNavigationListener(object : ItemFocusListener<ContentDataModel> {
                override fun onItemFocused(view: View, index: Int) = listener?.onItemSelectedListener(view, position, index) ?: Unit

                override fun onUp(index: Int) = listener?.onItemUpClickListener(position) ?: Unit

                override fun onDown(index: Int) = listener?.onItemDownClickListener(position) ?: Unit

                override fun consumeUp(index: Int) = true

                override fun consumeDown(index: Int) = true

                override fun isFirst(index: Int): Boolean = index == 0

                // The count includes the trailing entry, so with five contents index 5 is last.
                override fun isLast(index: Int) = index == contentAdapter.itemCount - 1

                override fun canFocus(index: Int): Boolean = true

                override fun canSelect(index: Int): Boolean = true

                // currentList is the submitted list, trailing entry included, so index maps
                // straight into it.
                override fun onItemClick(v: View, index: Int) = listener?.onItemClickListener(contentAdapter.currentList[index]) ?: Unit
            })
        }
    }


    inner class VHHistory(val binding: HistoryListBinding) : BaseIndexedViewHolder(binding.root) {

        val historyAdapter = HistoryMainAdapter()

        init {
            binding.historyRV.adapter = historyAdapter
        }

        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return

            // Title and list are hidden together when histories is null or empty, and shown
            // together otherwise.
            if (item.histories.isNullOrEmpty()) {
                binding.title.hide()
                binding.historyRV.hide()
            } else {
                binding.title.show()
                binding.historyRV.show()
            }

            // histories may be null here; the visibility check above has already hidden the views
            // in that case.
            historyAdapter.submitList(item.histories)

            historyAdapter.setNavigationListener(object : ItemFocusListener<HistoryDataModel> {
                override fun onItemFocused(view: View, index: Int) = listener?.onItemSelectedListener(view, position, index) ?: Unit

                override fun onUp(index: Int) = listener?.onItemUpClickListener(position) ?: Unit

                override fun onDown(index: Int) = listener?.onItemDownClickListener(position) ?: Unit

                override fun consumeUp(index: Int) = true

                override fun consumeDown(index: Int) = true

                override fun isFirst(index: Int): Boolean = index == 0

                override fun isLast(index: Int) = index == historyAdapter.itemCount - 1

                override fun canFocus(index: Int): Boolean = true

                override fun canSelect(index: Int): Boolean = true
            })

            historyAdapter.setItemClickListener {
                listener?.onItemHistoryClickListener(it)
            }

            // This callback goes to onProfileClickListener, not to an item click.
            historyAdapter.setCallback {
                listener?.onProfileClickListener()
            }
        }
    }


    inner class VHCatalogue(val binding: GridListBinding) : BaseIndexedViewHolder(binding.root) {

        private val catalogueAdapter = CatalogueAdapter()

        init {
            binding.gridView.adapter = catalogueAdapter
            // The grid always lays catalogues out in four columns.
            binding.gridView.setNumColumns(4)
        }

        override fun bind(position: Int) {
            val item = items.getOrNull(position) ?: return

            if (item.catalogues.isNullOrEmpty()) {
                binding.gridView.hide()
            } else {
                binding.gridView.show()
            }

            catalogueAdapter.submitList(item.catalogues)
            // Unlike the other two rows, this listener does not override isFirst or isLast, so
            // whatever ItemFocusListener provides for them applies.
            catalogueAdapter.setNavigationListener(object : ItemFocusListener<CataloguesDataModel> {
                override fun onItemFocused(view: View, index: Int) = listener?.onItemSelectedListener(view, position, index) ?: Unit

                override fun onUp(index: Int) = listener?.onItemUpClickListener(position) ?: Unit

                override fun onDown(index: Int) = listener?.onItemDownClickListener(position) ?: Unit

                override fun consumeUp(index: Int) = true

                override fun consumeDown(index: Int) = true

                override fun canFocus(index: Int): Boolean = true

                override fun canSelect(index: Int): Boolean = true
            })

            catalogueAdapter.setItemClickListener {
                listener?.onCatalogueClickListener(it)
            }
        }
    }
}
