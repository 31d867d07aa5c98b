/*
 * Plays live TV as a two-page ViewPager, with the channel fragment on page 0 and the EPG fragment
 * on page 1, both bound to the same ProgramStore entry for channelWrapper's current channel.
 * setupPager needs viewPager bound and channelWrapper set; it builds the pages and the cache, then
 * makes the first selectChannel call. Channel changes come from up/down keys, typed digits or
 * onItemSelected, and each goes through selectChannel. That method shows a subscription dialog,
 * binds a cached entry, or asks the presenter, whose onChannelLoaded caches and binds the result.
 */
package uz.itv.tvlib.ui.television;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import uz.itv.core.presenter.television.TelevisionDataSource;
import uz.itv.core.presenter.television.TelevisionPresenter;
import uz.itv.core.presenter.television.TelevisionPresenterView;
import uz.itv.core.presenter.television.TelevisionView;
import uz.itv.core.util.AppPrefs;
import uz.itv.core.util.ChannelChangeListener;
import uz.itv.core.util.ProgramStore;
import uz.itv.core.model.ChannelDetails;
import uz.itv.core.model.ChannelEntry;
import uz.itv.core.model.ChannelSelection;
import uz.itv.core.model.ChannelWrapper;
import uz.itv.tvlib.dialog.SubscriptionDialog;

public class TelevisionActivityTVPaged extends AppCompatActivity implements TelevisionView, ChannelChangeListener {

    /**
     * Static, so one value is shared by every instance; selectChannel clears it, and onBackPressed
     * runs the default back handling only while it is true.
     */
    public static boolean exitAllowed;
    ViewPager viewPager;
    TelevisionChannelTVFragment channelFragment;
    TelevisionEpgTVFragment epgFragment;
    TelevisionPagerAdapter pagerAdapter;

    ProgramStore programCache;
    private boolean pageSwitching = false;
    TextView tvChannelNumber;
    /**
     * -1 means no digit typed yet; otherwise holds the number accumulated so far.
     */
    int numberInput = -1;
    /**
     * True while a one-second commit is scheduled, so later digits only extend numberInput instead
     * of scheduling another commit.
     */
    boolean numberInputPending = false;
    TelevisionPresenterView channelLoader;

