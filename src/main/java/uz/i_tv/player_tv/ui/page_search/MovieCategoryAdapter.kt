/*
 * Renders search categories as rows, each a title over a nested ContentAdapter list whose first
 * entry is a placeholder followed by the category's items. The outer adapter only stores
 * caller-set listener lambdas, and each row's bind wires its inner adapter's click, focus and
 * key-navigation callbacks to them, tagging events with the row's adapter position. The closures
 * read the listener fields when an event fires, so a listener set after rows are bound still takes
 * effect, and an unset one turns the event into a no-op.
 */
package uz.i_tv.player_tv.ui.page_search

import android.view.View
import app.binding.GridHeaderBinding
import ui.list.BaseViewHolder
import ui.list.ItemFocusListener
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.search.CategoryDto
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ui.content.ContentAdapter

class MovieCategoryAdapter : KeyNavListAdapter<CategoryDto>() {

    private var categoryClickListener: ((CategoryDto) -> Unit)? = null


    private var contentClickListener: ((ContentDataModel) -> Unit)? = null

    fun setContentClickListener(listener: (ContentDataModel) -> Unit) {
        contentClickListener = listener
    }

    /**
     * Every row uses the same layout, so position plays no part in view type.
     */
    override fun getItemViewType(position: Int): Int = LayoutIds.movieCategoryItem

    override fun createViewHolder(view: View, position: Int): BaseViewHolder {
        val binding = GridHeaderBinding.bind(view)
        return VH(binding)
    }

    fun setCategoryClickListener(listener: (CategoryDto) -> Unit) {
        categoryClickListener = listener
    }

    private var firstRowUpListener: (() -> Unit)? = null
    private var contentSelectedListener: ((categoryPos: Int, itemPos: Int) -> Unit)? =
        null
    private var edgeReachedListener: ((Int) -> Unit)? = null

    private var contentLongClickListener: ((View, Int, Int) -> Unit)? = null


    fun setContentSelectedListener(listener: (categoryPos: Int, itemPos: Int) -> Unit) {
        contentSelectedListener = listener
    }

    fun setFirstRowUpListener(listener: () -> Unit) {
        firstRowUpListener = listener
    }

    fun setEdgeReachedListener(listener: (categoryPos: Int) -> Unit) {
        edgeReachedListener = listener
    }

    inner class VH(private val binding: GridHeaderBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            // The row's category is looked up by its position at bind time.
            val dto = getItem(absoluteAdapterPosition)

            binding.headerText.text = dto.moduleTitle

            // A fresh inner adapter is built on every bind, so inner list state is not carried
            // over between rebinds.
            val contentAdapter = ContentAdapter()
            binding.gridList.adapter = contentAdapter

            val items = mutableListOf<ContentDataModel>()

            // Leading placeholder entry shown before the category's own items
            items.add(
                ContentDataModel(
                    null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    true
                )
            )
            val apiItems = dto.items
            // A null or empty list leaves only the placeholder; with three items the inner list
            // holds four entries and its last position is 3.
            if (!apiItems.isNullOrEmpty()) {
                items.addAll(apiItems)
            }
            contentAdapter.submitList(items)

            contentAdapter.setItemClickListener { contentItem ->
                contentClickListener?.invoke(contentItem)
            }

            contentAdapter.setFocusListener(object : ItemFocusListener<ContentDataModel> {

                // Position 0 is always the placeholder entry added above.
                override fun isFirstPosition(position: Int): Boolean = position == 0

                override fun isLastPosition(position: Int): Boolean =
                    position == contentAdapter.itemCount - 1

                // Up from the placeholder leaves the row via firstRowUpListener; from any other
                // item focus moves to the previous entry, and nothing happens if that view is not
                // laid out.
                override fun onUpFromFirst(position: Int) {
                    if (position == 0) {
                        firstRowUpListener?.invoke()
                    } else {
                        val lm = binding.gridList.layoutManager ?: return
                        val prev = lm.findViewByPosition(position - 1) ?: return
                        prev.requestFocus()
                    }
                }

                // At the last entry no view exists at position + 1, so focus stays put.
                override fun onDownFromItem(position: Int) {
                    val lm = binding.gridList.layoutManager ?: return
                    val next = lm.findViewByPosition(position + 1) ?: return
                    next.requestFocus()
                }

                override fun onItemEdgeReached(position: Int) {
                    // Reports the row's position, not the inner item's.
                    edgeReachedListener?.invoke(absoluteAdapterPosition)
                }

                override fun onItemSelected(position: Int) {
                    // Passes both the row position and the inner item position.
                    contentSelectedListener?.invoke(absoluteAdapterPosition, position)
                }

                override fun onItemLongClick(view: View, position: Int) {
                    contentLongClickListener?.invoke(view, absoluteAdapterPosition, position)
                }

                override fun canMoveDown(position: Int): Boolean = true
                override fun canMoveUp(position: Int): Boolean = true

            })

            // The category passed is the one captured when this row was bound.
            contentAdapter.setOnAllClickListener { categoryClickListener?.invoke(dto) }
        }
    }
}
