/*
 * Models a subscription status reply parsed from JSON: a status string, a traffic-rate flag and a
 * list of recommended subscriptions. Each recommendation nests an image, feature entries and
 * priced options as Gson-mapped data classes.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * subscriptionStatus is the only var here, so it can be reassigned after parsing while every other
 * field stays fixed.
 */
@Keep
data class StatusDataModel(
    @SerializedName("recommendedSubscriptions")
    val recommendedSubscriptions: List<RecommendedSubscription>,
    @SerializedName("subscriptionStatus")
    var subscriptionStatus: String,
    @SerializedName("trafficRate")
    val trafficRate: Boolean
) {
    /**
     * A plan is identified by subscriptionId, while each of its options carries its own optionId
     * for a given day count and price.
     */
    @Keep
    data class RecommendedSubscription(
        @SerializedName("files")
        val files: Files,
        @SerializedName("subscriptionDescription")
        val subscriptionDescription: String,
        @SerializedName("subscriptionFeatures")
        val subscriptionFeatures: List<SubscriptionFeature>,
        @SerializedName("subscriptionId")
        val subscriptionId: Int,
        @SerializedName("subscriptionOptions")
        val subscriptionOptions: List<SubscriptionOption>,
        @SerializedName("subscriptionTitle")
        val subscriptionTitle: String
    ) {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            val imageUrl: String
        )

        @Keep
        data class SubscriptionFeature(
            @SerializedName("featureId")
            val featureId: Int,
            @SerializedName("featureQuantity")
            val featureQuantity: Int,
            @SerializedName("featureType")
            val featureType: Int
        )

        /**
         * optionPrice is an Int paired with a currency string, so a price holds only whole units.
         */
        @Keep
        data class SubscriptionOption(
            @SerializedName("optionCurrency")
            val optionCurrency: String,
            @SerializedName("optionDays")
            val optionDays: Int,
            @SerializedName("optionId")
            val optionId: Int,
            @SerializedName("optionPrice")
            val optionPrice: Int
        )
    }
}
