/*
 * Shows saved payment cards in a RecyclerView. setCards replaces the whole backing list and
 * redraws every row, and onCreateViewHolder inflates one card row per holder. bind fills in the
 * number, owner, expiry and brand icon. Each row's delete button passes that row's card to the
 * single callback stored by setOnItemClickListener, so that setter must run before any delete tap.
 */
package uz.i_tv.player.ui.profile.mycards

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CreditCardItemBinding2
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.player.R

class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    /**
     * This is lateinit, so tapping delete before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException. Only one callback is kept, and a later call replaces
     * it.
     */
    private lateinit var listener: (CreditCardDataModel) -> Unit

    private val dataList = ArrayList<CreditCardDataModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setCards(list: List<CreditCardDataModel>) {
        // The whole list is swapped, so one notifyDataSetChanged redraws every row. Copying into
        // dataList means later changes to the caller's list do not reach the adapter until
        // setCards is called again.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = CreditCardItemBinding2.inflate(LayoutInflater.from(parent.context))
        return CardViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (CreditCardDataModel) -> Unit) {
        this.listener = listener
    }

    inner class CardViewHolder(private val binding: CreditCardItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cardInfo: CreditCardDataModel) {
            binding.cardNumber.text = cardInfo.cardNumber
            binding.cardOwnerName.text = cardInfo.cardOwner
            binding.cardExpDate.text = cardInfo.expireDate
            binding.deleteCard.setOnClickListener {
                listener.invoke(cardInfo)
            }

            // The brand match is exact and case-sensitive. Any other value clears the icon.
            when(cardInfo.cardBrand) {
                "mastercard" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_mastercard)
                "uzcard" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_uzcard)
                "humo" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_humo)
                "visa" -> binding.cardIcon.setImageResource(R.drawable.ic_logo_visa)
                else -> binding.cardIcon.setImageDrawable(null)
            }
        }
    }
}
