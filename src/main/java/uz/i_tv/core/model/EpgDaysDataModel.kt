/*
 * Parses a JSON array of EPG days straight into this class, since it is itself the ArrayList of
 * day items.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EpgDaysDataModel : ArrayList<EpgDaysDataModel.EpgDaysDataModelItem>(){
    /**
     * Both fields are nullable Ints, so an absent "dateGroup" or "timestamp" key leaves null.
     */
    @Keep
    data class EpgDaysDataModelItem(
        @SerializedName("dateGroup")
        @Keep
        val dateGroup: Int?,
        @SerializedName("timestamp")
        val timestamp: Int?
    )
}
