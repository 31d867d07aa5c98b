/*
 * Creates a SessionsDataSource for Koin from the one dependency that the passed scope resolves.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionsDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.user.SessionsDataSource> {
    /**
     * Its constructor parameter type decides what is resolved, and Koin throws if that type was
     * never registered.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.user.SessionsDataSource = uz.i_tv.core_tv.repository.user.SessionsDataSource(
        p1.get(),
    )
}
