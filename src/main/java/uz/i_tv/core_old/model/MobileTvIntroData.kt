/*
 * Serializable wrapper around one intro, which may be null.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

data class MobileTvIntroData(var intro: MobileTvIntro?) : Serializable
