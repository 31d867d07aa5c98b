/*
 * One operator in the operator list. Its Files type is also used by MobileTvOperatorInfoDataModel.
 */
package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A mobile operator that sells TV subscriptions.
 */
@Keep
data class MobileTvListDataModel(
    @SerializedName("operatorId") val operatorId: Int,
    @SerializedName("operatorName") val operatorName: String,
    @SerializedName("files") val files: Files,
) {
    /**
     * The operator's logo address, which can be null.
     */
    @Keep
    data class Files(@SerializedName("imageUrl") val imageUrl: String?)
}
