/*
 * Gson-mapped group of people who share one peopleType, each with an id, names and an image. Both
 * the group and each person implement Identifiable through a string key.
 */
package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class PeopleGroupDataModel(
    @SerializedName("people")
    var people: List<People>?,
    @SerializedName("peopleType")
    var peopleType: String?,
) : Identifiable {
    /**
     * A null peopleType yields "null", so any two groups without a type get the same key.
     */
    override val uniqueId: String
        get() = peopleType.toString()

    @Keep
    data class People(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("personId")
        var personId: Int?,
        @SerializedName("personName")
        var personName: String?,
        @SerializedName("personNameOriginal")
        var personNameOriginal: String?,
    ) : Identifiable {
        // A person with id 42 gets the key "42", and a missing id gives "null".
        override val uniqueId: String
            get() = personId.toString()

        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?,
        )
    }
}
