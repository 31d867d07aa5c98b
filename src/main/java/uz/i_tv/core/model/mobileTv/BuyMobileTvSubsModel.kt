package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Buys a subscription option through the mobile operator the user confirmed a number with.
 */
@Keep
data class BuyMobileTvSubsModel(
    @SerializedName("optionId") val optionId: Int,
    @SerializedName("operatorId") val operatorId: Int,
)
