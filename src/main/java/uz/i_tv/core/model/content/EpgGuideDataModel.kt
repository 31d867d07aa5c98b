package uz.i_tv.core.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The programmes of a channel around a moment: the one before, the one on, and the next.
 */
@Keep
data class EpgGuideDataModel(
    @c_2("previous") val previous: EpgDataModel.EpgItem?,
    @c_2("current") val current: EpgDataModel.EpgItem?,
    @c_2("next") val next: EpgDataModel.EpgItem?,
)
