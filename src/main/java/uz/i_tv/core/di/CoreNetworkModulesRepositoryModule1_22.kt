package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.LibraryRepository

internal object CoreNetworkModulesRepositoryModule1_22 : Function2<Scope, a_2, LibraryRepository> {
    /**
     * Builds LibraryRepository with a scope-resolved api, and never reads parameters.
     */
    override fun invoke(scope: Scope, parameters: a_2): LibraryRepository = LibraryRepository(
        scope.get()
    )
}
