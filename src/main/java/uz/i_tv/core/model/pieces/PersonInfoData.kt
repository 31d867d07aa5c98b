/*
 * Gson-mapped details of one person: name, original name, a list of role strings and an image URL.
 */
package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PersonInfoData(
    @SerializedName("files")
    var files: Files?,
    @SerializedName("personId")
    var personId: Int?,
    @SerializedName("personName")
    var personName: String?,
    @SerializedName("personNameOriginal")
    var personNameOriginal: String?,
    @SerializedName("personRoles")
    var personRoles: List<String>?
) {
    /**
     * Mirrors the people group's nested Files class but is a separate type.
     */
    @Keep
    data class Files(
        @SerializedName("imageUrl")
        var imageUrl: String?
    )
}
