package uz.i_tv.core_tv.di

import com.google.android.exoplayer2.upstream.cache.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for Cache; it is built from the context alone, and p2 is never read.
 */
internal object ProvideCacheDefinition : Function2<Scope, ParametersHolder, Cache> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Cache = CoreNetworkModules.provideCache(
        // Android context taken from the Koin scope
        context = p1.androidContext()
    )
}
