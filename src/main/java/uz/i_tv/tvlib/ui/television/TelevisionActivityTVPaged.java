/*
 * Full-screen TV playback screen that pages between a controls fragment (page 0) and a preview
 * fragment (page 1) in a CustomViewPager. Channel list, current-channel wrapper and channel cache
 * come from the ChannelManager singleton. setupContent needs viewPager and channelNumberView
 * assigned first. Switching channel goes through loadCurrentChannel: a cached channel is bound to
 * both fragments at once, while a miss asks the presenter. Presenter callbacks then run in order:
 * onChannelChosen, timeshift load, upcoming load, and onEpgDaysLoaded, which caches and binds the
 * result. Remote keys change channel up or down, and digits typed within one second jump to a
 * channel number.
 */
package uz.i_tv.tvlib.ui.television;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

import java.util.ArrayList;
import java.util.List;

import mvp.TelevisionPresenter;
import mvp.TelevisionView;
import router.TelevisionRouter;
import uz.i_tv.core_old.customview.CustomViewPager;
import uz.i_tv.core_old.model.BaseModel;
import uz.i_tv.core_old.model.Epg;
import uz.i_tv.core_old.model.EpgDay;
import uz.i_tv.core_old.model.TVChannel;
import uz.i_tv.core_old.model.TVChannelWrapper;
import uz.i_tv.core_old.shared.television.TelevisionInteractorImpl;
import uz.i_tv.core_old.shared.television.TelevisionPresenterImpl;
import uz.i_tv.core_old.utils.AppTypeSwitcher;
import uz.i_tv.core_old.utils.ChannelManager;
import uz.i_tv.core_old.utils.MessageUtil;
import uz.i_tv.core_old.utils.TelevisionCacheUtil;
import uz.i_tv.core_old.utils.TelevisionListener;

public class TelevisionActivityTVPaged extends AppCompatActivity implements TelevisionListener, TelevisionView {
    /**
     * Static, so it is shared by every instance. loadCurrentChannel clears it each time a channel
     * is loaded.
     */
    public static boolean exitAllowed = false;
    TelevisionControlsFragment controlsFragment;
    TelevisionPreviewFragment previewFragment;
    ArrayList<TVChannel> channelList;
    TVChannelWrapper channelWrapper;
    TelevisionCacheUtil cacheUtil;
    TelevisionPresenter presenter;
    CustomViewPager viewPager;
    TextView channelNumberView;
    /**
     * spinnerPosition and channelPosition are filled from intent extras by
     * TelevisionActivityTVPaged_.
     */
    int spinnerPosition;
    int channelPosition;
    /**
     * Set by lockSliding and cleared by unlockSliding. While true, up and down keys do not change
     * the channel.
     */
    private boolean slidingDisabled = false;

    /**
     * currentEpg, currentIndex and currentTvChannel are a snapshot taken in onChannelChosen. The
     * later timeshift and upcoming callbacks read it, so those callbacks assume a channel was
     * chosen first.
     */
    private Epg currentEpg;
    private int currentIndex;
    private TVChannel currentTvChannel;

    TelevisionActivityTVPaged.TelevisionPagerAdapter pagerAdapter;

