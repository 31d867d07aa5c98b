/*
 * Wraps a single stream id, which Gson maps to the JSON key streamId whatever the Kotlin property
 * is called.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestStreamIdModel(
    @field:SerializedName("streamId")
    var streanId: Int,
)
