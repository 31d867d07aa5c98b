/*
 * Gson model of a notification where files is private, so callers reach its poster URL only
 * through imageUrl.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("created_at")
    var createdDate: String? = null,

    @SerializedName("files")
    private val files: Files? = null
) : Serializable {
    /**
     * Both accessors dereference files with !!, so they throw NullPointerException when it is
     * null.
     */
    var imageUrl: String?
        get() = files!!.posterUrl
        set(imageUrl) {
            files!!.posterUrl = imageUrl
        }
}
