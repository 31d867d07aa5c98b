package uz.i_tv.core.model.categories

import sa.c_2

/**
 * Both fields are non-nullable, unlike most models in these packages.
 */
data class CategoriesDataModel(
    @c_2("categoryId")
    val categoryId: Int,
    @c_2("categoryName")
    val categoryName: String,
)
