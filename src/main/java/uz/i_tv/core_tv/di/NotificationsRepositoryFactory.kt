/*
 * Supplies Koin with a NotificationsRepository, wiring in the NotificationApi resolved from the
 * scope passed to invoke.
 */
package uz.i_tv.core_tv.di

import app.network.api.NotificationApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.NotificationsRepository

/**
 * As an object implementing the function type, it can stand wherever a definition lambda is
 * expected.
 */
internal object NotificationsRepositoryFactory : (Scope, ParametersHolder) -> NotificationsRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationsRepository {
        return NotificationsRepository(scope.get<NotificationApi>())
    }
}
