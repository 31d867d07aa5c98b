package uz.i_tv.core.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import se.a_2
import uz.i_tv.core.repository.user.CouponsRepository

internal object CoreNetworkModulesRepositoryModule1_14 : Function2<Scope, a_2, CouponsRepository> {
    /**
     * The api type is inferred from the constructor parameter, so no qualifier is used.
     */
    override fun invoke(scope: Scope, parameters: a_2): CouponsRepository = CouponsRepository(api = scope.get())
}
