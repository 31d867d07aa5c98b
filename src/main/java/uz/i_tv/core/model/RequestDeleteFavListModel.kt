package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * moduleId defaults to 2, so this can be built with no arguments.
 */
data class RequestDeleteFavListModel(
    @JsonFieldName("moduleId")
    var moduleId: Int = 2,
)
