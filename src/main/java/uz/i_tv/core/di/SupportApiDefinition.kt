package uz.i_tv.core.di

import app.api.SupportApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object SupportApiDefinition : Function2<Scope, a_2, SupportApi> {
    override fun invoke(scope: Scope, parameter: a_2): SupportApi =
        CoreNetworkModules.provideSupportApi(retrofit = scope.get<Retrofit>())
}
