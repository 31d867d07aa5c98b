package uz.i_tv.core.model.coupons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A promo code the user activated: when, who gave it, and what it gave.
 */
@Keep
data class CouponsListDataModel(
    @c_2("code") val code: String?,
    @c_2("usedAt") val usedAt: String?,
    @c_2("givenBy") val givenBy: String?,
    @c_2("description") val description: String?,
)
