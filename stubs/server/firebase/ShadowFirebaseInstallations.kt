// Stand-in for the Firebase Installations service (test sources only): no Google server is reachable
// here, so getToken answers at once with a fixed token. src/test/resources/robolectric.properties applies
// it to every start (the launcher and all tests).
package firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FirebaseInstallations::class)
class ShadowFirebaseInstallations {
    @Implementation
    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> = Tasks.forResult(
        InstallationTokenResult.builder().setToken("installation-token")
            .setTokenCreationTimestamp(0).setTokenExpirationTimestamp(Long.MAX_VALUE).build()
    )
}
