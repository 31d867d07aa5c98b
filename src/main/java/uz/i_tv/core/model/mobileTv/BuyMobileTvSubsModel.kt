package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Buys a subscription option through the mobile operator the user confirmed a number with.
 */
@Keep
data class BuyMobileTvSubsModel(
    @c_2("optionId") val optionId: Int,
    @c_2("operatorId") val operatorId: Int,
)
