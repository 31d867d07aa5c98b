package uz.i_tv.core.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import se.a_2
import uz.i_tv.core.repository.series.SeriesDataSource

internal object CoreNetworkModulesRepositoryModule1_19 : Function2<Scope, a_2, SeriesDataSource> {
    /**
     * The data source gets its api from the scope, like the repositories do.
     */
    override fun invoke(scope: Scope, parameters: a_2): SeriesDataSource = SeriesDataSource(api = scope.get())
}
