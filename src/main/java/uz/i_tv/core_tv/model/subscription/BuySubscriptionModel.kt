/*
 * Carries an option id and an Int renewal value as the JSON keys optionId and isRenewal.
 */
package uz.i_tv.core_tv.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BuySubscriptionModel(
    @SerializedName("optionId") val optionId: Int,
    @SerializedName("isRenewal") val isRenewal: Int,
)
