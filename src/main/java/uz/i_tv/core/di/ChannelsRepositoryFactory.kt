/*
 * Builds a ChannelsRepository for Koin by resolving the ChannelsApi instance from the given scope
 * and passing it to the constructor.
 */
package uz.i_tv.core.di

import app.api.ChannelsApi
import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.ChannelsRepository

object ChannelsRepositoryFactory : (Scope, ParametersHolder) -> ChannelsRepository {
	/**
	 * Needs a ChannelsApi definition with no qualifier registered in the scope, or resolution
	 * fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): ChannelsRepository = ChannelsRepository(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(ChannelsApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
