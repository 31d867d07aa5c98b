package uz.i_tv.core_tv.model.content

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Equality and hashing cover all fifteen mutable fields. Changing any field after an instance is
 * stored in a hash set or used as a map key leaves it in the wrong bucket.
 */
class RequestContentFilterModel(
    @c_2("yearFrom") var yearFrom: String? = null,
    @c_2("yearTo") var yearTo: String? = null,
    @c_2("countryId") var countryId: String? = null,
    @c_2("genreId") var genreId: String? = null,
    @c_2("directorId") var directoryId: String? = null,
    @c_2("scenaristId") var scenaristId: String? = null,
    @c_2("producerId") var produceId: String? = null,
    @c_2("actorId") var actorId: String? = null,
    @c_2("isHd") var isHd: String? = null,
    @c_2("is3d") var is3d: String? = null,
    @c_2("is4k") var is4k: String? = null,
    @c_2("rateSort") var rateSort: String? = null,
    @c_2("paymentType") var paymentType: String? = null,
    @c_2("audioTrack") var audioTrack: String? = null,
    @c_2("label") var label: String? = null,
) : Serializable {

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
     * Null fields add 0, so an all-null filter hashes to 0. With only label = "a" set, the result
     * is 97. With only yearFrom set, its hash is multiplied by 31^14.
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

    override fun toString(): String {
        return "RequestContentFilterModel(yearFrom=" + yearFrom + ", yearTo=" + yearTo + ", countryId=" + countryId +
            ", genreId=" + genreId + ", directoryId=" + directoryId + ", scenaristId=" + scenaristId +
            ", produceId=" + produceId + ", actorId=" + actorId + ", isHd=" + isHd + ", is3d=" + is3d + ", is4k=" +
            is4k + ", rateSort=" + rateSort + ", paymentType=" + paymentType + ", audioTrack=" + audioTrack +
            ", label=" + label + ")"
    }
}
