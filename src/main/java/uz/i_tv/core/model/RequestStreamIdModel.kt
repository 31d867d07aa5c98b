/*
 * Gson request body holding one stream id, sent under the key streamId.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestStreamIdModel(
    @SerializedName("streamId")
    var streanId: Int
)
