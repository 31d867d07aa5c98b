/*
 * Pairs a quality label with a numeric quality type for DataTest.
 */
package uz.i_tv.core.model.content

data class Quality(
    val qualityLabel: String,
    val qualityType: Int
)
