/*
 * Parses recommended subscriptions with a status string and a trafficRate flag. Each subscription
 * has a title, description, image, features and purchase options. Every class declared here
 * implements Serializable, so none of these types stops the parsed result from being serialized
 * with java.io.
 */
package uz.i_tv.core_tv.model.subscription

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendedSubscribeDataModel(
    @SerializedName("recommendedSubscriptions")
    val recommendedSubscriptions: List<RecommendedSubscription>,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
    @SerializedName("trafficRate")
    val trafficRate: Boolean
) : Serializable {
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
        val subscriptionTitle: String,
    ) : Serializable, ui.list.Identifiable {
        /**
         * Keyed by subscriptionId as text, e.g. 12 gives "12".
         */
        override val uniqueId: String
            get() = subscriptionId.toString()
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            val imageUrl: String
        ) : Serializable

        /**
         * Three integers per feature: its id, type and quantity.
         */
        @Keep
        data class SubscriptionFeature(
            @SerializedName("featureId")
            val featureId: Int,
            @SerializedName("featureQuantity")
            val featureQuantity: Int,
            @SerializedName("featureType")
            val featureType: Int
        ) : Serializable

        /**
         * One purchase length of a subscription: optionDays, a currency string, and two integer
         * prices, optionPrice and optionPriceNew. optionId is the value that purchase bodies such
         * as CardCheckOutBodyModel and BuySubscriptionModel send.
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
            val optionPrice: Int,
            @SerializedName("optionPriceNew")
            val optionPriceNew: Int
        ) : Serializable
    }
}
