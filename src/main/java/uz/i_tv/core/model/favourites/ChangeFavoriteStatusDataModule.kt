package uz.i_tv.core.model.favourites

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both ids are non-null with no defaults, so each must be passed.
 */
data class ChangeFavoriteStatusDataModule(
    @JsonFieldName("moduleId")
    var moduleId: Int,
    @JsonFieldName("contentId")
    var contentId: Int
)
