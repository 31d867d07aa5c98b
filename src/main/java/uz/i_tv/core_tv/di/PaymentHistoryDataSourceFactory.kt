/*
 * Koin definition function that builds a PaymentHistoryDataSource from the resolving scope's
 * single matching dependency.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentHistoryDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource> {
    /**
     * The dependency type comes from the constructor signature, and Koin throws here if no
     * definition provides that type.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource = uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource(
        p1.get(),
    )
}
