package koinandroid

import android.content.ComponentCallbacks
import koincontext.GlobalKoinHolder
import koinholder.KoinHolder
import org.koin.core.Koin

/**
 * Any receiver that is not a KoinHolder shares the global Koin instance.
 */
fun ComponentCallbacks.getKoin(): Koin {
    return if (this is KoinHolder) provideKoin()
    else GlobalKoinHolder.get()
}
