/*
 * Mutable row model whose checked flag the dialog flips in place; Gson names match property names.
 */
package uz.i_tv.player.ui.videoClub.filter.countries

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountrySecondaryModel(
    @SerializedName("countryId")
    var countryId: Int?,
    @SerializedName("countryName")
    var countryName: String?,
    @SerializedName("isChecked")
    var isChecked: Boolean?
)
