/*
 * Koin factory that wraps the scope's PlayerPreferences in a CoreNetworkModules.AuthInterceptor.
 * Resolution throws if no PlayerPreferences definition is registered.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import uz.i_tv.core.utils.PlayerPreferences
import org.koin.core.parameter.ParametersHolder

internal object AuthInterceptorDefinition : Function2<Scope, ParametersHolder, CoreNetworkModules.AuthInterceptor> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): CoreNetworkModules.AuthInterceptor =
        CoreNetworkModules.AuthInterceptor(preferences = scope.get<PlayerPreferences>())
}
