package uz.i_tv.core_tv.di

import app.network.api.RadioApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.RadioRepository

/**
 * RadioRepository depends only on RadioApi; the second argument is never read.
 */
internal object CoreNetworkModulesRepositoryModule24 : (Scope, a_2) -> RadioRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): RadioRepository {
        return RadioRepository(
            scope.get<RadioApi>()
        )
    }
}
