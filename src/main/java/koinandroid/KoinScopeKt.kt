package koinandroid

import android.content.ComponentCallbacks
import koincontext.GlobalKoinHolder
import koinholder.KoinHolder
import koinholder.ScopeHolder
import org.koin.core.scope.Scope

fun ComponentCallbacks.getKoinScope(): Scope {
    // Branch order decides which scope wins when the receiver matches several types. The global
    // Koin is the final fallback.
    return when (this) {
        is org.koin.android.scope.a_2 -> a()
        is ScopeHolder -> provideScope()
        is KoinHolder -> provideKoin().f().d()
        else -> GlobalKoinHolder.get().f().d()
    }
}
