package koinandroid

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext as GlobalKoinHolder
import org.koin.core.component.KoinComponent as KoinHolder
import org.koin.core.component.KoinScopeComponent as ScopeHolder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope {
    // Branch order decides which scope wins when the receiver matches several types. The global
    // Koin is the final fallback.
    return when (this) {
        is AndroidScopeComponent -> scope
        is ScopeHolder -> scope
        is KoinHolder -> getKoin().scopeRegistry.rootScope
        else -> GlobalKoinHolder.get().scopeRegistry.rootScope
    }
}
