/*
 * Shows countries as check-box rows, painting checked rows green and the rest white, and forwards
 * each tap to one listener. The adapter never changes checked state itself: the caller changes the
 * shared models and then asks for the affected rows to be redrawn. setOnItemClickListener must be
 * called before any row is tapped.
 */
package uz.i_tv.player.ui.videoClub.filter.countries

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GenreItemBinding

class CountriesAdapter : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>() {

    /**
     * Holds the same model objects the caller passed in, so changes the caller makes to those
     * models show up here once a row is rebound.
     */
    private var items: ArrayList<CountrySecondaryModel> = ArrayList()

    inner class CountryViewHolder(private val binding: GenreItemBinding) : RecyclerView.ViewHolder(binding.root){
        @SuppressLint("ResourceAsColor")
        fun bind(itemData: CountrySecondaryModel){
            binding.nameText.text = itemData.countryName
            // A null flag is drawn as unchecked, the same as false.
            if (itemData.isChecked == true){
                binding.checkBox.isChecked = true
                binding.nameText.setTextColor(Color.GREEN)
            } else {
                binding.checkBox.isChecked = false
                binding.nameText.setTextColor(Color.WHITE)
            }
        }
    }

    fun setItems(data: List<CountrySecondaryModel>) {
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * Reading this before setOnItemClickListener has run throws, so a tap on an unwired adapter
     * fails.
     */
    private lateinit var onItemClickListener: (CountrySecondaryModel, Int) -> Unit

    fun setOnItemClickListener(listener: (CountrySecondaryModel, Int) -> Unit) {
        onItemClickListener = listener
    }

    private fun onItemClick(position: Int, view: View) {
        onItemClickListener.invoke(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = GenreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // The position is captured at bind time and is refreshed whenever the row is rebound,
            // for example after setItems.
            onItemClick(position, it)
        }
    }
}
