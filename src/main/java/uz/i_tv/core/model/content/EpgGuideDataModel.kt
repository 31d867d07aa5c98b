package uz.i_tv.core.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The programmes of a channel around a moment: the one before, the one on, and the next.
 */
@Keep
data class EpgGuideDataModel(
    @SerializedName("previous") val previous: EpgDataModel.EpgItem?,
    @SerializedName("current") val current: EpgDataModel.EpgItem?,
    @SerializedName("next") val next: EpgDataModel.EpgItem?,
)
