/*
 * Resolves a Scope for an Android component: its own scope for Android or Koin scope components,
 * and otherwise the root scope of its Koin or of the global one. The first matching when branch
 * wins.
 */
package koinandroid

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope {
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
}
