/*
 * Maps a coupon record of four nullable strings and uses its code as the identity for list items.
 */
package uz.i_tv.core_tv.model.coupons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class CouponsListDataModel(
    @SerializedName("code") val code: String?,
    @SerializedName("givenBy") val givenBy: String?,
    @SerializedName("usedAt") val usedAt: String?,
    @SerializedName("description") val description: String?,
) : Identifiable {
    /**
     * A null code turns into the string "null", so two coupons without a code share one id.
     */
    override val uniqueId: String
        get() = code.toString()
}
