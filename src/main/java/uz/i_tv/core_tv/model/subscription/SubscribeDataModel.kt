/*
 * Describes the subscription catalogue as Gson maps it from JSON: one object holds a list of
 * primary and a list of secondary subscriptions, each with an image, description, title and
 * purchase options. Every nested type is Serializable, so the whole tree can be Java-serialized as
 * one value.
 */
package uz.i_tv.core_tv.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable
import java.io.Serializable

@Keep
data class SubscribeDataModel(
    @SerializedName("primarySubscriptions")
    val primarySubscriptions: List<PrimarySubscription>,

    @SerializedName("secondarySubscriptions")
    val secondarySubscriptions: List<SecondarySubscription>
) : Serializable {


    /**
     * The subscriptionTitle key fills tariffTitle, and options reuse the primary
     * SubscriptionOption type, so both kinds share one option model.
     */
    @Keep
    data class SecondarySubscription(
        @SerializedName("files")
        val files: Files,

        @SerializedName("subscriptionDescription")
        val subscriptionDescription: String,

        @SerializedName("subscriptionId")
        val subscriptionId: Int,

        @SerializedName("subscriptionOptions")
        val subscriptionOptions: List<PrimarySubscription.SubscriptionOption>,

        @SerializedName("subscriptionTitle")
        val tariffTitle: String
    ) : Serializable, Identifiable {

        /**
         * Built from subscriptionId, so 7 gives "7"; a primary and a secondary subscription with
         * the same id get the same value.
         */
        override val uniqueId: String
            get() = subscriptionId.toString()

        /**
         * A separate type from the primary Files, though it has the same single imageUrl field.
         */
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            val imageUrl: String
        ) : Serializable
    }

    /**
     * Unlike the secondary kind, this one also carries a feature list.
     */
    @Keep
    data class PrimarySubscription(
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
        val tariffTitle: String
    ) : Serializable, Identifiable {

        override val uniqueId: String
            get() = subscriptionId.toString()

        @Keep
        data class Files(
            @SerializedName("imageUrl")
            val imageUrl: String
        ) : Serializable

        /**
         * Holds three integers exactly as received, with no checks on them.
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
        ) : Serializable, Identifiable {

            /**
             * Depends on optionId alone, so a change in price or days leaves uniqueId the same.
             */
            override val uniqueId: String
                get() = optionId.toString()
        }
    }
}
