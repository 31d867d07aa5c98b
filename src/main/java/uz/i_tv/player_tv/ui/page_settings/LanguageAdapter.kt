/*
 * Lists language choices in a single row layout and shows a check image on the one row whose key
 * equals the selected key. Changing the selection refreshes only the affected rows, and their bind
 * reads the shared selectedKey field to decide whether the check is visible.
 */
package uz.i_tv.player_tv.ui.page_settings

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import databinding.LanguageItemBinding
import uz.i_tv.player_tv.LayoutIds

class LanguageAdapter : KeyNavListAdapter<LanguageData>() {

    /**
     * Shared by every view holder's bind. Only rows whose key equals this value show the check.
     */
    private var selectedKey: String = ""

    // The rows holding the old and the new key are refreshed
    fun setSelectedKey(key: String){
        // Looked up before selectedKey is overwritten, because afterwards the previous key is lost
        // and its row could not be found to clear its check.
        val oldIndex = currentList.indexOfFirst { it.key == selectedKey }
        selectedKey = key
        if (oldIndex >= 0) notifyItemChanged(oldIndex)
        notifyItemChanged(currentList.indexOfFirst { it.key == key })
    }

    override fun getItemViewType(position: Int): Int = LayoutIds.LANGUAGE_ITEM

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = LanguageItemBinding.bind(view)
        return LanguageViewHolder(binding)
    }

    inner class LanguageViewHolder(
        private val binding: LanguageItemBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind() {
            // The position is read at bind time. If getItem yields null, the row is left as it
            // was.
            val item = getItem(absoluteAdapterPosition) ?: return

            binding.titleText.text = item.title

            binding.checkImg.visibility =
                if (item.key == selectedKey) View.VISIBLE else View.GONE
        }
    }
}
