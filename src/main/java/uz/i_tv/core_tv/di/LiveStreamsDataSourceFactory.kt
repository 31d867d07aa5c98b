/*
 * Supplies Koin with a LiveStreamsDataSource built from the single dependency that the passed
 * scope resolves.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveStreamsDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource> {
    /**
     * The argument's type is taken from the constructor, and Koin throws if that type has no
     * definition at resolution time.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource = uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource(
        p1.get(),
    )
}
