package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The model is itself an ArrayList, so callers iterate and index it directly.
 */
@Keep
class EpgDaysDataModel : ArrayList<EpgDaysDataModel.EpgDaysDataModelItem>(){
    /**
     * Both fields are nullable, so callers must handle a missing dateGroup or timestamp.
     */
    @Keep
    data class EpgDaysDataModelItem(
        @c_2("dateGroup")
        @Keep
        val dateGroup: Int?,
        @c_2("timestamp")
        val timestamp: Int?
    )
}
