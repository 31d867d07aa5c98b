package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class SuggestionTariffData(
    @JsonFieldName("recommendedSubscriptions")
    val recommendedSubscriptions: List<RecommendedSubscription>? = null,
    @JsonFieldName("trafficRate")
    val trafficRate: Boolean? = null,
) {
    /**
     * Identity rests on subscriptionId alone, so two entries that both lack an id share the
     * uniqueId "null".
     */
    @Keep
    data class RecommendedSubscription(
        @JsonFieldName("files")
        val files: Files? = null,
        @JsonFieldName("subscriptionDescription")
        val subscriptionDescription: String? = null,
        @JsonFieldName("subscriptionFeatures")
        val subscriptionFeatures: List<SubscriptionFeature>? = null,
        @JsonFieldName("subscriptionId")
        val subscriptionId: Int? = null,
        @JsonFieldName("subscriptionOptions")
        val subscriptionOptions: List<SubscriptionOption>? = null,
        @JsonFieldName("subscriptionTitle")
        val subscriptionTitle: String? = null,
    ) : Identifiable,Serializable {
        @Keep
        data class SubscriptionFeature(
            @JsonFieldName("featureId")
            val featureId: Int? = null,
            @JsonFieldName("featureQuantity")
            val featureQuantity: Int? = null,
            @JsonFieldName("featureType")
            val featureType: Int? = null
        )

        /**
         * optionDays and optionDaysStr are separate fields, and nothing here keeps them
         * consistent. optionPrice and optionPriceNew may each be absent.
         */
        @Keep
        data class SubscriptionOption(
            @JsonFieldName("optionCurrency")
            val optionCurrency: String? = null,
            @JsonFieldName("optionDays")
            val optionDays: Int? = null,
            @JsonFieldName("optionDaysStr")
            val optionDaysStr: String? = null,
            @JsonFieldName("optionId")
            val optionId: Int? = null,
            @JsonFieldName("optionPrice")
            val optionPrice: Int? = null,
            @JsonFieldName("optionPriceNew")
            val optionPriceNew: Int? = null,
            @JsonFieldName("serviceCode")
            val serviceCode: String? = null,
        )

        @Keep
        data class Files(
            @JsonFieldName("imageUrl")
            val imageUrl: String? = null,
        )

        // A missing id yields the string "null"
        override val uniqueId: String
            get() = subscriptionId.toString()
    }
}
