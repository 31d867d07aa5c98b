package uz.i_tv.core_tv.di

import com.google.android.exoplayer2.upstream.cache.Cache as h_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for h_2; it is built from the context alone, and p2 is never read.
 */
internal object ProvideCacheDefinition : Function2<Scope, ParametersHolder, h_2> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): h_2 = CoreNetworkModules.provideCache(
        // Android context taken from the Koin scope
        context = p1.androidContext()
    )
}
