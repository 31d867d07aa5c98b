package uz.i_tv.player_tv.ui.page_catalogue

import android.os.Bundle
import uz.i_tv.core_tv.core.ui.BaseActivity

/**
 * The catalogue screen the TV home's video club tile opens: it shows CataloguePage.
 */
class CatalogsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, CataloguePage()).commit()
        }
    }
}
