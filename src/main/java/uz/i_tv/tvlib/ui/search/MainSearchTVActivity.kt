/*
 * Hosts the TV search screen and changes what back does while a search is being typed.
 */
package uz.i_tv.tvlib.ui.search

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import uz.i_tv.core_old.player.BaseActivityTV
import uz.i_tv.tvlib.R.layout as LayoutIds

class MainSearchTVActivity : BaseActivityTV() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_main_search)
    }

    companion object {
        /**
         * This flag lives in the companion, so it is shared across instances; MainSearchTVFragment
         * sets it on each query change, and the next back press clears it.
         */
        private var searchActive = false
        fun setSearchActive(value: Boolean) {
            searchActive = value
        }
    }

    override fun onBackPressed() {
        // While typing a search, back only hides the keyboard
        if (searchActive) {
            val focusedView = currentFocus
            if (focusedView != null) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
            // The flag is cleared even when nothing had focus, so a second back press leaves the
            // screen.
            searchActive = false
        } else {
            super.onBackPressed()
        }
    }
}
