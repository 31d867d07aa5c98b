/*
 * A fragment that inflates a drawer panel of player text views and connects an
 * ActionBarDrawerToggle to a host DrawerLayout. onViewCreated binds the five text views, and
 * setupDrawer wires the toggle. setListener only stores the listener.
 */
package uz.i_tv.player.mobile.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import uz.i_tv.player.R

open class PlayerDrawerFragment : Fragment(), View.OnClickListener {
    private var drawerToggle: ActionBarDrawerToggle? = null

    private var listener: PlayerDrawerListener? = null
    /**
     * These lateinit views are assigned in onViewCreated. Reading them before then throws
     * UninitializedPropertyAccessException, so callers must wait until the view exists.
     */
    lateinit var tvUrl: TextView
    lateinit var tvBufferTime: TextView
    lateinit var tvCurrentPosition: TextView
    lateinit var tvScreenDimens: TextView
    lateinit var tvVideoResolution: TextView
    fun setListener(listener: PlayerDrawerListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.player_drawer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvUrl = view.findViewById<TextView>(R.id.urlTv)
        tvBufferTime = view.findViewById<TextView>(R.id.bufferTimeTv)
        tvCurrentPosition = view.findViewById<TextView>(R.id.currentPositionTv)
        tvScreenDimens = view.findViewById<TextView>(R.id.screenDimensTv)
        tvVideoResolution = view.findViewById<TextView>(R.id.videoResolutionTv)
    }

    fun setupDrawer(drawerLayout: DrawerLayout) {
        // The toggle is built from the fragment's current activity, so setupDrawer should be
        // called once the fragment is attached.
        drawerToggle = object : ActionBarDrawerToggle(
            activity,  drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
        }
        drawerLayout.setDrawerListener(drawerToggle)
        // syncState is posted so it runs after the drawer layout has settled, keeping the toggle's
        // indicator in step with the drawer's open or closed state.
        drawerLayout.post({ drawerToggle!!.syncState() })
    }

    override fun onClick(v: View) {
        // Clicks are not handled here
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface PlayerDrawerListener {
    }
}
