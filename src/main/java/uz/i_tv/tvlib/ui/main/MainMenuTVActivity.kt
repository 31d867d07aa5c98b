/*
 * The main TV menu activity. It exits on a double Back press, starts the recommendations service,
 * and moves grid focus by hand for D-pad keys. Every key press is swallowed until keysEnabled is
 * true, and grid moves need a non-null gridController; both are public and mutable. The grid is
 * stepped as six items per row: left and right move by one, down by six, and Up first tries the
 * header.
 */
package uz.i_tv.tvlib.ui.main

import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.widget.Toast
import grid.GridController
import uz.i_tv.core_old.CoreApp
import uz.i_tv.core_old.player.BaseActivityTV
import uz.i_tv.tvlib.recommendations.UpdateRecommendationsService
import com.facebook.FacebookSdk
import uz.i_tv.tvlib.R.string as StringRes

open class MainMenuTVActivity : BaseActivityTV() {

    /**
     * Set by the first Back press and cleared 3 seconds later, so only a second press within that
     * window finishes the activity.
     */
    private var backPressedOnce = false
    var keysEnabled = false

    var gridController: GridController? = null

    private fun resetBackPressed() {
        backPressedOnce = false
    }

    fun startRecommendationsService() {
        CoreApp.initCount = 306
        // Initializes the Facebook SDK only if it is not already initialized, and always before
        // the service is started.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(applicationContext)
        }
        // Any exception from startService is printed and swallowed, so the menu keeps running
        // without the service.
        try {
            startService(Intent(this, UpdateRecommendationsService::class.java))
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            this@MainMenuTVActivity.finish()
        } else {
            backPressedOnce = true
            Toast.makeText(
                this@MainMenuTVActivity,
                StringRes.pressBackAgainToExit,
                Toast.LENGTH_SHORT
            ).show()
            // Handler() uses the calling thread's looper, which is the main thread here.
            Handler().postDelayed({ resetBackPressed() }, 3000)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so no key reaches default handling while keys are
        // disabled.
        if (!keysEnabled) {
            return true
        }

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (gridController != null && !gridController!!.isInSidebar) {
                    gridController!!.focusedIndex += 1
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (gridController != null && !gridController!!.isInSidebar) {
                    gridController!!.focusedIndex -= 1
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (gridController != null && !gridController!!.isInSidebar) {
                    // With six items per row, index 3 becomes 9, the item directly below it.
                    gridController!!.focusedIndex += 6
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                // The header check comes before the sidebar check, so moveToHeader can run even
                // while isInSidebar is true.
                if (gridController != null && gridController!!.canMoveToHeader()) {
                    gridController!!.moveToHeader()
                    return true
                } else if (gridController != null && !gridController!!.isInSidebar) {
                    gridController!!.focusedIndex -= 6
                    return true
                }
            }
        }
        // Other keys fall through to BaseActivityTV. So do arrows when there is no controller, or
        // when focus is in the sidebar and no header move applies.
        return super.onKeyDown(keyCode, event)
    }
}
