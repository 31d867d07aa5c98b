/*
 * Holds fast-pay parameters that Gson maps to and from JSON using each property's SerializedName
 * key.
 */
package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Properties are mutable vars, and isRenewal is an Int, so it is written as a number.
 */
@Keep
data class FastPayBodyModel(
    @field:SerializedName("serviceId")
    var serviceId: Int,
    @field:SerializedName("accountNumber")
    var accountNumber: Int,
    @field:SerializedName("amount")
    var amount: Double,
    @field:SerializedName("isRenewal")
    var isRenewal: Int,
    @field:SerializedName("optionId")
    var optionId: Int
)
