/*
 * Supplies a LibraryRepository whose single dependency is resolved from the scope by type; the
 * ParametersHolder argument stays unread.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.LibraryRepository

internal object LibraryRepositoryFactory : Function2<Scope, ParametersHolder, LibraryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LibraryRepository = LibraryRepository(
        scope.get()
    )
}
