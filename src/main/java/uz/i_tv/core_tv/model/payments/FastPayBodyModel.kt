/*
 * Mutable request body for a fast payment, which Gson writes out under the names given in each
 * SerializedName.
 */
package uz.i_tv.core_tv.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isRenewal is an Int, so the JSON carries a number rather than true or false. Typing
 * accountNumber as Int limits it to 32-bit signed values.
 */
@Keep
data class FastPayBodyModel(
    @SerializedName("serviceId")
    var serviceId: Int,

    @SerializedName("accountNumber")
    var accountNumber: Int,

    @SerializedName("amount")
    var amount: Double,

    @SerializedName("isRenewal")
    var isRenewal: Int,

    @SerializedName("optionId")
    var optionId: Int,


    )
