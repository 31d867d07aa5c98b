/*
 * Carries the details of a single radio station, including its stream URL, as Gson-mapped,
 * Serializable data; unlike RadioListDataModel it has no radioNumber or status.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RadioShowDataModel(
    @field:SerializedName("files")
    val files: Files,
    @field:SerializedName("moduleId")
    val moduleId: Int,
    @field:SerializedName("paymentParams")
    val paymentParams: PaymentParams,
    @field:SerializedName("radioId")
    val radioId: Int,
    @field:SerializedName("radioTitle")
    val radioTitle: String
): Serializable {
    /**
     * This Files has a streamUrl in addition to posterUrl, so it is a separate type from
     * RadioListDataModel.Files.
     */
    @Keep
    data class Files(
        @field:SerializedName("posterUrl")
        val posterUrl: String,
        @field:SerializedName("streamUrl")
        val streamUrl: String
    ): Serializable

    @Keep
    data class PaymentParams(
        @field:SerializedName("paymentModuleId")
        val paymentModuleId: Int,
        @field:SerializedName("paymentType")
        val paymentType: String
    ): Serializable
}
