/*
 * Gson-mapped channel category holding a numeric id and a display name.
 */
package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName

data class ChannelsCategoryDataModel(
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("categoryName") val categoryName: String,
)
