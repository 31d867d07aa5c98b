package uz.i_tv.core_tv.model.subscription

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each nested type also implements Serializable because Java serialization walks every field, so a
 * non-serializable Files, feature or option would make writing this object throw
 * NotSerializableException.
 */
@Keep
data class RecommendedSubscribeDataModel(
    @c_2("recommendedSubscriptions")
    val recommendedSubscriptions: List<RecommendedSubscription>,
    @c_2("subscriptionStatus")
    val subscriptionStatus: String,
    @c_2("trafficRate")
    val trafficRate: Boolean
) : Serializable {
    /**
     * Keep is repeated on each nested class because a nested class compiles to a separate class
     * and needs its own marker to survive shrinking.
     */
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
        val subscriptionTitle: String,
    ) : Serializable, ui.list.Identifiable {
        override val uniqueId: String
            get() = subscriptionId.toString()
        @Keep
        data class Files(
            @c_2("imageUrl")
            val imageUrl: String
        ) : Serializable

        @Keep
        data class SubscriptionFeature(
            @c_2("featureId")
            val featureId: Int,
            @c_2("featureQuantity")
            val featureQuantity: Int,
            @c_2("featureType")
            val featureType: Int
        ) : Serializable

        @Keep
        data class SubscriptionOption(
            @c_2("optionCurrency")
            val optionCurrency: String,
            @c_2("optionDays")
            val optionDays: Int,
            @c_2("optionId")
            val optionId: Int,
            @c_2("optionPrice")
            val optionPrice: Int,
            @c_2("optionPriceNew")
            val optionPriceNew: Int
        ) : Serializable
    }
}
