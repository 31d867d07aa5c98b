package uz.i_tv.core.di

import app.api.CouponsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object CouponsApiDefinition : Function2<Scope, a_2, CouponsApi> {
    override fun invoke(scope: Scope, parameter: a_2): CouponsApi =
        CoreNetworkModules.provideCouponsApi(retrofit = scope.get<Retrofit>())
}
