package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

@Keep
data class SubscribeDataModel(
    @c_2("primarySubscriptions") val primarySubscriptions: List<PrimarySubscription>,
    @c_2("secondarySubscriptions") val secondarySubscriptions: List<SecondarySubscription>
) : Serializable {
    /**
     * The title property is named tariffTitle but annotated with "subscriptionTitle", so renaming
     * the property leaves that string unchanged.
     */
    @Keep
    data class PrimarySubscription(
        @c_2("files") val files: Files,
        @c_2("subscriptionDescription") val subscriptionDescription: String,
        @c_2("subscriptionFeatures") val subscriptionFeatures: List<SubscriptionFeature>,
        @c_2("subscriptionId") val subscriptionId: Int,
        @c_2("subscriptionOptions") val subscriptionOptions: List<SubscriptionOption>,
        @c_2("subscriptionTitle") val tariffTitle: String
    ) : Serializable {
        @Keep
        data class Files(
            @c_2("imageUrl") val imageUrl: String
        ) : Serializable

        @Keep
        data class SubscriptionFeature(
            @c_2("featureId") val featureId: Int,
            @c_2("featureQuantity") val featureQuantity: Int,
            @c_2("featureType") val featureType: Int
        ) : Serializable

        @Keep
        data class SubscriptionOption(
            @c_2("optionCurrency") val optionCurrency: String,
            @c_2("optionDays") val optionDays: Int,
            @c_2("optionId") val optionId: Int,
            @c_2("optionPrice") val optionPrice: Int,
            @c_2("optionPriceNew") val optionPriceNew: Int
        ) : Serializable
    }

    /**
     * Unlike PrimarySubscription this has no subscriptionFeatures. Its nested Files and
     * SubscriptionOption are distinct types from the primary ones despite identical fields, so one
     * cannot be passed where the other is expected.
     */
    @Keep
    data class SecondarySubscription(
        @c_2("files") val files: Files,
        @c_2("subscriptionDescription") val subscriptionDescription: String,
        @c_2("subscriptionId") val subscriptionId: Int,
        @c_2("subscriptionOptions") val subscriptionOptions: List<SubscriptionOption>,
        @c_2("subscriptionTitle") val tariffTitle: String
    ) : Serializable {
        @Keep
        data class Files(
            @c_2("imageUrl") val imageUrl: String
        ) : Serializable

        @Keep
        data class SubscriptionOption(
            @c_2("optionCurrency") val optionCurrency: String,
            @c_2("optionDays") val optionDays: Int,
            @c_2("optionId") val optionId: Int,
            @c_2("optionPrice") val optionPrice: Int,
            @c_2("optionPriceNew") val optionPriceNew: Int
        ) : Serializable
    }
}
