/*
 * Maps an active tariff: a nullable title, price, currency and length, plus a non-null module and
 * a remaining time split into days, hours and minutes.
 */
package uz.i_tv.core_tv.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class ActiveSubscribeDataModel(
    @SerializedName("userTariffId") val userTariffId: Int,
    @SerializedName("tariffTitle") val tariffTitle: String?,
    @SerializedName("tariffPrice") val tariffPrice: Int?,
    @SerializedName("tariffCurrency") val tariffCurrency: String?,
    @SerializedName("tariffDays") val tariffDays: Int?,
    @SerializedName("module") val module: Module,
    @SerializedName("remaining") val remaining: Remaining,
) : Identifiable {
    /**
     * userTariffId is a non-null Int, so 15 becomes "15" and there is no null case.
     */
    override val uniqueId: String
        get() = userTariffId.toString()

    @Keep
    data class Module(@SerializedName("moduleTitle") val moduleTitle: String?)

    /**
     * Three separate Ints; nothing here combines them into one duration.
     */
    @Keep
    data class Remaining(
        @SerializedName("remainingDays") val remainingDays: Int,
        @SerializedName("remainingHours") val remainingHours: Int,
        @SerializedName("remainingMinutes") val remainingMinutes: Int,
    )
}
