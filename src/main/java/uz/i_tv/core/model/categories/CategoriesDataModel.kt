/*
 * Category id and name pair, mapped by Gson from same-named JSON keys.
 */
package uz.i_tv.core.model.categories

import com.google.gson.annotations.SerializedName

data class CategoriesDataModel(
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("categoryName")
    val categoryName: String,
)
