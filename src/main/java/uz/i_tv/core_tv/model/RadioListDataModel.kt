package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import ui.list.Identifiable
import java.io.Serializable

/**
 * status is a mutable constructor property, so it takes part in equals and hashCode: items
 * differing only in status compare unequal.
 */
@Keep
data class RadioListDataModel(
    @field:c_2("files")
    val files: Files,
    @field:c_2("moduleId")
    val moduleId: Int,
    @field:c_2("paymentParams")
    val paymentParams: PaymentParams,
    @field:c_2("radioId")
    val radioId: Int,
    @field:c_2("radioNumber")
    val radioNumber: String,
    @field:c_2("radioTitle")
    val radioTitle: String,
    var status: Int = NONE,
) : Identifiable, Serializable {
    companion object {
        const val NONE = -1
        const val LOADING = -2
        const val PLAYING = -3
    }

    constructor() : this(Files(""), 0, PaymentParams(0, ""), 0, "", "")

    /**
     * Computed from radioId on each access, so it always follows the current radioId.
     */
    override val uniqueId: String get() = radioId.toString()

    @Keep
    data class Files(
        @field:c_2("posterUrl")
        val posterUrl: String
    ): Serializable

    @Keep
    data class PaymentParams(
        @field:c_2("paymentModuleId")
        val paymentModuleId: Int,
        @field:c_2("paymentType")
        val paymentType: String
    ): Serializable
}
