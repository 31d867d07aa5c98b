/*
 * Serializable intro record where only id is non-null and the rest are nullable.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

data class MobileTvIntro(
    var id: Int,
    var identify: String?,
    var files: Files?,
    var description: String?,
    var phone_number: String?
) : Serializable
