/*
 * Sets up the application process when it starts. It installs MultiDex, initializes Firebase,
 * turns on messaging auto-init and unsubscribes the device from a messaging topic, logging the
 * outcome. It then starts Koin with view, view-model, network and repository modules from several
 * packages.
 */
package uz.i_tv.player

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.zeugmasolutions.localehelper.LocaleAwareApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import uz.i_tv.core.di.CoreNetworkModules
import uz.i_tv.media_player_tv.di.PlayerTvModules
import uz.i_tv.player.di.AppModules
import uz.i_tv.player_tv.di.AppTVModules

class App: LocaleAwareApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs after super.attachBaseContext because it needs the base context,
        // and it must finish before classes from secondary dex files load.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        val finishListener = OnCompleteListener<Void> { task ->
            if (!task.isSuccessful) {
                Log.d("FIREBASE_MESSAGING", "UNSUBSCRIBE STATUS: FAILED")
            } else {
                Log.d("FIREBASE_MESSAGING", "UNSUBSCRIBE STATUS: SUCCESS")
            }
        }
        // The default FirebaseApp has to exist before Firebase.messaging is used on the next
        // lines.
        FirebaseApp.initializeApp(applicationContext)
        Firebase.messaging.isAutoInitEnabled = true
        // The unsubscribe request runs asynchronously, so onCreate does not wait for it; the
        // listener only logs the result and does not retry.
        Firebase.messaging.unsubscribeFromTopic("itv-all").addOnCompleteListener(finishListener)
        startKoin {
            androidContext(this@App)
            // Two modules are both called CoreNetworkModules, so the second set is written with
            // its package name.
            modules(
                CoreNetworkModules.coreModule,
                CoreNetworkModules.repositoryModule,
                AppModules.viewModelModule,
                AppModules.viewModule,

                uz.i_tv.core_tv.di.CoreNetworkModules.coreModule,
                uz.i_tv.core_tv.di.CoreNetworkModules.repositoryModule,
                AppTVModules.viewModelModule,
                AppTVModules.viewModule,

                PlayerTvModules.viewModelModule,
                PlayerTvModules.viewModule,


            )
        }
    }
}
