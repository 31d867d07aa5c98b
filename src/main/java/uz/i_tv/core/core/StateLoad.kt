package uz.i_tv.core.core

import kotlinx.coroutines.flow.MutableStateFlow
import uz.i_tv.core.model.Result

/**
 * Shows Loading while the call runs, then its result (Success or Error).
 */
suspend fun <T> MutableStateFlow<Result<T>>.load(block: suspend () -> Result<T>) {
    value = Result.Loading
    value = block()
}
