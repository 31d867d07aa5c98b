/*
 * Bundles module, payment module, channel, movie, file and stream ids under matching JSON keys for
 * Gson, with equality and hashing over all six fields.
 */
package uz.i_tv.core_tv.model

import com.google.gson.annotations.SerializedName

/**
 * Only moduleId, paymentModuleId and movieId have no default, and movieId follows the defaulted
 * channelId, so a caller that skips channelId must pass movieId by name.
 */
class RequestGetStatus(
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
    var streamId: Int = 0,

    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestGetStatus) return false

        if (moduleId != other.moduleId) return false
        if (paymentModuleId != other.paymentModuleId) return false
        if (channelId != other.channelId) return false
        if (movieId != other.movieId) return false
        if (fileId != other.fileId) return false
        if (streamId != other.streamId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = moduleId
        result = 31 * result + paymentModuleId
        result = 31 * result + channelId
        result = 31 * result + movieId
        result = 31 * result + fileId
        // Fields fold in declaration order, so swapping two different ids changes the hash.
        result = 31 * result + streamId
        return result
    }

    override fun toString(): String {
        return "RequestGetStatusModel(moduleId=$moduleId, paymentModuleId=$paymentModuleId, channelId=$channelId, movieId=$movieId, fileId=$fileId, stream=$streamId)"
    }
}
