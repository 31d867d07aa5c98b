/*
 * A LiveData that hands each value set to observers at most once. setValue raises a pending flag,
 * and the wrapping observer clears it atomically before forwarding, so neither a later subscriber
 * nor a second observer receives the same value again.
 */
package uz.i_tv.core.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes.",
            )
        }
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
