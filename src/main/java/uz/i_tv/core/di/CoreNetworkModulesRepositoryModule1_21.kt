package uz.i_tv.core.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import se.a_2
import uz.i_tv.core.repository.CategoriesRepository

internal object CoreNetworkModulesRepositoryModule1_21 : Function2<Scope, a_2, CategoriesRepository> {
    /**
     * The mapper comes from the scope by type, so a matching definition must be registered.
     */
    override fun invoke(scope: Scope, parameters: a_2): CategoriesRepository = CategoriesRepository(api = scope.get(), mapper = scope.get())
}
