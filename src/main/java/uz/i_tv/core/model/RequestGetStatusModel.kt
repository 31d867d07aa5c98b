/*
 * Gson request body naming a module, payment module, channel, movie, file and stream, with channel
 * defaulting to 1 and file and stream to 0.
 */
package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property stream is sent under the JSON key streamId.
 */
data class RequestGetStatusModel(
    @SerializedName("moduleId")
    var moduleId: Int,
    @SerializedName("paymentModuleId")
    var paymentModuleId: Int,
    @SerializedName("channelId")
    var channelId: Int = 1,
    @SerializedName("movieId")
    var movieId: Int,
    @SerializedName("fileId")
    var fileId: Int = 0,
    @SerializedName("streamId")
    var stream: Int = 0
)
