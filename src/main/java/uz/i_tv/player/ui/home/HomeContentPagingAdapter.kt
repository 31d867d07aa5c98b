/*
 * Shows each selection as a titled row that holds its own horizontal content list. Tapping the
 * title or the all-image reports the whole selection, and tapping a content item inside the row
 * reports just that item. Both go through listeners the host must set beforehand.
 */
package uz.i_tv.player.ui.home

import android.view.View
import base.BaseRecyclerAdapter as BaseContentAdapter
import ui.list.BaseViewHolder
import app.ui.binding.SelectionBinding
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R

class HomeContentPagingAdapter :
    BaseContentAdapter<SelectionContentsData>() {

    /**
     * Both are lateinit, so a tap before the matching setter has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allClickListener: (SelectionContentsData) -> Unit
    private lateinit var itemClickListener: (ContentDataModel) -> Unit

    fun setOnAllClickListener(allClickListener: (SelectionContentsData) -> Unit) {
        this.allClickListener = allClickListener
    }

    fun setOnItemClickListener(onItemClickListener: (ContentDataModel) -> Unit) {
        itemClickListener = onItemClickListener
    }

    inner class VH(private val binding: SelectionBinding) :
        BaseViewHolder(binding.root) {

        override fun bind() {
            val item = getItem(absoluteAdapterPosition) ?: return

            binding.selectionTitle.text = item.selectionDataModel.selectionTitle

            binding.selectionTitle.setOnClickListener {
                allClickListener.invoke(item)
            }

            binding.allImage.setOnClickListener {
                allClickListener.invoke(item)
            }

            // A new inner adapter is built on every bind and given the row's contents, or an empty
            // list when they are null.
            val adapter = ContentListAdapter(0)
            adapter.setItems(item.contentDataModel ?: emptyList())
            adapter.setListener {
                itemClickListener.invoke(it)
            }
            binding.selectionContentList.adapter = adapter
        }
    }

    override fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder {
        return VH(SelectionBinding.bind(view))
    }

    /**
     * Every row uses the same view type, the content-row layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_home_content_row
    }
}
