package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Person details. The person's roles come as a list of strings, which may itself be null.
 */
@Keep
data class PersonInfoData(
    @c_2("files")
    var files: Files?,
    @c_2("personId")
    var personId: Int?,
    @c_2("personName")
    var personName: String?,
    @c_2("personNameOriginal")
    var personNameOriginal: String?,
    @c_2("personRoles")
    var personRoles: List<String>?
) {
    @Keep
    data class Files(
        @c_2("imageUrl")
        var imageUrl: String?
    )
}
