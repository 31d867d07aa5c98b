/*
 * Holds one subscription renewal record mapped by Gson from JSON keys, and gives it a text
 * identity built from its user tariff id.
 */
package uz.i_tv.core_tv.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class RenewalSubscribeDataModel(
    @SerializedName("boughtAt") val boughtAt: String,
    @SerializedName("tariffTitle") val tariffTitle: String,
    @SerializedName("tariffCurrency") val tariffCurrency: String,
    @SerializedName("tariffDays") val tariffDays: Int,
    @SerializedName("tariffPrice") val tariffPrice: Int,
    @SerializedName("userTariffId") val userTariffId: Int,
) : Identifiable {
    /**
     * Converts userTariffId to text, so 42 gives "42"; no other field takes part.
     */
    override val uniqueId: String
        get() = userTariffId.toString()
}
