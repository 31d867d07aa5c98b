/*
 * Maps a JSON subscription description into nested Kotlin data classes that Gson fills by
 * reflection, matching each property to the JSON key named in its @SerializedName. Because Gson
 * bypasses Kotlin constructors, a missing key can leave a non-null property null.
 */
package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscribeInfoDataModel(
    @SerializedName(value = "files")
    val files: Files,
    @SerializedName(value = "subscriptionDescription")
    val subscriptionDescription: String,
    @SerializedName(value = "subscriptionFeatures")
    val subscriptionFeatures: List<SubscriptionFeature>,
    @SerializedName(value = "subscriptionId")
    val subscriptionId: Int,
    @SerializedName(value = "subscriptionOptions")
    val subscriptionOptions: List<SubscriptionOption>,
    @SerializedName(value = "subscriptionTitle")
    val subscriptionTitle: String
) {
    /**
     * Wraps the single image URL that arrives inside the nested "files" object.
     */
    @Keep
    data class Files(
        @SerializedName(value = "imageUrl")
        val imageUrl: String
    )

    /**
     * A feature arrives as three integers only, with no display text.
     */
    @Keep
    data class SubscriptionFeature(
        @SerializedName(value = "featureId")
        val featureId: Int,
        @SerializedName(value = "featureQuantity")
        val featureQuantity: Int,
        @SerializedName(value = "featureType")
        val featureType: Int
    )

    /**
     * Each option carries both a numeric day count and a separate text form, plus two integer
     * prices given in optionCurrency.
     */
    @Keep
    data class SubscriptionOption(
        @SerializedName(value = "optionCurrency")
        val optionCurrency: String,
        @SerializedName(value = "optionDays")
        val optionDays: Int,
        @SerializedName(value = "optionDaysStr")
        val optionDaysStr: String,
        @SerializedName(value = "optionId")
        val optionId: Int,
        @SerializedName(value = "optionPrice")
        val optionPrice: Int,
        @SerializedName(value = "optionPriceNew")
        val optionPriceNew: Int,
        @SerializedName(value = "serviceCode")
        val serviceCode: String
    )
}
