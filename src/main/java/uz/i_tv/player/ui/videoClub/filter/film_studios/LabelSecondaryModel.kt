package uz.i_tv.player.ui.videoClub.filter.film_studios

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LabelSecondaryModel(
    @c_2("label") var label: String?,
    @c_2("name") var name: String?,
    @c_2("isChecked") var isChecked: Boolean?,
)
