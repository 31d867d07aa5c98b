package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What a mobile operator says about its TV offer, and its web page.
 */
@Keep
data class MobileTvOperatorInfoDataModel(
    @SerializedName("operatorId") val operatorId: Int,
    @SerializedName("operatorName") val operatorName: String?,
    @SerializedName("operatorDescription") val operatorDescription: String?,
    @SerializedName("operatorUrl") val operatorUrl: String?,
    @SerializedName("files") val files: MobileTvListDataModel.Files,
)
