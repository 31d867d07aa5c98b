/*
 * Parses a JSON array of day entries straight into this ArrayList subclass, each entry holding a
 * dateGroup and a timestamp.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EpgDaysDataModel : ArrayList<EpgDaysDataModel.EpgDaysDataModelItem>(){
    data class EpgDaysDataModelItem(

        @SerializedName("dateGroup")
        val dateGroup: Int,

        @SerializedName("timestamp")
        val timestamp: Int
    )
}
