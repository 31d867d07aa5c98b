/*
 * Mutable set of content-filter criteria, each a nullable string that Gson writes under its
 * @SerializedName key, where null means the criterion is unset. This is a plain class, not a data
 * class, so equals, hashCode and toString are written out by hand over all fifteen properties. Two
 * filters with the same criteria therefore compare and hash alike. The class is also
 * java.io.Serializable.
 */
package uz.i_tv.core_tv.model.content

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so RequestContentFilterModel() is an empty filter. directoryId
 * and produceId go to JSON under the keys directorId and producerId.
 */
class RequestContentFilterModel(
    @SerializedName("yearFrom") var yearFrom: String? = null,
    @SerializedName("yearTo") var yearTo: String? = null,
    @SerializedName("countryId") var countryId: String? = null,
    @SerializedName("genreId") var genreId: String? = null,
    @SerializedName("directorId") var directoryId: String? = null,
    @SerializedName("scenaristId") var scenaristId: String? = null,
    @SerializedName("producerId") var produceId: String? = null,
    @SerializedName("actorId") var actorId: String? = null,
    @SerializedName("isHd") var isHd: String? = null,
    @SerializedName("is3d") var is3d: String? = null,
    @SerializedName("is4k") var is4k: String? = null,
    @SerializedName("rateSort") var rateSort: String? = null,
    @SerializedName("paymentType") var paymentType: String? = null,
    @SerializedName("audioTrack") var audioTrack: String? = null,
    @SerializedName("label") var label: String? = null,
) : Serializable {

    /**
     * Returns true at once for the same instance and false for any other type, including null.
     * Otherwise all fifteen properties must match, using Kotlin's null-safe != so two nulls count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestContentFilterModel) return false

        if (yearFrom != other.yearFrom) return false
        if (yearTo != other.yearTo) return false
        if (countryId != other.countryId) return false
        if (genreId != other.genreId) return false
        if (directoryId != other.directoryId) return false
        if (scenaristId != other.scenaristId) return false
        if (produceId != other.produceId) return false
        if (actorId != other.actorId) return false
        if (isHd != other.isHd) return false
        if (is3d != other.is3d) return false
        if (is4k != other.is4k) return false
        if (rateSort != other.rateSort) return false
        if (paymentType != other.paymentType) return false
        if (audioTrack != other.audioTrack) return false
        if (label != other.label) return false

        return true
    }

    /**
     * Folds the same fifteen properties in the same order as equals, multiplying by 31 before
     * adding each hash, with null adding 0, so equal filters hash equal; Int overflow wraps.
     * Example: an empty filter hashes to 0, and one with only label = "a" hashes to 97, since
     * label is added last.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (yearFrom?.hashCode() ?: 0)
        result = 31 * result + (yearTo?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (genreId?.hashCode() ?: 0)
        result = 31 * result + (directoryId?.hashCode() ?: 0)
        result = 31 * result + (scenaristId?.hashCode() ?: 0)
        result = 31 * result + (produceId?.hashCode() ?: 0)
        result = 31 * result + (actorId?.hashCode() ?: 0)
        result = 31 * result + (isHd?.hashCode() ?: 0)
        result = 31 * result + (is3d?.hashCode() ?: 0)
        result = 31 * result + (is4k?.hashCode() ?: 0)
        result = 31 * result + (rateSort?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (audioTrack?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property as name=value, with null for unset ones; directoryId and produceId
     * appear under their property names, not their JSON keys.
     */
    override fun toString(): String {
        return "RequestContentFilterModel(yearFrom=" + yearFrom + ", yearTo=" + yearTo + ", countryId=" + countryId +
            ", genreId=" + genreId + ", directoryId=" + directoryId + ", scenaristId=" + scenaristId +
            ", produceId=" + produceId + ", actorId=" + actorId + ", isHd=" + isHd + ", is3d=" + is3d + ", is4k=" +
            is4k + ", rateSort=" + rateSort + ", paymentType=" + paymentType + ", audioTrack=" + audioTrack +
            ", label=" + label + ")"
    }
}
