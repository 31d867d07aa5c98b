/*
 * Builds a SupportDataSource for Koin by resolving the SupportApi instance from the given scope
 * and passing it to the constructor.
 */
package uz.i_tv.core.di

import app.api.SupportApi
import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.supports.SupportDataSource

object SupportDataSourceFactory : (Scope, ParametersHolder) -> SupportDataSource {
	/**
	 * Needs a SupportApi definition with no qualifier registered in the scope, or resolution
	 * fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): SupportDataSource = SupportDataSource(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(SupportApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
