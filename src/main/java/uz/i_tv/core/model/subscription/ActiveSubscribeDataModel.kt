package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A subscription the user holds now: the module it opens and the time it has left.
 */
@Keep
data class ActiveSubscribeDataModel(
    @c_2("userTariffId") val userTariffId: Int?,
    @c_2("module") val module: Module,
    @c_2("remaining") val remaining: Remaining,
) {
    @Keep
    data class Module(
        @c_2("moduleId") val moduleId: Int?,
        @c_2("moduleTitle") val moduleTitle: String?,
    )

    @Keep
    data class Remaining(
        @c_2("remainingDays") val remainingDays: Int,
        @c_2("remainingHours") val remainingHours: Int,
        @c_2("remainingMinutes") val remainingMinutes: Int,
    )
}
