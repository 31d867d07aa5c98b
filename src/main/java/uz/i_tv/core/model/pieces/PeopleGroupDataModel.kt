package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import items.UniqueItem as UniqueIdProvider
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PeopleGroupDataModel(
    @c_2("people")
    var people: List<People>?,
    @c_2("peopleType")
    var peopleType: String?
) : UniqueIdProvider {
    /**
     * A null peopleType becomes the string "null", so every group without a type shares the same
     * id.
     */
    override fun getUniqueId(): String = peopleType.toString()
    @Keep
    data class People(
        @c_2("files")
        var files: Files?,
        @c_2("personId")
        var personId: Int?,
        @c_2("personName")
        var personName: String?,
        @c_2("personNameOriginal")
        var personNameOriginal: String?
    ) : UniqueIdProvider {
        // A null personId gives "null", so people without an id all share one unique id.
        override fun getUniqueId(): String = personId.toString()
        @Keep
        data class Files(
            @c_2("imageUrl")
            var imageUrl: String?
        )
    }
}
