package uz.i_tv.core.model

import json.JsonFieldName

/**
 * moduleId defaults to 2, so this can be built with no arguments.
 */
data class RequestDeleteFavListModel(
    @JsonFieldName("moduleId")
    var moduleId: Int = 2,
)
