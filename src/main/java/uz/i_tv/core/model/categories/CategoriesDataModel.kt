package uz.i_tv.core.model.categories

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-nullable, unlike most models in these packages.
 */
data class CategoriesDataModel(
    @c_2("categoryId")
    val categoryId: Int,
    @c_2("categoryName")
    val categoryName: String,
)
