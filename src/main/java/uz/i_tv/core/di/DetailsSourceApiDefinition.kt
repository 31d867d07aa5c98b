package uz.i_tv.core.di

import app.api.DetailsSourceApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object DetailsSourceApiDefinition : Function2<Scope, a_2, DetailsSourceApi> {
    override fun invoke(scope: Scope, parameter: a_2): DetailsSourceApi =
        CoreNetworkModules.provideDetailsSourceApi(retrofit = scope.get<Retrofit>())
}
