/*
 * Builds a NotificationsRepository for Koin by resolving the NotificationApi instance from the
 * given scope and passing it to the constructor.
 */
package uz.i_tv.core.di

import app.api.NotificationApi
import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.NotificationsRepository

object NotificationsRepositoryFactory : (Scope, ParametersHolder) -> NotificationsRepository {
	/**
	 * Needs a NotificationApi definition with no qualifier registered in the scope, or resolution
	 * fails.
	 */
	override fun invoke(
		scope: Scope,
		it: ParametersHolder
	): NotificationsRepository = NotificationsRepository(
			scope.get(
				clazz = Reflection.getOrCreateKotlinClass(NotificationApi::class.java),
				qualifier = null,
				parameters = null
			)
		)
}
