/*
 * Polls every 500 ms for a not-responding process entry that carries this app's uid. When one
 * appears, it passes processError.shortMsg and the main thread's j_2.g text to
 * InstrumentData.a_2.a and calls g() on the result. start schedules checkTask on a single-thread
 * scheduler with no initial delay. check gets the ActivityManager from u_2.l() and hands it to
 * reportAnr. lastMessage keeps the same text from being passed on twice in a row.
 */
package app.anr

import a3.a_2
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import f2.u_2
import x2.j_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object AnrWatchdog {
    private val appUid: Int = Process.myUid()
    private var lastMessage = ""
    /**
     * One thread runs every check, so runs never overlap; calling start twice schedules a second
     * periodic task on this thread.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val checkTask = Runnable { check() }

    private fun check() {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }
        try {
            val activityManager = u_2.l().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(activityManager)
        } catch (e: Exception) {
            // skipped; the next scheduled run checks again
        } catch (e: Throwable) {
            a_2.b(e, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun reportAnr(activityManager: ActivityManager?) {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }
        if (activityManager == null) {
            return
        }
        try {
            activityManager.processesInErrorState?.forEach { processError ->
                if (processError.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    processError.uid == appUid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = j_2.g(mainThread)
                    // Skips the call when the text equals the last one passed on or when j_2.j
                    // returns false; if the same text shows up on ten polls, only the first poll
                    // passes it on.
                    if (stackTrace != lastMessage && j_2.j(mainThread)) {
                        lastMessage = stackTrace
                        val instrumentData = InstrumentData.a_2.a(processError.shortMsg, stackTrace)
                        instrumentData.g()
                    }
                }
            }
        } catch (e: Throwable) {
            a_2.b(e, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }
        try {
            scheduler.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            a_2.b(e, AnrWatchdog::class.java)
        }
    }
}
