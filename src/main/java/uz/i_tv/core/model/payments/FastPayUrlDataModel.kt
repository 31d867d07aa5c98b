/*
 * Maps the JSON key checkoutUrl onto the Kotlin property fastPayUrl.
 */
package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FastPayUrlDataModel(
    @field:SerializedName("checkoutUrl")
    val fastPayUrl: String
)
