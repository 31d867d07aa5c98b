/*
 * Builds a CouponsDataSource for Koin by resolving the CouponsApi instance from the given scope
 * and passing it to the constructor.
 */
package uz.i_tv.core.di

import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.api.CouponsApi
import uz.i_tv.core.repository.user.CouponsDataSource

object CouponsDataSourceFactory : (Scope, ParametersHolder) -> CouponsDataSource {
	/**
	 * Needs a CouponsApi definition with no qualifier registered in the scope, or resolution
	 * fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): CouponsDataSource = CouponsDataSource(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(CouponsApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
