package uz.i_tv.core.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * These nested types are distinct from RadioListDataModel's, so they aren't interchangeable.
 */
@Keep
data class RadioShowDataModel(
    @c_2("files") val files: Files,
    @c_2("moduleId") val moduleId: Int,
    @c_2("paymentParams") val paymentParams: PaymentParams,
    @c_2("radioId") val radioId: Int,
    @c_2("radioTitle") val radioTitle: String,
    @c_2("radioNumber") val radioNumber: String
) : Serializable {
    /**
     * The nested types must also be Serializable. Otherwise serializing the outer object throws
     * NotSerializableException.
     */
    @Keep
    data class Files(
        @c_2("posterUrl") val posterUrl: String,
        @c_2("streamUrl") val streamUrl: String
    ) : Serializable

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId") val paymentModuleId: Int,
        @c_2("paymentType") val paymentType: String
    ) : Serializable
}
