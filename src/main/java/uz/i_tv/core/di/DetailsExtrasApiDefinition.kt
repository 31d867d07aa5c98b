package uz.i_tv.core.di

import app.api.DetailsExtrasApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object DetailsExtrasApiDefinition : Function2<Scope, a_2, DetailsExtrasApi> {
    override fun invoke(scope: Scope, parameter: a_2): DetailsExtrasApi =
        CoreNetworkModules.provideDetailsExtrasApi(retrofit = scope.get<Retrofit>())
}
