package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Buys a subscription option; isRenewal 1 renews it by itself when it runs out.
 */
@Keep
data class BuySubscriptionModel(
    @c_2("optionId") val optionId: Int,
    @c_2("isRenewal") val isRenewal: Int,
)
