/*
 * Extends the Cast SDK's expanded controller screen so its options menu gets a Cast button. The
 * base menu is built first, then this module's menu resource is added, and its route item is wired
 * to the Cast framework.
 */
package uz.i_tv.core.cast

import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import uz.i_tv.core.R.id as CastIdResources
import uz.i_tv.core.R.menu as CastMenuResources

class ExpandedControlsActivity : ExpandedControllerActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(CastMenuResources.expandedControlsMenu, menu)
        CastButtonFactory.setUpMediaRouteButton(this, menu, CastIdResources.mediaRouteMenuItem)
        return true
    }
}
