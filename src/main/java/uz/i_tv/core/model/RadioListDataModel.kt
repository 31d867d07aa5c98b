/*
 * Gson builds one radio list entry from JSON, with its poster, payment details and ids. The
 * mutable status field has no key annotation and starts at -1, which equals NONE. The companion
 * constants name the values it can take. Identifiable gives the entry its identity from radioId.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

@Keep
data class RadioListDataModel(
    @SerializedName("files") val files: Files,
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("paymentParams") val paymentParams: PaymentParams,
    @SerializedName("radioId") val radioId: Int,
    @SerializedName("radioNumber") val radioNumber: String,
    @SerializedName("radioTitle") val radioTitle: String,
    var status: Int = -1
) : Identifiable, Serializable {
    /**
     * The id is turned into text, so a radioId of 42 gives "42"; entries with the same radioId
     * share one identity.
     */
    override val uniqueId: String get() = radioId.toString()

    /**
     * All three status values are negative, like the default of -1.
     */
    companion object {
        const val LOADING = -2
        const val NONE = -1
        const val PLAYING = -3
    }

    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String
    ) : Serializable

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int,
        @SerializedName("paymentType") val paymentType: String
    ) : Serializable
}
