package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Buys a subscription option; isRenewal 1 renews it by itself when it runs out.
 */
@Keep
data class BuySubscriptionModel(
    @SerializedName("optionId") val optionId: Int,
    @SerializedName("isRenewal") val isRenewal: Int,
)
