package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Nested Files and PaymentParams implement Serializable too; without that, serializing this object
 * throws NotSerializableException.
 */
@Keep
data class RadioShowDataModel(
    @field:c_2("files")
    val files: Files,
    @field:c_2("moduleId")
    val moduleId: Int,
    @field:c_2("paymentParams")
    val paymentParams: PaymentParams,
    @field:c_2("radioId")
    val radioId: Int,
    @field:c_2("radioTitle")
    val radioTitle: String
): Serializable {
    /**
     * Unlike the list model's Files, this one also carries streamUrl.
     */
    @Keep
    data class Files(
        @field:c_2("posterUrl")
        val posterUrl: String,
        @field:c_2("streamUrl")
        val streamUrl: String
    ): Serializable

    @Keep
    data class PaymentParams(
        @field:c_2("paymentModuleId")
        val paymentModuleId: Int,
        @field:c_2("paymentType")
        val paymentType: String
    ): Serializable
}
