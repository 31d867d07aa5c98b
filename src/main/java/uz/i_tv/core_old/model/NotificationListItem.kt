/*
 * Gson-mapped single notification with nullable text fields, file and param sub-objects, and its
 * creation time kept as a raw string.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so a whole item can be passed in an Intent extra or Bundle.
 */
data class NotificationListItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("files")
    var files: Files? = null,
    @SerializedName("created_at")
    var createdDate: String? = null,
    @SerializedName("params")
    var params: Params? = null
):Serializable
