package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * An [AsyncTimeout] that closes its socket on timeout.
 */
internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
  /**
   * Keeps any underlying failure as the cause, so callers still get a SocketTimeoutException.
   */
  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  /**
   * Closing the socket on timeout unblocks any thread stuck reading or writing it.
   */
  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only the recognized getsockname assertion is swallowed; any other AssertionError
      // propagates.
      if (e.isAndroidGetsocknameError) {
        // Known Android getsockname failure: log it instead of rethrowing.
        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
