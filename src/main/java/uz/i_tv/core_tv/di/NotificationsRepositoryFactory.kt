package uz.i_tv.core_tv.di

import app.network.api.NotificationApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.NotificationsRepository

internal object NotificationsRepositoryFactory : (Scope, a_2) -> NotificationsRepository {
    /**
     * Koin throws at resolution time if NotificationApi has no definition in this scope.
     */
    override fun invoke(scope: Scope, it: a_2): NotificationsRepository {
        return NotificationsRepository(scope.get<NotificationApi>())
    }
}
