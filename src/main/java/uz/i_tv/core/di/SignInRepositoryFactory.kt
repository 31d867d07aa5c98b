/*
 * Builds a SignInRepository for Koin by resolving the AuthApi instance from the given scope and
 * passing it to the constructor.
 */
package uz.i_tv.core.di

import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.api.AuthApi
import uz.i_tv.core.repository.SignInRepository

object SignInRepositoryFactory : (Scope, ParametersHolder) -> SignInRepository {
	/**
	 * Needs an AuthApi definition with no qualifier registered in the scope, or resolution fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): SignInRepository = SignInRepository(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(AuthApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
