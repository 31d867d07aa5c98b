package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for a fast payment; each property is sent under the key beside it.
 */
@Keep
data class FastPayBodyModel(
    @field:c_2("serviceId")
    var serviceId: Int,
    @field:c_2("accountNumber")
    var accountNumber: Int,
    @field:c_2("amount")
    var amount: Double,
    @field:c_2("isRenewal")
    var isRenewal: Int,
    @field:c_2("optionId")
    var optionId: Int
)
