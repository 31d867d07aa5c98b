/*
 * Response model whose Kotlin property fastPayUrl is read from the JSON key checkoutUrl.
 */
package uz.i_tv.core_tv.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FastPayUrlDataModel(

    @SerializedName("checkoutUrl")
    val fastPayUrl: String,

    )
