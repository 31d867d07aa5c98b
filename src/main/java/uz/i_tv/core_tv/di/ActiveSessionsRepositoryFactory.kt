/*
 * Koin definition function that builds an ActiveSessionsRepository from whichever scope resolves
 * it.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActiveSessionsRepositoryFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.ActiveSessionsRepository> {
    /**
     * The one constructor argument is looked up by its inferred type, and Koin throws if nothing
     * of that type is registered.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.ActiveSessionsRepository = uz.i_tv.core_tv.repository.ActiveSessionsRepository(
        p1.get(),
    )
}
