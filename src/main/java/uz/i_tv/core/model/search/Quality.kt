/*
 * One quality as a label and a numeric type; either may be null.
 */
package uz.i_tv.core.model.search

data class Quality(
    val qualityLabel: String?,
    val qualityType: Int?
)
