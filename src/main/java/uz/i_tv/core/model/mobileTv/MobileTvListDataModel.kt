package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A mobile operator that sells TV subscriptions.
 */
@Keep
data class MobileTvListDataModel(
    @c_2("operatorId") val operatorId: Int,
    @c_2("operatorName") val operatorName: String,
    @c_2("files") val files: Files,
) {
    @Keep
    data class Files(@c_2("imageUrl") val imageUrl: String?)
}
