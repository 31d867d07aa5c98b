package uz.i_tv.core_tv.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Fields are var, so a body can be changed after it is built; isRenewal is an Int, not a Boolean.
 */
@Keep
data class FastPayBodyModel(
    @JsonFieldName("serviceId")
    var serviceId: Int,

    @JsonFieldName("accountNumber")
    var accountNumber: Int,

    @JsonFieldName("amount")
    var amount: Double,

    @JsonFieldName("isRenewal")
    var isRenewal: Int,

    @JsonFieldName("optionId")
    var optionId: Int,


    )
