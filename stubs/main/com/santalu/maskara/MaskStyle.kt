// Stand-in for the maskara input-mask library, which no registry serves: only the style enum the app names.
package com.santalu.maskara

enum class MaskStyle { NORMAL, PERSISTENT, COMPLETABLE }
