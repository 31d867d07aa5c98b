package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A subscription sold through a mobile operator, with its priced options.
 */
@Keep
data class MobileTvSubscribeListDataModel(
    @c_2("subscriptionId") val subscriptionId: Int,
    @c_2("subscriptionTitle") val subscriptionTitle: String?,
    @c_2("subscriptionDescription") val subscriptionDescription: String?,
    @c_2("subscriptionOptions") val subscriptionOptions: List<SubscriptionOption>,
    @c_2("files") val files: Files,
) : Serializable {
    @Keep
    data class Files(@c_2("imageUrl") val imageUrl: String?) : Serializable

    @Keep
    data class SubscriptionOption(
        @c_2("optionId") val optionId: Int,
        @c_2("optionDays") val optionDays: Int,
        @c_2("optionPrice") val optionPrice: Int,
        @c_2("optionCurrency") val optionCurrency: String?,
    ) : Serializable
}
