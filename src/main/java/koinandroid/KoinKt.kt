package koinandroid

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext as GlobalKoinHolder
import org.koin.core.component.KoinComponent as KoinHolder
import org.koin.core.Koin

/**
 * Any receiver that is not a KoinHolder shares the global Koin instance.
 */
fun ComponentCallbacks.getKoin(): Koin {
    return if (this is KoinHolder) getKoin()
    else GlobalKoinHolder.get()
}
