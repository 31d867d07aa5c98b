package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A subscription the user holds now: the module it opens and the time it has left.
 */
@Keep
data class ActiveSubscribeDataModel(
    @SerializedName("userTariffId") val userTariffId: Int?,
    @SerializedName("module") val module: Module,
    @SerializedName("remaining") val remaining: Remaining,
) {
    @Keep
    data class Module(
        @SerializedName("moduleId") val moduleId: Int?,
        @SerializedName("moduleTitle") val moduleTitle: String?,
    )

    @Keep
    data class Remaining(
        @SerializedName("remainingDays") val remainingDays: Int,
        @SerializedName("remainingHours") val remainingHours: Int,
        @SerializedName("remainingMinutes") val remainingMinutes: Int,
    )
}
