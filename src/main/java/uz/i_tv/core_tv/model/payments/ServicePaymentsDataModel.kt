/*
 * Gson model for a payable service, with all fields nullable. It implements Java Serializable,
 * which also requires the nested Files type to be Serializable.
 */
package uz.i_tv.core_tv.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable
import java.io.Serializable

@Keep
data class ServicePaymentsDataModel(
    @SerializedName("files")
    val files: Files?,

    @SerializedName("serviceKey")
    val serviceKey: Int?,

    @SerializedName("serviceName")
    val serviceName: String?,

    @SerializedName("serviceId")
    val serviceId: Int?

) : Serializable, Identifiable {
    /**
     * serviceId is nullable, so a missing id gives the string "null" instead of throwing. For
     * example, serviceId 7 gives "7".
     */
    override val uniqueId: String get() {
        return serviceId.toString()
    }

    /**
     * Must stay Serializable; otherwise Java serialization of the outer object fails whenever
     * files is non-null.
     */
    @Keep
    data class Files(
        @SerializedName("logoUrl")
        val logoUrl: String?,
    ) : Serializable
}
