/*
 * Builds a LibraryRepository for Koin, taking its single constructor dependency from the resolving
 * scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LibraryRepositoryFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.library.LibraryRepository> {
    /**
     * Koin infers which type to resolve from the constructor parameter and throws if nothing of
     * that type is registered.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.library.LibraryRepository = uz.i_tv.core_tv.repository.library.LibraryRepository(
        p1.get(),
    )
}
