package uz.i_tv.player

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Holds the activity and fragment manager the nav-graph MainActivity attaches, and whether that
 * activity is in the foreground (between resume and pause).
 */
class NavigationHelper {

    var activity: FragmentActivity? = null
        private set
    var manager: FragmentManager? = null
        private set
    var isResumed = false
        private set

    fun attach(activity: FragmentActivity, fragmentManager: FragmentManager) {
        this.activity = activity
        this.manager = fragmentManager
    }

    fun pause() {
        isResumed = false
    }

    fun resume() {
        isResumed = true
    }
}
