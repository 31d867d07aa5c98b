package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties are non-null with no defaults, so callers must supply both.
 */
data class ChannelsCategoryDataModel(
    @c_2("categoryId") val categoryId: Int,
    @c_2("categoryName") val categoryName: String,
)
