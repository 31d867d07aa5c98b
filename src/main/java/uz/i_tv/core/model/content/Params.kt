/*
 * Optional age limit and movie flags, where every field may be null.
 */
package uz.i_tv.core.model.content

data class Params(
    val ageLimit: Int?,
    val isNew: Boolean?,
    val isPremier: Boolean?,
    val isTvShow: Boolean?
)
