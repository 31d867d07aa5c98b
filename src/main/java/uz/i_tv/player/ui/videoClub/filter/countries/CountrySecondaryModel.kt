package uz.i_tv.player.ui.videoClub.filter.countries

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isChecked is changed in place by the dialog. A null value is shown as unchecked.
 */
@Keep
data class CountrySecondaryModel(
    @JsonFieldName("countryId")
    var countryId: Int?,
    @JsonFieldName("countryName")
    var countryName: String?,
    @JsonFieldName("isChecked")
    var isChecked: Boolean?
)
