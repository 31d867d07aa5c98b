/*
 * Describes a payable service parsed by Gson, with every field nullable. It is Serializable for
 * Java serialization and a UniqueItem keyed by serviceId.
 */
package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import java.io.Serializable
import items.UniqueItem
import com.google.gson.annotations.SerializedName

@Keep
data class ServicePaymentsDataModel(

    @field:SerializedName("files")
    val files: Files?,

    @field:SerializedName("serviceKey")
    val serviceKey: Int?,

    @field:SerializedName("serviceName")
    val serviceName: String?,

    @field:SerializedName("serviceId")
    val serviceId: Int?,

    ) : Serializable, UniqueItem {
    /**
     * Files is also Serializable, since a non-null non-serializable field would make serializing
     * the outer object fail.
     */
    @Keep
    data class Files(

        @field:SerializedName("logoUrl")
        val logoUrl: String?,

        ) : Serializable

    /**
     * A null serviceId yields the text "null", so all such items share one key.
     */
    override fun getUniqueId(): String {
        return serviceId.toString()
    }
}
