/*
 * Supplies Koin with a SupportDataSource, resolving its one constructor dependency from the scope
 * passed in.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.supports.SupportDataSource> {
    /**
     * Resolution is by the constructor's parameter type on every call, and Koin throws if no
     * definition matches.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.supports.SupportDataSource = uz.i_tv.core_tv.repository.supports.SupportDataSource(
        p1.get(),
    )
}
