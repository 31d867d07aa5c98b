package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * moduleId, paymentModuleId and movieId are required; the property stream is serialized as
 * streamId.
 */
data class RequestGetStatusModel(
    @JsonFieldName("moduleId")
    var moduleId: Int,
    @JsonFieldName("paymentModuleId")
    var paymentModuleId: Int,
    @JsonFieldName("channelId")
    var channelId: Int = 1,
    @JsonFieldName("movieId")
    var movieId: Int,
    @JsonFieldName("fileId")
    var fileId: Int = 0,
    @JsonFieldName("streamId")
    var stream: Int = 0
)
