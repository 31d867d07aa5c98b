/*
 * Gson-mapped details of one person: id, local and original names, image url and the roles they
 * held. @Keep keeps the class from being removed or renamed when the app is shrunk.
 */
package uz.i_tv.core_tv.model.pieces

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
    var personRoles: List<String>?,
) {
    /**
     * A separate type from the people-group Files, though it has the same shape.
     */
    @Keep
    data class Files(
        @SerializedName("imageUrl")
        var imageUrl: String?,
    )
}
