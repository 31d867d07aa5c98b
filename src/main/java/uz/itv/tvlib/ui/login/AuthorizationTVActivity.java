/*
 * Presents login and registration as two tabs of a ViewPager. setupTabs needs viewPager and
 * tabLayout already bound; the AuthorizationTVActivity_ subclass binds them after the layout is
 * set. setupTabs then links the tab strip to the pager, creates both fragments and installs the
 * adapter. Activity results are forwarded to the login fragment.
 */
package uz.itv.tvlib.ui.login;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;

public class AuthorizationTVActivity extends AppCompatActivity {

    ViewPager viewPager;

    TabLayout tabLayout;

    LoginTabFragment loginFragment;
    RegisterTabFragment registerFragment;


    void setupTabs() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);

        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();

        setupAdapter(viewPager);
    }

    private void setupAdapter(ViewPager viewPager) {
        AuthPagerAdapter adapter = new AuthPagerAdapter(getSupportFragmentManager());

            // Insertion order fixes the positions: login is at 0 and register at 1, so
            // setCurrentItem(0) opens login.
            adapter.addFragment(loginFragment,"Авторизация");
            adapter.addFragment(registerFragment,"Регистрация");

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login fragment receives the result; it is null until setupTabs has run.
        if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
