package uz.i_tv.player_tv.ui.page_search

import android.os.Bundle
import uz.i_tv.core_tv.core.ui.BaseActivity

/**
 * The search screen the TV home's search button opens: it shows SearchPage.
 */
class SearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SearchPage()).commit()
        }
    }
}
