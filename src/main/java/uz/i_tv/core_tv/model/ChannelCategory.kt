/*
 * Holds one channel category read by Gson from the categoryId and categoryName keys, exposes the
 * id as the string uniqueId that Identifiable requires, and compares and hashes instances by both
 * fields.
 */
package uz.i_tv.core_tv.model

import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

class ChannelCategory : Identifiable {
    @SerializedName("categoryId")
    var categoryId: Int = 0
        /**
         * Outside code sees the id as read-only, while Gson still writes the field directly when
         * parsing.
         */
        private set

    @SerializedName("categoryName")
    lateinit var categoryName: String

    /**
     * Two categories with the same id share a uniqueId even when their names differ, though equals
     * still treats them as different.
     */
    override val uniqueId: String get() {
        return categoryId.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelCategory) return false

        if (categoryId != other.categoryId) return false
        // Reading categoryName before it is assigned throws, so equals and hashCode need a fully
        // populated instance.
        if (categoryName != other.categoryName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + categoryName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelsCategoryDataModel(categoryId=$categoryId, categoryName=$categoryName)"
    }
}
