package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * subscriptionStatus is the only var, so it can be reassigned after creation, and because it is a
 * data class property, changing it also changes equals and hashCode.
 */
@Keep
data class StatusDataModel(
    @c_2("recommendedSubscriptions")
    val recommendedSubscriptions: List<RecommendedSubscription>,
    @c_2("subscriptionStatus")
    var subscriptionStatus: String,
    @c_2("trafficRate")
    val trafficRate: Boolean
) {
    @Keep
    data class RecommendedSubscription(
        @c_2("files")
        val files: Files,
        @c_2("subscriptionDescription")
        val subscriptionDescription: String,
        @c_2("subscriptionFeatures")
        val subscriptionFeatures: List<SubscriptionFeature>,
        @c_2("subscriptionId")
        val subscriptionId: Int,
        @c_2("subscriptionOptions")
        val subscriptionOptions: List<SubscriptionOption>,
        @c_2("subscriptionTitle")
        val subscriptionTitle: String
    ) {
        @Keep
        data class Files(
            @c_2("imageUrl")
            val imageUrl: String
        )

        @Keep
        data class SubscriptionFeature(
            @c_2("featureId")
            val featureId: Int,
            @c_2("featureQuantity")
            val featureQuantity: Int,
            @c_2("featureType")
            val featureType: Int
        )

        @Keep
        data class SubscriptionOption(
            @c_2("optionCurrency")
            val optionCurrency: String,
            @c_2("optionDays")
            val optionDays: Int,
            @c_2("optionId")
            val optionId: Int,
            @c_2("optionPrice")
            val optionPrice: Int
        )
    }
}
