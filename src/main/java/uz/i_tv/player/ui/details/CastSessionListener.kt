/*
 * Receives Cast session lifecycle callbacks and funnels them into two private helpers: started and
 * resumed sessions go to handleSession with the session, while a failed start, failed resume or
 * ended session goes to handleError. The starting, ending, suspended and resuming callbacks do
 * nothing.
 */
package uz.i_tv.player.ui.details

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

class CastSessionListener : SessionManagerListener<CastSession> {
    override fun onSessionStarting(session: CastSession) {
    }

    override fun onSessionStarted(
        session: CastSession,
        sessionId: String,
    ) {
        handleSession(session)
    }

    override fun onSessionStartFailed(
        session: CastSession,
        error: Int,
    ) {
        handleError()
    }

    override fun onSessionEnding(session: CastSession) {
    }

    override fun onSessionResumed(
        session: CastSession,
        wasSuspended: Boolean,
    ) {
        handleSession(session)
    }

    override fun onSessionResumeFailed(
        session: CastSession,
        p1: Int,
    ) {
        handleError()
    }

    override fun onSessionSuspended(
        session: CastSession,
        reason: Int,
    ) {
    }

    /**
     * The error code is not inspected, so every session end goes through handleError, including
     * one with no error.
     */
    override fun onSessionEnded(
        session: CastSession,
        error: Int,
    ) {
        handleError()
    }

    override fun onSessionResuming(
        session: CastSession,
        sessionId: String,
    ) {
    }

    private fun handleError() {
    }

    private fun handleSession(session: CastSession) {
    }
}
