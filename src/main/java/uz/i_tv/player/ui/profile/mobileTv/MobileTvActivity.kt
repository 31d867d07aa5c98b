/*
 * Hosts the mobile TV screens in a single container and picks the first screen from stored auth
 * data. With no MobiUz number and an operator id of -1 it shows MobileTvFragment, and in every
 * other case it opens MobileTvSubscribeFragment directly.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.binding.ActivityMobileTvBinding
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.player.R

class MobileTvActivity : BaseActivity() {
    private lateinit var binding: ActivityMobileTvBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        // Both checks must hold, so either a saved number or any operator id other than -1 leads
        // to the subscribe screen.
        if (authStorage.getMobiUzNumber() == null && authStorage.getOperatorId() == -1) {
            replaceFragment(R.id.mobile_tv_fragment, MobileTvFragment())
        } else replaceFragment(R.id.mobile_tv_subscribe_fragment, MobileTvSubscribeFragment())
    }

    /**
     * Adds the fragment on top of the container's current content and records a back-stack entry,
     * so pressing back removes it. The int argument is turned into the fragment's tag.
     */
    fun addFragment(tagID: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragmentContainer, fragment, tagID.toString()
        )
        transaction.addToBackStack(
            fragment.toString()
        )
        transaction.commit()
    }

    /**
     * Swaps the container's content without a back-stack entry, so pressing back does not return
     * to the replaced fragment. As in addFragment, the int argument serves only as the tag, while
     * the container is always fragmentContainer.
     */
    fun replaceFragment(tagID: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragmentContainer, fragment, tagID.toString()
        )
        transaction.commit()
    }
}
