package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is sessionId, but its annotation names it session, matching AddCreditCardDataModel.
 */
data class ConfirmCreditCardBodyModel(
    @c_2("session") val sessionId: Long,
    @c_2("otp") val otp: String
)
