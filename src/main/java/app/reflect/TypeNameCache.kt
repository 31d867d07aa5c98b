package app.reflect

import kotlin.reflect.KClass as b_2
import org.koin.mp.KoinPlatformTools as a_2

private val cache = a_2.safeHashMap<b_2<*>, String>()

/**
 * On a cache miss, resolveName computes the name and stores it for later calls.
 */
fun b_2<*>.nameOf(): String = cache[this] ?: resolveName()

fun b_2<*>.resolveName(): String =
    a_2.getClassName(this).also { cache[this] = it }
