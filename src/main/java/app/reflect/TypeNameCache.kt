package app.reflect

import td.b_2
import ye.a_2

private val cache = a_2.d()

/**
 * On a cache miss, resolveName computes the name and stores it for later calls.
 */
fun b_2<*>.nameOf(): String = cache[this] ?: resolveName()

fun b_2<*>.resolveName(): String =
    a_2.b(this).also { cache[this] = it }
