/*
 * Holds one user tariff entry as read by Gson, with its purchase time kept as a raw string; unlike
 * the recommended-subscription model it does not implement Serializable.
 */
package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenewalSubscribeDataModel (
    @SerializedName("boughtAt")
    val boughtAt: String,
    @SerializedName("tariffTitle")
    val tariffTitle: String,
    @SerializedName("tariffCurrency")
    val tariffCurrency: String,
    @SerializedName("tariffDays")
    val tariffDays: Int,
    @SerializedName("tariffPrice")
    val tariffPrice: Int,
    @SerializedName("userTariffId")
    val userTariffId: Int
)
