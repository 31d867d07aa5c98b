/*
 * Shows the subscription screens as three swipeable tabs, in this order: buy, active and history.
 * initTabs runs once the views and labels are bound. It sets the toolbar title, starts a promo
 * check for "promo_enabled", and fills a pager adapter with one fragment per tab. Crash reporting
 * starts after the parent onCreate.
 */
package uz.i_tv.player.mobile.activities;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.adapters.AuthPagerAdapter;
import uz.i_tv.player.mobile.fragments.ActiveSubscriptionsFragment_;
import uz.i_tv.player.mobile.fragments.BuySubscriptionsFragment_;
import uz.i_tv.player.mobile.fragments.SubscriptionHistoryFragment_;
import uz.itv.core.features.promo.PromoChecker;
import uz.itv.core.features.promo.PromoManager;

public class SubscriptionsActivity extends BaseActivityWithToolbarAndBackButton implements PromoManager.PromoCallback {

    ViewPager viewPager;
    AuthPagerAdapter pagerAdapter;

    TabLayout tabLayout;

    String buyLabel;
    String activeLabel;
    String historyLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    void initTabs() {
        setToolbarTitle(getResources().getString(R.string.profile_subscriptions));

        checkPromoEnabled();

        // Tab order follows the addFragment calls below: page 0 is buy, page 1 is active and page
        // 2 is history.
        pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

        pagerAdapter.addFragment(BuySubscriptionsFragment_.builder().build(), buyLabel);
        pagerAdapter.addFragment(ActiveSubscriptionsFragment_.builder().build(), activeLabel);
        pagerAdapter.addFragment(SubscriptionHistoryFragment_.builder().build(), historyLabel);


    }

    void checkPromoEnabled() {
        // This activity serves as both context and callback, so the promo result arrives in
        // onPromoResult, which does nothing with it.
        new PromoChecker(this, this).check("promo_enabled");
    }

    @Override
    public void onPromoResult(String result) {
    }


}
