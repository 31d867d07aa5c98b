/*
 * Uploads stored reports and then starts AnrWatchdog. sendReportsIfEnabled runs its body at most
 * once: it calls sendReports when u_2.p() is true and starts the watchdog either way. sendReports
 * builds InstrumentData from j_2.k() through InstrumentData.a_2.d and keeps the entries that pass
 * f. It sorts them with compareReports and hands the first five to j_2.r under the key
 * anr_reports. Its callback acts only when the response's b() is null and its d() JSON has success
 * set to true.
 */
package app.anr

import a3.a_2
import com.facebook.internal.instrument.InstrumentData
import f2.u_2
import v2.g0_2
import x2.j_2
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

internal object AnrReportSender {
    /**
     * Set by the first call that gets past the a_2.d check and never cleared, so later calls
     * return even if that first call threw.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun sendReportsIfEnabled() {
        if (a_2.d(AnrReportSender::class.java)) {
            return
        }
        try {
            if (started.getAndSet(true)) {
                return
            }

            if (u_2.p()) {
                sendReports()
            }

            AnrWatchdog.start()
        } catch (e: Throwable) {
            a_2.b(e, AnrReportSender::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (a_2.d(AnrReportSender::class.java)) {
            return
        }
        try {
            if (g0_2.V()) {
                return
            }
            val reports = j_2.k().map(InstrumentData.a_2::d)
            val validReports = reports.filter(InstrumentData::f).sortedWith(AnrReportSender::compareReports)
            val params = JSONArray()
            // Caps the upload at five entries: with eight valid reports, indices 0 to 4 go into
            // params.
            for (i in 0 until min(validReports.size, 5)) {
                params.put(validReports[i])
            }

            j_2.r("anr_reports", params) { response ->
                if (a_2.d(AnrReportSender::class.java)) {
                    return@r
                }
                try {
                    try {
                        if (response.b() == null) {
                            // A reply with no boolean success field throws JSONException here and
                            // lands in the catch below.
                            val success = response.d()?.getBoolean("success") ?: false
                            if (success) {
                                for (report in validReports) {
                                    report.a()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // malformed response: keep the reports for a later attempt
                    }
                } catch (e: Throwable) {
                    a_2.b(e, AnrReportSender::class.java)
                }
            }
        } catch (e: Throwable) {
            a_2.b(e, AnrReportSender::class.java)
        }
    }

    private fun compareReports(data1: InstrumentData, data2: InstrumentData): Int {
        if (a_2.d(AnrReportSender::class.java)) {
            return 0
        }
        return try {
            // Ordering comes from InstrumentData.b; a throw yields 0, which treats the pair as
            // equal.
            data1.b(data2)
        } catch (e: Throwable) {
            a_2.b(e, AnrReportSender::class.java)
            0
        }
    }
}
