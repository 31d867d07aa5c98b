package uz.i_tv.player_tv.ui.tv

import android.os.Bundle
import uz.i_tv.core_tv.core.ui.BaseActivity

/**
 * The live-TV screen the TV home's TV tile opens: it shows TVChannelsPage.
 */
class TVPreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, TVChannelsPage()).commit()
        }
    }
}
