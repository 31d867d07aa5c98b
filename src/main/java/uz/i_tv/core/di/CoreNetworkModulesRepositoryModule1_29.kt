package uz.i_tv.core.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import se.a_2
import uz.i_tv.core.repository.RadioRepository

internal object CoreNetworkModulesRepositoryModule1_29 : Function2<Scope, a_2, RadioRepository> {
    /**
     * RadioRepository depends only on the api resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: a_2): RadioRepository = RadioRepository(api = scope.get())
}
