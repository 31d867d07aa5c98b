/*
 * Supplies the ExoPlayer SimpleCache for Koin, built by CoreNetworkModules from the Android
 * context.
 */
package uz.i_tv.core.di

import com.google.android.exoplayer2.upstream.cache.SimpleCache

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

/**
 * scope.androidContext() fails unless Koin was started with an Android context registered.
 */
internal object CacheDefinition : Function2<Scope, ParametersHolder, SimpleCache> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): SimpleCache = CoreNetworkModules.provideCache(
        context = scope.androidContext(),
    )
}
