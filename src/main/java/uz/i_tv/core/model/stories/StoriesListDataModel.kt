/*
 * Gson model of one story in a list, with non-null files, params, id and title. It implements
 * Identifiable by turning storyId into text, and it is Serializable so it can go through Java
 * serialization.
 */
package uz.i_tv.core.model.stories

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable as UniqueIdentifiable
import com.google.gson.annotations.SerializedName

@Keep
data class StoriesListDataModel(
        @field:SerializedName("files") val files: Files,
        @field:SerializedName("params") val params: Params,
        @field:SerializedName("storyId") val storyId: Int,
        @field:SerializedName("storyTitle") val storyTitle: String
) : UniqueIdentifiable, Serializable {

    // Derived from the story id; not part of equals/hashCode/toString
    override val uniqueId: String get() = storyId.toString()

    /**
     * This nested type must also be Serializable, or serializing the outer story throws
     * NotSerializableException.
     */
    @Keep
    data class Files(
            @field:SerializedName("imageUrl") val imageUrl: String
    ) : Serializable

    /**
     * isRead is a var, so it can change in place, and that change alters the outer story's equals
     * and hashCode.
     */
    @Keep
    data class Params(
            @field:SerializedName("isRead") var isRead: Boolean
    ) : Serializable
}
