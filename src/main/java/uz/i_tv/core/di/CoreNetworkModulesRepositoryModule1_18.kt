package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.series.SeriesRepository

internal object CoreNetworkModulesRepositoryModule1_18 : Function2<Scope, a_2, SeriesRepository> {
    /**
     * Resolution fails if the scope holds no definition for the api type.
     */
    override fun invoke(scope: Scope, parameters: a_2): SeriesRepository = SeriesRepository(scope.get())
}
