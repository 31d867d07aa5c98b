/*
 * Hosts the authentication screens: it inflates the view binding, installs its root as the content
 * view and makes the status bar transparent, with no other logic.
 */
package uz.i_tv.player.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.AuthActivityBinding
import uz.i_tv.core.core.ui.BaseActivity

class AuthActivity : BaseActivity() {
    //VIEW BINDING
    private lateinit var binding: AuthActivityBinding

//Lifecycle method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthActivityBinding.inflate(LayoutInflater.from(this))
        val view = binding.root
        setContentView(view)
        makeStatusBarTransparent()
    }
}
