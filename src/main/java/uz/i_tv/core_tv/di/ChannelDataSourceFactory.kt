/*
 * Supplies Koin with ChannelDataSource instances, wiring in the single dependency from the
 * resolving scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.repository.channels.ChannelDataSource

internal object ChannelDataSourceFactory : Function2<Scope, ParametersHolder, ChannelDataSource> {
    /**
     * Every invocation constructs a new ChannelDataSource; Koin infers which type to get from the
     * constructor signature.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ChannelDataSource = ChannelDataSource(
        p1.get(),
    )
}
