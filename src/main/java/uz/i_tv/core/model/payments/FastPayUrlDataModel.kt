package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import sa.c_2

/**
 * The checkoutUrl key is read into fastPayUrl, so renaming the property keeps the key.
 */
@Keep
data class FastPayUrlDataModel(
    @field:c_2("checkoutUrl")
    val fastPayUrl: String
)
