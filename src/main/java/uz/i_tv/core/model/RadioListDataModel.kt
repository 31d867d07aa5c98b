package uz.i_tv.core.model

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable as UniqueItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * status is in the primary constructor, so changing it alters equals and hashCode. Its default of
 * -1 equals NONE.
 */
@Keep
data class RadioListDataModel(
    @c_2("files") val files: Files,
    @c_2("moduleId") val moduleId: Int,
    @c_2("paymentParams") val paymentParams: PaymentParams,
    @c_2("radioId") val radioId: Int,
    @c_2("radioNumber") val radioNumber: String,
    @c_2("radioTitle") val radioTitle: String,
    var status: Int = -1
) : UniqueItem, Serializable {
    /**
     * Computed once at construction. It cannot go stale, because radioId is a val.
     */
    override val uniqueId: String get() = radioId.toString()

    /**
     * Values that status takes. They are negative, unlike typical ids.
     */
    companion object {
        const val LOADING = -2
        const val NONE = -1
        const val PLAYING = -3
    }

    @Keep
    data class Files(
        @c_2("posterUrl") val posterUrl: String
    ) : Serializable

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId") val paymentModuleId: Int,
        @c_2("paymentType") val paymentType: String
    ) : Serializable
}
