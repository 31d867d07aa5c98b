package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import java.io.Serializable
import items.UniqueItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * Because this is Serializable, the nested Files type must be Serializable too.
 */
@Keep
data class ServicePaymentsDataModel(

    @field:c_2("files")
    val files: Files?,

    @field:c_2("serviceKey")
    val serviceKey: Int?,

    @field:c_2("serviceName")
    val serviceName: String?,

    @field:c_2("serviceId")
    val serviceId: Int?,

    ) : Serializable, UniqueItem {
    @Keep
    data class Files(

        @field:c_2("logoUrl")
        val logoUrl: String?,

        ) : Serializable

    /**
     * A null serviceId becomes the string "null", so every service without an id shares one id.
     */
    override fun getUniqueId(): String {
        return serviceId.toString()
    }
}
