/*
 * Gson-mapped model of a tariff suggestion response: recommended subscriptions plus a traffic rate
 * flag. Every field is nullable and defaults to null, so a missing JSON key leaves null rather
 * than failing. Each recommended subscription nests its image, features and purchase options, and
 * exposes its id as uniqueId through Identifiable.
 */
package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * Null trafficRate is distinct from false, so callers must decide how to treat it.
 */
@Keep
data class SuggestionTariffData(
    @SerializedName("recommendedSubscriptions")
    val recommendedSubscriptions: List<RecommendedSubscription>? = null,
    @SerializedName("trafficRate")
    val trafficRate: Boolean? = null,
) {
    /**
     * uniqueId comes only from subscriptionId, so two entries with the same id, or both without
     * one, share an identifier.
     */
    @Keep
    data class RecommendedSubscription(
        @SerializedName("files")
        val files: Files? = null,
        @SerializedName("subscriptionDescription")
        val subscriptionDescription: String? = null,
        @SerializedName("subscriptionFeatures")
        val subscriptionFeatures: List<SubscriptionFeature>? = null,
        @SerializedName("subscriptionId")
        val subscriptionId: Int? = null,
        @SerializedName("subscriptionOptions")
        val subscriptionOptions: List<SubscriptionOption>? = null,
        @SerializedName("subscriptionTitle")
        val subscriptionTitle: String? = null,
    ) : Identifiable,Serializable {
        /**
         * All three values are integer codes whose meaning is not interpreted here.
         */
        @Keep
        data class SubscriptionFeature(
            @SerializedName("featureId")
            val featureId: Int? = null,
            @SerializedName("featureQuantity")
            val featureQuantity: Int? = null,
            @SerializedName("featureType")
            val featureType: Int? = null
        )

        /**
         * Price and duration each come in two forms; nothing here reconciles optionPrice with
         * optionPriceNew or optionDays with optionDaysStr.
         */
        @Keep
        data class SubscriptionOption(
            @SerializedName("optionCurrency")
            val optionCurrency: String? = null,
            @SerializedName("optionDays")
            val optionDays: Int? = null,
            @SerializedName("optionDaysStr")
            val optionDaysStr: String? = null,
            @SerializedName("optionId")
            val optionId: Int? = null,
            @SerializedName("optionPrice")
            val optionPrice: Int? = null,
            @SerializedName("optionPriceNew")
            val optionPriceNew: Int? = null,
            @SerializedName("serviceCode")
            val serviceCode: String? = null,
        )

        /**
         * Mirrors the nested JSON object "files", which carries only the image URL.
         */
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            val imageUrl: String? = null,
        )

        // A missing id yields the string "null"
        override val uniqueId: String
            get() = subscriptionId.toString()
    }
}
