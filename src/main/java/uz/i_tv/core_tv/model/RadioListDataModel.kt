/*
 * Describes one radio station as a Gson-mapped, Serializable list item keyed by radioId, with a
 * mutable status for its playback state; the nested Files and PaymentParams are Serializable as
 * well, which Java serialization of the outer object requires.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable
import java.io.Serializable

@Keep
data class RadioListDataModel(
    @field:SerializedName("files")
    val files: Files,
    @field:SerializedName("moduleId")
    val moduleId: Int,
    @field:SerializedName("paymentParams")
    val paymentParams: PaymentParams,
    @field:SerializedName("radioId")
    val radioId: Int,
    @field:SerializedName("radioNumber")
    val radioNumber: String,
    @field:SerializedName("radioTitle")
    val radioTitle: String,
    var status: Int = NONE,
) : Identifiable, Serializable {
    /**
     * The status codes are negative and distinct from one another; status starts at NONE and,
     * being a var, can be changed on the same instance.
     */
    companion object {
        const val NONE = -1
        const val LOADING = -2
        const val PLAYING = -3
    }

    /**
     * This no-argument constructor fills every field with empty strings or zeros and leaves status
     * at NONE.
     */
    constructor() : this(Files(""), 0, PaymentParams(0, ""), 0, "", "")

    /**
     * Computed from radioId on each access, so it always follows the current radioId.
     */
    override val uniqueId: String get() = radioId.toString()

    @Keep
    data class Files(
        @field:SerializedName("posterUrl")
        val posterUrl: String
    ): Serializable

    @Keep
    data class PaymentParams(
        @field:SerializedName("paymentModuleId")
        val paymentModuleId: Int,
        @field:SerializedName("paymentType")
        val paymentType: String
    ): Serializable
}
