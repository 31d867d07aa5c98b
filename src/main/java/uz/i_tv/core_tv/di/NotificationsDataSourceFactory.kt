/*
 * Creates a NotificationsDataSource for Koin, resolving its one constructor argument from the
 * scope handed to it.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.notifications.NotificationsDataSource> {
    /**
     * Lookup happens by inferred type on each invocation, so the needed definition must already be
     * registered when this runs.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.notifications.NotificationsDataSource = uz.i_tv.core_tv.repository.notifications.NotificationsDataSource(
        p1.get(),
    )
}
