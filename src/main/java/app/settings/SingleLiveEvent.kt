/*
 * Delivers each set value through at most one observer callback. setValue raises a pending flag,
 * and the wrapper registered in observe clears it atomically before forwarding, so later or
 * re-attached observers see nothing until the next setValue.
 */
package app.settings

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Observe super and only propagate if pending was true
        super.observe(owner, Observer<T> {
            // With several observers, only the first to win compareAndSet receives the value; the
            // rest are skipped silently.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue because dispatch to active observers runs
        // inside that call and checks the flag.
        pending.set(true)
        super.setValue(value)
    }
}