    /**
     * -1 means no digit has been typed yet. numberPending ensures only one delayed
     * applyNumberInput is scheduled per entry.
     */
    int numberInput = -1;
    boolean numberPending = false;

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE, so an open panel is closed first. Otherwise the activity finishes
        // either way, and exitAllowed only decides whether super.onBackPressed runs before finish.
        if (controlsFragment != null && controlsFragment.getPanelVisibility() == 0) {
            controlsFragment.hidePanel();
        } else {
            if (exitAllowed)
                super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view, interactor and router all receive this activity, so presenter results arrive
        // through the TelevisionView methods below.
        presenter = new TelevisionPresenterImpl(this, new TelevisionInteractorImpl(this), new TelevisionRouter(this));

        // full screen without buttons
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT > 15) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT > 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelManager.release();
        System.gc();
    }

    /**
     * Digits are collected first for every key. Back or Escape on the preview page returns to page
     * 0 and only exits from page 0. On page 0 with sliding unlocked, up keys select the previous
     * channel and down keys the next one, and the new index is saved through AppTypeSwitcher.
     * Every key other than Back or Escape is then forwarded to the controls fragment.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onDigitPressed(keyCode);
        if (controlsFragment == null) return false;
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if (viewPager.getCurrentItem() != 0) viewPager.setCurrentItem(0);
            else onBackPressed();
            return true;
        }

        if (!slidingDisabled && viewPager.getCurrentItem() == 0) {
            if ((keyCode == KeyEvent.KEYCODE_CHANNEL_UP ||
                    keyCode == KeyEvent.KEYCODE_DPAD_UP) &&
                            channelWrapper != null) {
                channelWrapper.prevChannel();
                loadCurrentChannel();
                AppTypeSwitcher.setChannelPosition(TelevisionActivityTVPaged.this, channelWrapper.getIndex());
            }
            if ((keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN ||
                    keyCode == KeyEvent.KEYCODE_DPAD_DOWN) &&
                            channelWrapper != null) {
                channelWrapper.nextNext();
                loadCurrentChannel();
                AppTypeSwitcher.setChannelPosition(TelevisionActivityTVPaged.this, channelWrapper.getIndex());
            }
        }

        controlsFragment.handleKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controlsFragment == null) return super.onKeyUp(keyCode, event);
        // On the preview page every key release is consumed, so Menu closes the screen only from
        // page 0.
        if (viewPager.getCurrentItem() != 0) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void unlockSliding() {
        slidingDisabled = false;
    }

    @Override
    public void showPreviewPage() {
        // Moves to page 1 and re-enables swiping, which lockSliding turns off.
        viewPager.setCurrentItem(1);
        viewPager.setCanSlide(true);
    }

    @Override
    public void showMessage(String message) {
        MessageUtil.show(message, this);
    }

    @Override
    public void lockSliding(int spinnerPosition) {
        // Forces page 0 and blocks swiping, so the preview page can't be reached until
        // showPreviewPage or unlockSliding.
        slidingDisabled = true;
        viewPager.setCurrentItem(0);
        viewPager.setCanSlide(false);
        controlsFragment.selectSpinnerPosition(spinnerPosition);
    }

    @Override
    public void onLoadingChanged(boolean show) {
    }

    @Override
    public void onErrorMessage(String error) {
    }

    @Override
    public void onChannelChosen(int position, TVChannel channel) {
        // A null channel is ignored and the previous snapshot is kept. Otherwise the snapshot is
        // refreshed and the timeshift request starts the load chain.
        if (channel != null) {
            currentEpg = channel.getEpg();
            currentIndex = position;
            currentTvChannel = channel;
            presenter.loadTimeshift(position);
        }
    }

    @Override
    public void onEpgDaysLoaded(ArrayList<EpgDay> epgDayArrayList) {
        // Last step of the chain: the EPG now holds both timeshift and upcoming lists. The cache
        // entry is stored before binding, so a later loadCurrentChannel for the same channel finds
        // it with no request.
        currentEpg.setUpcomingList(epgDayArrayList);
        TelevisionCacheUtil.TelevisionChannelCache cache = new TelevisionCacheUtil.TelevisionChannelCache(currentIndex, currentTvChannel, currentEpg);
        cacheUtil.addChannelCache(cache);
        previewFragment.bindChannel(cache);
        controlsFragment.bindChannel(cache);
    }

    @Override
    public void onTimeshiftLoaded(ArrayList<EpgDay> EPGlist) {
        // Timeshift is stored before upcoming is requested, so both lists are set by the time
        // onEpgDaysLoaded builds the cache entry.
        currentEpg.setTimeshiftList(EPGlist);
        // The upcoming request uses the channel id stored in onChannelChosen.
        presenter.loadUpcoming(currentIndex);
    }

    void loadCurrentChannel() {
        if (channelWrapper != null) {
            exitAllowed = false;
            BaseModel channel = channelWrapper.getCurrentChannel();

            // The cache is looked up by channel id. A hit binds both fragments with no network
            // call. A miss asks the presenter using the wrapper's module id and the channel id.
            TelevisionCacheUtil.TelevisionChannelCache cache = cacheUtil.findByPreviewId(channel.getId());
            if (cache == null) {
                if (presenter != null)
                    presenter.loadChannel(channelWrapper.getModuleId(), channel.getId());
            } else {
                previewFragment.bindChannel(cache);
                controlsFragment.bindChannel(cache);
            }
        }
    }

    /**
     * Builds a decimal number from digit keys. Pressing 1 then 2 turns numberInput from -1 to 1
     * and then to 12. The first digit schedules applyNumberInput one second later, and later
     * digits only extend the number. Once the value reaches 100 or more, further digits are
     * ignored. For example, 1, 2, 3 gives 123 and a fourth digit is dropped.
     */
    synchronized void onDigitPressed(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && numberInput < 100) {
            channelNumberView.setVisibility(View.VISIBLE);
            int inc = keyCode - KeyEvent.KEYCODE_0;
            if (numberInput == -1) numberInput = inc;
            else numberInput = numberInput * 10 + inc;

            if (!numberPending) {
                new Handler().postDelayed(
                        this::applyNumberInput, 1000);
                numberPending = true;
            }
            channelNumberView.setVisibility(View.VISIBLE);
            channelNumberView.setText(String.valueOf(numberInput));
        }
    }

    private void applyNumberInput() {
        // The typed number counts from 1 and the index from 0, so typing 12 selects index 11.
        // Typing 0 gives -1 and is rejected. The jump also needs an index different from the
        // current one and inside the channel list.
        numberInput--;
        if (channelWrapper != null
                && channelWrapper.getIndex() != numberInput && numberInput >= 0
                && channelWrapper.getChannels().size() > numberInput) {
            channelWrapper.setIndex(numberInput);
            loadCurrentChannel();
        }
        // State is reset whether or not the jump happened, so the next digit starts a fresh number
        // and schedules a new apply.
        channelNumberView.setVisibility(View.GONE);
        numberPending = false;
        numberInput = -1;
    }

    void setupContent() {
        channelList = ChannelManager.getInstance().getChannels();
        channelWrapper = ChannelManager.getInstance().getChannelWrapper();
        cacheUtil = ChannelManager.getInstance().getCacheUtil();

        // Fragment order matters: page 0 is the controls fragment and page 1 is the preview, and
        // the key handlers and getItem(0) rely on that.
        pagerAdapter = new TelevisionActivityTVPaged.TelevisionPagerAdapter(getSupportFragmentManager());
        previewFragment = TelevisionModuleProvider.builder().build()
                .withListener(this);
        controlsFragment = TelevisionFragmentFactory.builder().build().withListener(this);

        pagerAdapter.addFragment(controlsFragment, "");
        pagerAdapter.addFragment(previewFragment, "");

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnKeyListener((v, keyCode, event) -> {
            // Right reveals the hidden controls container. Left moves focus into the channel panel
            // when it is open, or to the default focus view otherwise. Both keys are consumed, and
            // any other key falls through to the pager.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (controlsFragment.controlsContainer.getVisibility() == View.INVISIBLE) {
                    controlsFragment.controlsContainer.setVisibility(View.VISIBLE);
                    controlsFragment.showControls();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // This local previewFragment shadows the field and holds page 0, the controls
                // fragment.
                TelevisionControlsFragment previewFragment = (TelevisionControlsFragment)
                        pagerAdapter.getItem(0);
                if (previewFragment.controlsContainer != null) {
                    if (previewFragment.channelPanel.isPanelOpen())
                        previewFragment.panelFocusView.requestFocus();
                    else
                        previewFragment.defaultFocusView.requestFocus();
                }
                return true;
            }
            return false;
        });

        viewPager.setCurrentItem(0);

        // If ChannelManager provides no cache, an empty one is created so loadCurrentChannel below
        // can look it up.
        if (cacheUtil == null)
            cacheUtil = new TelevisionCacheUtil();

        loadCurrentChannel();
    }

    /**
     * Keeps fragments and titles in two parallel lists in insertion order, so a position indexes
     * both lists.
     */
    class TelevisionPagerAdapter extends q_2 {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TelevisionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            titles.add(title);
            fragments.add(fragment);
        }
    }
}
