/*
 * Shows saved payment cards in a RecyclerView, one row per card with its number, owner name and a
 * brand logo. The host supplies the whole list through setItems and learns which card was tapped
 * through a single click callback.
 */
package uz.i_tv.player.ui.profile.mycards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CreditCardItemBinding
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.player.R

class CreditCardAdapter : RecyclerView.Adapter<CreditCardAdapter.CardViewHolder>() {
    private val dataList = arrayListOf<CreditCardDataModel>()

    /**
     * Replaces the whole list and redraws every row rather than updating single items; an empty
     * list leaves the adapter with zero rows.
     */
    fun setItems(list: List<CreditCardDataModel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) =
        holder.bind(dataList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.context))
        return CardViewHolder(binding)
    }

    /**
     * Must be set through setOnItemClickListener before any row is tapped, because reading a
     * lateinit property that was never assigned throws at click time.
     */
    private lateinit var listenerClick: (CreditCardDataModel) -> Unit
    fun setOnItemClickListener(listener: (CreditCardDataModel) -> Unit) {
        this.listenerClick = listener
    }

    inner class CardViewHolder(private val binding: CreditCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cardInfo: CreditCardDataModel) {
            binding.cardNumber.text = cardInfo.cardNumber
            binding.cardOwnerName.text = cardInfo.cardOwner
            // The listener is replaced on every bind, so a recycled row always reports the card it
            // currently shows.
            binding.root.setOnClickListener {
                listenerClick.invoke(cardInfo)
            }
            // Brand strings are matched exactly and case-sensitively, so a value such as "Visa"
            // matches none of these branches and sets no logo.
            when (cardInfo.cardBrand) {
                "mastercard" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_mastercard)
                "uzcard" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_uzcard)
                "humo" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_humo)
                "visa" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_visa)
            }
        }
    }
}
