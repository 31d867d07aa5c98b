package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so an instance still builds when any value is absent, and callers must
 * null-check each one.
 */
@Keep
data class RadioDataModel(
    @c_2("files") val files: Files?,
    @c_2("moduleId") val moduleId: Int?,
    @c_2("paymentParams") val paymentParams: PaymentParams?,
    @c_2("radioId") val radioId: Int?,
    @c_2("radioNumber") val radioNumber: String?,
    @c_2("radioTitle") val radioTitle: String?,
) {
    @Keep
    data class Files(
        @c_2("posterUrl") val posterUrl: String?
    )

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId") val paymentModuleId: Int?,
        @c_2("paymentType") val paymentType: String?
    )
}
