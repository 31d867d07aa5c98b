/*
 * Holds the subscription catalogue that Gson reads from JSON, split into primary and secondary
 * offers, each with an image, a description, a title and priced options. The SerializedName keys
 * fix the JSON field names, @Keep stops code shrinking from removing or renaming these classes,
 * and Serializable lets the whole tree go through Java serialization.
 */
package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields by reflection, so a key missing from the JSON is not rejected by these
 * non-null Kotlin types.
 */
@Keep
data class SubscribeDataModel(
    @SerializedName("primarySubscriptions") val primarySubscriptions: List<PrimarySubscription>,
    @SerializedName("secondarySubscriptions") val secondarySubscriptions: List<SecondarySubscription>
) : Serializable {
    /**
     * The JSON key subscriptionTitle lands in tariffTitle, and only primary offers carry a
     * features list.
     */
    @Keep
    data class PrimarySubscription(
        @SerializedName("files") val files: Files,
        @SerializedName("subscriptionDescription") val subscriptionDescription: String,
        @SerializedName("subscriptionFeatures") val subscriptionFeatures: List<SubscriptionFeature>,
        @SerializedName("subscriptionId") val subscriptionId: Int,
        @SerializedName("subscriptionOptions") val subscriptionOptions: List<SubscriptionOption>,
        @SerializedName("subscriptionTitle") val tariffTitle: String
    ) : Serializable {
        @Keep
        data class Files(
            @SerializedName("imageUrl") val imageUrl: String
        ) : Serializable

        /**
         * All three values are plain ints whose meaning is not decoded in this class.
         */
        @Keep
        data class SubscriptionFeature(
            @SerializedName("featureId") val featureId: Int,
            @SerializedName("featureQuantity") val featureQuantity: Int,
            @SerializedName("featureType") val featureType: Int
        ) : Serializable

        @Keep
        data class SubscriptionOption(
            @SerializedName("optionCurrency") val optionCurrency: String,
            @SerializedName("optionDays") val optionDays: Int,
            @SerializedName("optionId") val optionId: Int,
            @SerializedName("optionPrice") val optionPrice: Int,
            @SerializedName("optionPriceNew") val optionPriceNew: Int
        ) : Serializable
    }

    /**
     * Same shape as PrimarySubscription without features, yet a separate type, so the two cannot
     * be swapped.
     */
    @Keep
    data class SecondarySubscription(
        @SerializedName("files") val files: Files,
        @SerializedName("subscriptionDescription") val subscriptionDescription: String,
        @SerializedName("subscriptionId") val subscriptionId: Int,
        @SerializedName("subscriptionOptions") val subscriptionOptions: List<SubscriptionOption>,
        @SerializedName("subscriptionTitle") val tariffTitle: String
    ) : Serializable {
        @Keep
        data class Files(
            @SerializedName("imageUrl") val imageUrl: String
        ) : Serializable

        /**
         * These nested Files and SubscriptionOption classes are distinct types from the primary
         * ones, even though their fields are identical.
         */
        @Keep
        data class SubscriptionOption(
            @SerializedName("optionCurrency") val optionCurrency: String,
            @SerializedName("optionDays") val optionDays: Int,
            @SerializedName("optionId") val optionId: Int,
            @SerializedName("optionPrice") val optionPrice: Int,
            @SerializedName("optionPriceNew") val optionPriceNew: Int
        ) : Serializable
    }
}
