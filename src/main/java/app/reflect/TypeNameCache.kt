/*
 * Memoizes KoinPlatformTools.getClassName per KClass in one shared map; a miss resolves the name
 * and stores it.
 */
package app.reflect

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

private val cache = KoinPlatformTools.safeHashMap<KClass<*>, String>()

fun KClass<*>.nameOf(): String = cache[this] ?: resolveName()

fun KClass<*>.resolveName(): String =
    KoinPlatformTools.getClassName(this).also { cache[this] = it }
