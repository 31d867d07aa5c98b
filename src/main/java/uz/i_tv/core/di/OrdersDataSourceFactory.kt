/*
 * Builds an OrdersDataSource for Koin by resolving the OrderApi instance from the given scope and
 * passing it to the constructor.
 */
package uz.i_tv.core.di

import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.api.OrderApi
import uz.i_tv.core.repository.user.OrdersDataSource

object OrdersDataSourceFactory : (Scope, ParametersHolder) -> OrdersDataSource {
	/**
	 * Needs an OrderApi definition with no qualifier registered in the scope, or resolution fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): OrdersDataSource = OrdersDataSource(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(OrderApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
