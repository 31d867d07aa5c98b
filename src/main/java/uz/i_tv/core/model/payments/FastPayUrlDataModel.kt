package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The checkoutUrl key is read into fastPayUrl, so renaming the property keeps the key.
 */
@Keep
data class FastPayUrlDataModel(
    @field:c_2("checkoutUrl")
    val fastPayUrl: String
)
