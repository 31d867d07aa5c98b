package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class SubscribeInfoDataModel(
    @JsonFieldName(value = "files")
    val files: Files,
    @JsonFieldName(value = "subscriptionDescription")
    val subscriptionDescription: String,
    @JsonFieldName(value = "subscriptionFeatures")
    val subscriptionFeatures: List<SubscriptionFeature>,
    @JsonFieldName(value = "subscriptionId")
    val subscriptionId: Int,
    @JsonFieldName(value = "subscriptionOptions")
    val subscriptionOptions: List<SubscriptionOption>,
    @JsonFieldName(value = "subscriptionTitle")
    val subscriptionTitle: String
) {
    @Keep
    data class Files(
        @JsonFieldName(value = "imageUrl")
        val imageUrl: String
    )

    @Keep
    data class SubscriptionFeature(
        @JsonFieldName(value = "featureId")
        val featureId: Int,
        @JsonFieldName(value = "featureQuantity")
        val featureQuantity: Int,
        @JsonFieldName(value = "featureType")
        val featureType: Int
    )

    @Keep
    data class SubscriptionOption(
        @JsonFieldName(value = "optionCurrency")
        val optionCurrency: String,
        @JsonFieldName(value = "optionDays")
        val optionDays: Int,
        @JsonFieldName(value = "optionDaysStr")
        val optionDaysStr: String,
        @JsonFieldName(value = "optionId")
        val optionId: Int,
        @JsonFieldName(value = "optionPrice")
        val optionPrice: Int,
        @JsonFieldName(value = "optionPriceNew")
        val optionPriceNew: Int,
        @JsonFieldName(value = "serviceCode")
        val serviceCode: String
    )
}
