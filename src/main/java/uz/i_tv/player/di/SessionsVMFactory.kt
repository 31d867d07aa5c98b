package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.model.user.SessionsDataSource
import uz.i_tv.core.repository.ActiveSessionsRepository
import uz.i_tv.player.ui.profile.sessions.SessionsVM

object SessionsVMFactory :
    Function2<Scope, a_2, SessionsVM> {
    /**
     * SessionsDataSource is in the model package but is resolved from the scope like the
     * repository.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): SessionsVM = SessionsVM(
        scope.get<ActiveSessionsRepository>(),
        scope.get<SessionsDataSource>()
    )
}
