/*
 * Holds one country row for the selection list: its id, display name and whether it is currently
 * checked.
 */
package uz.i_tv.player.ui.filter.countries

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
