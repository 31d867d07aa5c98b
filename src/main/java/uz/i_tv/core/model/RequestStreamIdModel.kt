package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Serialized under the JSON key streamId, whatever the Kotlin property is named.
 */
@Keep
data class RequestStreamIdModel(
    @JsonFieldName("streamId")
    var streanId: Int
)
