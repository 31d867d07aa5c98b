/*
 * Koin definition that creates a HomeRepository, resolving its homeApi argument from the scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeRepositoryFactory : Function2<Scope, ParametersHolder, home.HomeRepository> {
    /**
     * The homeApi type comes from the constructor, and it is resolved anew on every call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): home.HomeRepository = home.HomeRepository(
        homeApi = p1.get(),
    )
}
