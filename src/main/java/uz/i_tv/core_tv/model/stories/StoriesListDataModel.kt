/*
 * Holds one story in a list; the nested Files and Params are also Serializable, so the whole
 * object can go through Java serialization.
 */
package uz.i_tv.core_tv.model.stories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable
import java.io.Serializable

@Keep
data class StoriesListDataModel(
    @SerializedName("files")
    val files: Files,
    @SerializedName("params")
    val params: Params,
    @SerializedName("storyId")
    val storyId: Int,
    @SerializedName("storyTitle")
    val storyTitle: String
): Identifiable, Serializable {
    @Keep
    data class Files(
        @SerializedName("imageUrl")
        val imageUrl: String
    ): Serializable

    /**
     * isRead is a var, so the read state can change in place, which also changes equals and
     * hashCode.
     */
    @Keep
    data class Params(
        @SerializedName("isRead")
        var isRead: Boolean
    ): Serializable

    override val uniqueId: String get() = storyId.toString()
}
