/*
 * Koin definition function that creates a ReportPlayerRepository from whichever scope resolves it.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.repository.player.ReportPlayerRepository

internal object ReportPlayerRepositoryFactory :
    Function2<Scope, ParametersHolder, ReportPlayerRepository> {
    /**
     * The single positional argument is resolved by the constructor's parameter type, and
     * resolution fails when nothing of that type is registered.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ReportPlayerRepository = ReportPlayerRepository(
        p1.get()
    )
}
