package uz.i_tv.core.di

import org.koin.core.scope.Scope
import uz.i_tv.core.utils.PlayerPreferences
import org.koin.core.parameter.ParametersHolder as a_2

internal object AuthInterceptorDefinition : Function2<Scope, a_2, CoreNetworkModules.AuthInterceptor> {
    override fun invoke(scope: Scope, parameter: a_2): CoreNetworkModules.AuthInterceptor =
        CoreNetworkModules.AuthInterceptor(preferences = scope.get<PlayerPreferences>())
}
