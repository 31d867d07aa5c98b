/*
 * Builds a PaymentHistoryDataSource for Koin by resolving the PaymentsApi instance from the given
 * scope and passing it to the constructor.
 */
package uz.i_tv.core.di

import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.api.PaymentsApi
import uz.i_tv.core.repository.payment.PaymentHistoryDataSource

object PaymentHistoryDataSourceFactory : (Scope, ParametersHolder) -> PaymentHistoryDataSource {
	/**
	 * Needs a PaymentsApi definition with no qualifier registered in the scope, or resolution
	 * fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): PaymentHistoryDataSource = PaymentHistoryDataSource(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(PaymentsApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
