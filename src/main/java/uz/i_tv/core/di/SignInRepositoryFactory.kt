package uz.i_tv.core.di

import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import parameter.ParametersHolder
import userapi.AuthApi
import uz.i_tv.core.repository.SignInRepository

/**
 * Builds SignInRepository from the AuthApi in the scope, unqualified; the passed parameters are
 * ignored.
 */
object SignInRepositoryFactory : (Scope, ParametersHolder) -> SignInRepository {
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): SignInRepository = SignInRepository(
			api = scope.get(
				clazz = Reflection.getOrCreateKotlinClass(AuthApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
