package koinandroid

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent
import org.koin.core.Koin

/**
 * Any receiver that is not a KoinComponent shares the global Koin instance.
 */
fun ComponentCallbacks.getKoin(): Koin {
    return if (this is KoinComponent) getKoin()
    else GlobalContext.get()
}