    ChannelWrapper channelWrapper;
    int spinnerPosition;
    int channelPosition;
    ArrayList headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // The presenter receives this activity as its view, along with a data source built on the
        // same activity.
        channelLoader = new TelevisionPresenter(this, new TelevisionDataSource(this));
        // The three checks overlap. Below API 16 window flags give fullscreen, and from 16 the
        // decor view hides the status and navigation bars. Above 19 that call is repeated with
        // IMMERSIVE added, replacing the flags set just before.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT > 15) {
            View decorView = getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
        if (Build.VERSION.SDK_INT > 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    void setupPager() {
        pagerAdapter = new TelevisionPagerAdapter(getSupportFragmentManager());
        epgFragment = TelevisionEpgTVFragment_.builder().build().setCallback(this);
        channelFragment = TelevisionChannelTVFragment_.builder().build().setCallback(this);
        // The order of these two calls fixes the page indexes: the channel fragment is page 0 and
        // the EPG page 1, which onPageSelected, onKeyUp and onKeyDown rely on.
        pagerAdapter.addFragment(channelFragment, "");
        pagerAdapter.addFragment(epgFragment, "");
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    TelevisionChannelTVFragment f = (TelevisionChannelTVFragment) pagerAdapter.getItem(position);
                    if (f.contentView != null) {
                        if (f.controller.isActive())
                            f.activeFocusView.requestFocus();
                        else
                            f.defaultFocusView.requestFocus();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // Created before selectChannel because that method reads the cache at once.
        programCache = new ProgramStore();
        selectChannel();
    }

    void selectChannel() {
        // A channel that is not free and whose subscription status is not "active" (case ignored)
        // only opens the subscription dialog. Nothing is loaded or bound, and exitAllowed keeps
        // its value.
        if (!channelWrapper.getCurrentChannel().getAccess().isFree() && !channelWrapper.getCurrentChannel().getSubscriptionStatus().equalsIgnoreCase("active")) {
            new SubscriptionDialog(this).show();
        } else {
            exitAllowed = false;
            ChannelSelection cs = channelWrapper.getCurrentChannel();
            // Lookup by channel id. A hit binds both fragments at once; a miss asks the presenter,
            // and the result arrives later in onChannelLoaded.
            ProgramStore.ProgramEntry entry = programCache.get(cs.getId());
            if (entry == null) {
                if (channelLoader != null)
                    channelLoader.loadChannel(channelWrapper.getCategoryId(), cs.getId());
            } else {
                epgFragment.bindProgram(entry);
                channelFragment.bindProgram(entry);
            }
        }
    }

    @Override
    public void onStatus(String message) {

    }

    @Override
    public void onItemSelected(int position) {
        // pageSwitching stays true until unlockPaging, so up/down channel keys are ignored
        // meanwhile.
        pageSwitching = true;
        viewPager.setCurrentItem(0);
        channelFragment.selectItem(position);
    }

    @Override
    public void unlockPaging() {
        pageSwitching = false;
    }

    @Override
    public void onChannelLoaded(int spinnerPosition, ChannelEntry channel) {
        // A null channel is ignored and the current binding stays. The entry is cached before
        // binding, so the next selectChannel for that id binds it without another load.
        if (channel != null) {
            ChannelDetails dt = channel.getDetails();
            ProgramStore.ProgramEntry pe = new ProgramStore.ProgramEntry(spinnerPosition, channel, dt);
            programCache.put(pe);
            epgFragment.bindProgram(pe);
            channelFragment.bindProgram(pe);
        }
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        // Once fragments exist, MENU on page 0 acts as Back and other page-0 keys get default
        // handling, while any key released on page 1 is consumed. Without the channel fragment
        // every key gets default handling.
        if (channelFragment != null)
            switch (viewPager.getCurrentItem()) {
                case 0:
                    switch (i) {
                        case KeyEvent.KEYCODE_MENU:
                            onBackPressed();
                            return true;
                    }
                    break;
                default:
                    return true;
            }
        return super.onKeyUp(i, event);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
            // Every key press goes to handleDigit first; it acts only on keys 0 to 9.
            handleDigit(i);
        if (channelFragment == null)
            return false;
        // Back or Escape on page 0 runs onBackPressed; on page 1 it only returns to page 0. Either
        // way the key is consumed.
        if (i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_ESCAPE) {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    onBackPressed();
                    break;
                default:
                    viewPager.setCurrentItem(0);
                    break;
            }
            return true;
        } else {
            if (!pageSwitching && viewPager.getCurrentItem() == 0) {
                // Up keys move to the next channel and down keys to the previous one, and the new
                // position is saved with AppPrefs after each move.
                if ((i == KeyEvent.KEYCODE_CHANNEL_UP) || (i == KeyEvent.KEYCODE_DPAD_UP && channelWrapper != null)) {
                    channelWrapper.next();
                    selectChannel();
                    AppPrefs.saveChannelPosition(this, channelWrapper.getPosition());
                }
                if ((i == KeyEvent.KEYCODE_CHANNEL_DOWN) || (i == KeyEvent.KEYCODE_DPAD_DOWN && channelWrapper != null)) {
                    channelWrapper.previous();
                    selectChannel();
                    AppPrefs.saveChannelPosition(this, channelWrapper.getPosition());
                }
            }
            // Every non-back key also reaches the channel fragment, whether or not the channel
            // changed.
            channelFragment.handleKeyDown(i, event);
        }
        return super.onKeyDown(i, event);
    }

    // Digits typed within one second form a one-based channel number.
    synchronized void handleDigit(int keyCode) {
        // A digit is accepted only while the number is below 100, so typing 1, 2, 3, 4 shows 123
        // and ignores the 4.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && numberInput < 100) {
            tvChannelNumber.setVisibility(View.VISIBLE);
            int digit = keyCode - KeyEvent.KEYCODE_0;
            if (numberInput == -1) {
                numberInput = digit;
            } else
                numberInput = numberInput * 10 + digit;
            if (!numberInputPending) {
                // Only the first digit schedules the commit, so the one-second window counts from
                // the first key, not the last.
                new Handler().postDelayed(() -> {
                    // Turns the one-based number into a list index: typed 12 becomes position 11.
                    // The jump happens only if that index differs from the current one and lies
                    // inside the channel list, so typed 0 (index -1) is ignored. Afterwards the
                    // display is hidden and the state reset for the next entry.
                    numberInput -= 1;
                    if (channelWrapper != null && channelWrapper.getPosition() != numberInput && numberInput >= 0 && channelWrapper.getChannels().size() > numberInput) {
                        channelWrapper.setPosition(numberInput);
                        selectChannel();
                    }
                    tvChannelNumber.setVisibility(View.GONE);
                    numberInputPending = false;
                    numberInput = -1;
                }, 1000);
                numberInputPending = true;
            }
            tvChannelNumber.setVisibility(View.VISIBLE);
            tvChannelNumber.setText(String.valueOf(numberInput));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // At navigation level 0 the channel fragment takes a step back inside itself. Otherwise
        // the activity finishes; the default back handling runs first only when exitAllowed is
        // true.
        if (channelFragment != null && channelFragment.getNavigationLevel() == 0) {
            channelFragment.navigateBack();
        } else {
            if (exitAllowed)
                super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Holds fragments and titles in two lists filled together by addFragment, so index i of each
     * belongs to the same page. getItem hands back the stored instance instead of creating a new
     * one.
     */
    class TelevisionPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TelevisionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            titles.add(title);
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
