/*
 * Backs a spinner-style list with plain strings: each position shows the string at that index, and
 * the item id is simply the position.
 */
package uz.i_tv.player.ui.profile.subscriptions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.ui.binding.SpinnerSubscribeItemBinding

class StringListAdapter(private val items: List<String>) : BaseAdapter() {
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): String = items[position]
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("SetTextI18n", "ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call without reusing convertView. The parent is asserted
        // non-null, so a null parent throws a NullPointerException.
        val binding = SpinnerSubscribeItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        binding.nameTv.text = getItem(position)
        return binding.root
    }
}
