package uz.i_tv.core.core

import kotlinx.coroutines.flow.FlowCollector
import uz.i_tv.core.model.Result

// Emits Loading first, then the result produced by the block.
internal suspend fun <T> FlowCollector<Result<T>>.load(block: suspend () -> Result<T>) =
    emit(Result.Loading).also {
        // Runs only after Loading is emitted; exceptions from block propagate to the collector.
        emit(block.invoke())
    }
