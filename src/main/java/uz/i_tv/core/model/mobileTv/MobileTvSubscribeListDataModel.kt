/*
 * The whole tree, including the options, implements Serializable, so a subscription can go into a
 * Bundle or Intent in one piece.
 */
package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A subscription sold through a mobile operator, with its priced options.
 */
@Keep
data class MobileTvSubscribeListDataModel(
    @SerializedName("subscriptionId") val subscriptionId: Int,
    @SerializedName("subscriptionTitle") val subscriptionTitle: String?,
    @SerializedName("subscriptionDescription") val subscriptionDescription: String?,
    @SerializedName("subscriptionOptions") val subscriptionOptions: List<SubscriptionOption>,
    @SerializedName("files") val files: Files,
) : Serializable {
    /**
     * Java serialization of the parent throws NotSerializableException if any nested type stops
     * implementing Serializable.
     */
    @Keep
    data class Files(@SerializedName("imageUrl") val imageUrl: String?) : Serializable

    /**
     * One priced choice: optionDays of access for optionPrice in optionCurrency. Its optionId
     * identifies which choice is bought.
     */
    @Keep
    data class SubscriptionOption(
        @SerializedName("optionId") val optionId: Int,
        @SerializedName("optionDays") val optionDays: Int,
        @SerializedName("optionPrice") val optionPrice: Int,
        @SerializedName("optionCurrency") val optionCurrency: String?,
    ) : Serializable
}
