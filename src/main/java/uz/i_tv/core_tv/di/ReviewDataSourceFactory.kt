/*
 * Provides Koin with a ReviewDataSource built around one dependency taken from the resolving
 * scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.repository.ReviewDataSource

internal object ReviewDataSourceFactory : Function2<Scope, ParametersHolder, ReviewDataSource> {
    /**
     * Koin infers the type to get from the constructor, and each call makes a new instance.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ReviewDataSource = ReviewDataSource(
        p1.get(),
    )
}
