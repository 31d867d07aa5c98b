package uz.i_tv.core.model.coupons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A promo code the user activated: when, who gave it, and what it gave.
 */
@Keep
data class CouponsListDataModel(
    @SerializedName("code") val code: String?,
    @SerializedName("usedAt") val usedAt: String?,
    @SerializedName("givenBy") val givenBy: String?,
    @SerializedName("description") val description: String?,
)
