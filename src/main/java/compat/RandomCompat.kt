/*
 * Chooses the default Random by Android API level. It uses SdkRandom from API 24 up or when the
 * level is unknown, and the PlatformBase default otherwise.
 */
package compat

import kotlin.random.Random
import platformbase.PlatformBase
import sdkrandom.SdkRandom

open class RandomCompat : PlatformBase() {
    // Android's Build.VERSION.SDK_INT, or null when it cannot be read or is not positive.
    private object SdkVersion {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }
            .getOrNull()
            ?.takeIf { it > 0 }
    }
    /**
     * An unreadable level counts as new enough. For example, off Android the Build lookup fails,
     * sdkInt is null and SdkRandom is chosen.
     */
    private fun isSdkAtLeast(minSdk: Int): Boolean =
        SdkVersion.sdkInt == null || SdkVersion.sdkInt >= minSdk

    override fun defaultRandom(): Random =
        if (isSdkAtLeast(24)) {
            SdkRandom()
        } else {
            super.defaultRandom()
        }
}
