package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike RecommendedSubscribeDataModel, this does not implement Serializable, so Java
 * serialization cannot write it.
 */
@Keep
data class RenewalSubscribeDataModel (
    @c_2("boughtAt")
    val boughtAt: String,
    @c_2("tariffTitle")
    val tariffTitle: String,
    @c_2("tariffCurrency")
    val tariffCurrency: String,
    @c_2("tariffDays")
    val tariffDays: Int,
    @c_2("tariffPrice")
    val tariffPrice: Int,
    @c_2("userTariffId")
    val userTariffId: Int
)
