/*
 * Hosts the search screen from R.layout.activity_search_tv. The back key closes the on-screen
 * keyboard before it leaves the screen: while the static searchOpen flag is set, back hides the
 * keyboard from the focused view and clears the flag. Otherwise the normal back handling runs.
 */
package uz.i_tv.tvlib.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import uz.i_tv.core_old.player.BaseActivityTV;

import uz.i_tv.tvlib.R;

public class SearchTVActivity extends BaseActivityTV {
    /**
     * Static, so it is shared by every instance and can be read and set from other classes. In
     * this class only onBackPressed resets it.
     */
    public static boolean searchOpen = false;

    @Override
    public void onBackPressed() {
        // While the search keyboard is open, back only hides it
        if (searchOpen) {
            View view = getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from, but the
            // flag is still cleared below.
            if (view != null) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The next back press now leaves the screen.
            searchOpen = false;
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tv);
    }
}
