// Stand-in for the Play Store update service (test sources only). Under Robolectric the real Play
// update client finds no Play Store; with this shadow, AppUpdateManagerFactory.create hands out the
// library's own FakeAppUpdateManager, which a test tells whether an update is available.
// Use: @Config(shadows = [ShadowAppUpdateManagerFactory::class], instrumentedPackages = [ShadowAppUpdateManagerFactory.PACKAGE])
package playstore

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        const val PACKAGE = "com.google.android.play.core.appupdate"
        private var manager: FakeAppUpdateManager? = null

        /** The one manager every create() of this test returns. */
        fun manager(context: Context): FakeAppUpdateManager =
            manager ?: FakeAppUpdateManager(context.applicationContext).also { manager = it }

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = manager(context)

        @JvmStatic
        @Resetter
        fun reset() {
            manager = null
        }
    }
}
