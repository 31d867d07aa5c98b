/*
 * Builds SessionsVM from the ActiveSessionsRepository and the SessionsDataSource in the Koin
 * scope.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.model.user.SessionsDataSource
import uz.i_tv.core.repository.ActiveSessionsRepository
import uz.i_tv.player.ui.profile.sessions.SessionsVM

object SessionsVMFactory :
    Function2<Scope, ParametersHolder, SessionsVM> {
    /**
     * Each dependency is looked up by its own type, so both need their own registered definitions.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SessionsVM = SessionsVM(
        scope.get<ActiveSessionsRepository>(),
        scope.get<SessionsDataSource>()
    )
}
