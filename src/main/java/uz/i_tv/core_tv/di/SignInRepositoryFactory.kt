/*
 * Builds a SignInRepository for Koin, taking its single constructor argument from the resolving
 * scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.repository.SignInRepository

internal object SignInRepositoryFactory : Function2<Scope, ParametersHolder, SignInRepository> {
    /**
     * Each call resolves that argument by its inferred type and returns a newly constructed
     * repository.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SignInRepository = SignInRepository(
        p1.get(),
    )
}
