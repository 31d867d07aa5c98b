@file:JvmName("InstanceKeys")

package app.di.keys

import app.reflect.nameOf
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

/**
 * Builds the instance registry key from the class name, the qualifier value and the scope qualifier.
 */
fun buildKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
    // A null qualifier or qualifier value leaves the middle segment empty, as in "Name::scope".
    val aliasKey = qualifier?.value.orEmpty()
    return "${clazz.nameOf()}:$aliasKey:${scopeQualifier}"
}
