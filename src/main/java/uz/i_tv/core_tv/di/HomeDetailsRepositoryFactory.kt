/*
 * Creates a HomeDetailsRepository for Koin, resolving its api argument from the supplied scope.
 */
package uz.i_tv.core_tv.di

import home.HomeDetailsRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeDetailsRepositoryFactory :
    Function2<Scope, ParametersHolder, HomeDetailsRepository> {
    /**
     * The named argument binds the resolved object to the api parameter, and Koin infers the type
     * from it.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): HomeDetailsRepository = HomeDetailsRepository(
        api = p1.get()
    )
}
