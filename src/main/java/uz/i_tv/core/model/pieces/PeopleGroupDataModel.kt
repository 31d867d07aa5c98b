/*
 * Gson-mapped group of people sharing one peopleType string, each person carrying an id, names and
 * an optional image URL. Both the group and each person implement the aliased UniqueItem
 * interface, keyed by the type string and the person id respectively.
 */
package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import items.UniqueItem as UniqueIdProvider
import com.google.gson.annotations.SerializedName

@Keep
data class PeopleGroupDataModel(
    @SerializedName("people")
    var people: List<People>?,
    @SerializedName("peopleType")
    var peopleType: String?
) : UniqueIdProvider {
    /**
     * A null peopleType becomes the string "null", so every untyped group reports the same id.
     */
    override fun getUniqueId(): String = peopleType.toString()
    @Keep
    data class People(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("personId")
        var personId: Int?,
        @SerializedName("personName")
        var personName: String?,
        @SerializedName("personNameOriginal")
        var personNameOriginal: String?
    ) : UniqueIdProvider {
        // Likewise, every person with a null personId reports the id "null".
        override fun getUniqueId(): String = personId.toString()
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        )
    }
}
