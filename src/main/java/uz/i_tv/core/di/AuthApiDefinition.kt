package uz.i_tv.core.di

import app.api.AuthApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object AuthApiDefinition : Function2<Scope, a_2, AuthApi> {
    override fun invoke(scope: Scope, parameter: a_2): AuthApi =
        CoreNetworkModules.provideAuthApi(retrofit = scope.get<Retrofit>())
}
