/*
 * Hosts the sign-in screen as two swipeable pages under a tab strip: a login page and a
 * registration page, both titled in Russian. setupViews runs once the view pager and tab layout
 * are bound, creates both page objects and hands them to the pager adapter. onActivityResult later
 * forwards every activity result to the login page, and skips it while that page has not been
 * created.
 */
package uz.i_tv.tvlib.ui.login;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pages.DialogFactory;
import pages.FilterSearchDialog;
import pages.NestedContentsAdapter;
import pages.TabContent;

public class AuthorizationTVActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;

    TabContent loginFragment;
    FilterSearchDialog registerFragment;

    private void setupPager(ViewPager viewPager) {
        AuthPagerAdapter adapter = new AuthPagerAdapter(q0());
        adapter.addFragment(loginFragment, "Авторизация");
        adapter.addFragment(registerFragment, "Регистрация");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    void setupViews() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        // Both pages must exist before setupPager runs, because the adapter takes the references
        // as they are at that moment.
        loginFragment = new DialogFactory();
        registerFragment = new NestedContentsAdapter();
        setupPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the login page handles results of the social sign-in screens
        if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode,resultCode, data);
        }
    }
}
