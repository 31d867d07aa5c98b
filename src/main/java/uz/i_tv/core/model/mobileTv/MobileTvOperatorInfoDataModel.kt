package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * What a mobile operator says about its TV offer, and its web page.
 */
@Keep
data class MobileTvOperatorInfoDataModel(
    @c_2("operatorId") val operatorId: Int,
    @c_2("operatorName") val operatorName: String?,
    @c_2("operatorDescription") val operatorDescription: String?,
    @c_2("operatorUrl") val operatorUrl: String?,
    @c_2("files") val files: MobileTvListDataModel.Files,
)
