/*
 * Supplies a SignUpVM to Koin, built around a SignUpRepository looked up in the scope that invokes
 * the factory.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.SignUpRepository
import uz.i_tv.player_tv.ui.auth.SignUpVM

internal object SignUpVMFactory : (Scope, ParametersHolder) -> SignUpVM {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SignUpVM =
        SignUpVM(
            scope.get<SignUpRepository>()
        )
}
