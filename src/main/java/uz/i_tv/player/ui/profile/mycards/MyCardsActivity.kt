/*
 * Hosts the card screens in fragmentContainer and starts with MyCardsFragment. addFragment stacks
 * a screen on top with a back stack entry, so Back returns to the previous one. replaceFragment
 * first clears the whole back stack and then swaps in the new screen. In both methods the id is
 * used only as the fragment's tag string.
 */
package uz.i_tv.player.ui.profile.mycards

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.player.R
import app.ui.binding.MyCardsBinding

class MyCardsActivity : BaseActivity() {
    private lateinit var binding: MyCardsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        replaceFragment(R.id.myCardsFragment, MyCardsFragment())
    }

    fun addFragment(id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // The id becomes the tag via toString, and the back stack entry is named by the
            // fragment's own toString.
            add(R.id.fragmentContainer, fragment, id.toString())
            addToBackStack(fragment.toString())
            commit()
        }
    }

    fun replaceFragment(id: Int, fragment: Fragment) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued ahead of
        // the commit below.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().apply {
            // No addToBackStack here, so Back cannot undo this replacement.
            replace(R.id.fragmentContainer, fragment, id.toString())
            commit()
        }
    }
}
