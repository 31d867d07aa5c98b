/*
 * Koin definition function producing a HomeContentDataSource from the scope that resolves it.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.model.HomeContentDataSource

internal object HomeContentDataSourceFactory : Function2<Scope, ParametersHolder, HomeContentDataSource> {
    /**
     * The constructor's single argument is fetched by type at call time, so its definition must
     * already exist.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): HomeContentDataSource = HomeContentDataSource(
        p1.get(),
    )
}
