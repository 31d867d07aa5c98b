/*
 * Hosts the sign-in and sign-up screens, putting the first one into fragment_container according
 * to the "start_with_screen" intent extra.
 */
package uz.i_tv.player_tv.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.player_tv.R
import app.binding.AuthActivityBinding

class AuthActivity : BaseActivity() {
    private lateinit var binding: AuthActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val startScreen = intent.getStringExtra("start_with_screen")
        // A missing extra or any value not listed falls to the else branch and opens
        // ProfileUnauthFragment. Each branch replaces the container's content, and this runs on
        // every onCreate, including re-creation with a saved state.
        when (startScreen) {
            "sign_in_email" -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SignInWithEmail()).commit()
            "sign_up" -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SignUpFragment()).commit()
            "sign_in_code" -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SignInWithCodeFragment()).commit()

            "sign_in_qr_code" -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SignInWithQrCodeFragment()).commit()

            else -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ProfileUnauthFragment()).commit()
        }
    }
}
