/*
 * Declares a factory that builds a value from a context and a delegated property.
 */
package app.di.definition

import kotlin.reflect.KProperty

interface BeanFactory<in T, V> {
    fun create(context: T, property: KProperty<*>): V
}
