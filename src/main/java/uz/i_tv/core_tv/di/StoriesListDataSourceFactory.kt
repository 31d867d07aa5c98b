/*
 * Koin definition function that produces a StoriesListDataSource from the single dependency found
 * in the given scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoriesListDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.home.StoriesListDataSource> {
    /**
     * The argument type is inferred from the constructor, so Koin needs a registered definition of
     * it before this runs.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.home.StoriesListDataSource = uz.i_tv.core_tv.repository.home.StoriesListDataSource(
        p1.get(),
    )
}
