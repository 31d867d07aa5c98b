/*
 * Hosts a full-screen, two-page pager for live TV channels and archive programs, built around a
 * ChannelWrapper that holds the channels and the current selection. onCreate hides the system bars
 * and creates the presenter. initPager needs viewPager and channelWrapper already set; it builds
 * both fragments and a ProgramStore cache, then syncs the current channel. A channel's programs
 * come from the cache when present and are otherwise requested from the presenter.
 * onChannelSelected stores the entries it receives and pushes them to both fragments.
 */
package uz.i_tv.player.mobile.activities;

import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.player.mobile.adapters.AuthPagerAdapter;
import uz.i_tv.player.mobile.fragments.ArchiveFragment;
import uz.i_tv.player.mobile.fragments.ChannelListFragment;
import uz.i_tv.player.mobile.fragments.LiveTvFragment_;
import uz.i_tv.player.mobile.fragments.VodFragment_;
import uz.itv.core.features.television.TelevisionDataSource;
import uz.itv.core.features.television.TelevisionPresenter;
import uz.itv.core.features.television.TelevisionPresenterView;
import uz.itv.core.features.television.TelevisionView;
import uz.itv.core.utils.ChannelChangeListener;
import uz.itv.core.utils.ProgramStore;
import uz.itv.core.model.ChannelDetails;
import uz.itv.core.model.ChannelEntry;
import uz.itv.core.model.ChannelSelection;
import uz.itv.core.model.ChannelWrapper;

public class TelevisionActivityPaged extends AppCompatActivity implements TelevisionView, ChannelChangeListener {

    ViewPager viewPager;

    AuthPagerAdapter pagerAdapter;

    ChannelListFragment channelFragment;
    ArchiveFragment archiveFragment;
    ChannelWrapper channelWrapper;

    ProgramStore programStore;

    TelevisionPresenterView playerPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyFullscreenFlags();
        Fabric.with(this, new Crashlytics());

        // Created before the views are bound, so syncCurrentChannel, called from initPager, finds
        // it non-null.
        playerPresenter = new TelevisionPresenter(this, new TelevisionDataSource(this));

    }

    public void applyFullscreenFlags() {

        //Hide status bar
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        //Hide status and navigation bars
        if (Build.VERSION.SDK_INT > 15) {

            // On API 16 to 19 this is the final flag set. SYSTEM_UI_FLAG_FULLSCREEN here replaces
            // the window flag used below API 16.
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }

        //Hide navigation bar in immersive mode
        if (Build.VERSION.SDK_INT > 19) {

            // setSystemUiVisibility replaces the whole flag set, so on API 20 and up this call
            // supersedes the one above and adds immersive behavior.
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    void initPager() {
        pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());
        // Page 0 holds archiveFragment and page 1 holds channelFragment, so showArchiveTab moves
        // to page 1 and onChannelChanged moves to page 0. The channel fragment reports back to
        // this activity through withListener.
        channelFragment = LiveTvFragment_.builder().build().withListener(this);
        archiveFragment = VodFragment_.builder().build();
        pagerAdapter.addFragment(archiveFragment, "");
        pagerAdapter.addFragment(channelFragment, "");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // program store caches program entries by channel
        programStore = new ProgramStore();
        syncCurrentChannel();

    }

    void syncCurrentChannel() {
        // Needs a non-null channelWrapper. A cache hit for the selected channel id shows the entry
        // in both fragments. A miss asks the presenter to load programs, passing all channels and
        // that id.
        ChannelSelection selection = channelWrapper.getSelection();

        ProgramStore.ProgramEntry entry = programStore.find(selection.getChannelId());
        if (entry == null) {
            if (playerPresenter != null)
                playerPresenter.loadPrograms(channelWrapper.getChannels(), selection.getChannelId());
        } else {
            channelFragment.showProgram(entry);
            archiveFragment.showProgram(entry);
        }
    }

    public void showArchiveTab(){
        if(viewPager!= null)
            viewPager.setCurrentItem(1);
    }

    public void selectChannel(int position) {
        // The selection changes first so that the sync looks up the new channel.
        channelWrapper.select(position);
        syncCurrentChannel();
    }

    @Override
    public void onChannelChanged(int index) {
        // Returns to page 0, which holds archiveFragment, before switching its channel.
        viewPager.setCurrentItem(0);
        archiveFragment.setChannel(index);
    }

    @Override
    public void onChannelSelected(int position, ChannelEntry channel) {
        // A null channel is ignored. Otherwise an entry is built from the position, the channel
        // and its details, stored in programStore, and shown by both fragments.
        if (channel != null) {
            ChannelDetails details = channel.getDetails();
            ProgramStore.ProgramEntry entry = new ProgramStore.ProgramEntry(position, channel, details);
            programStore.store(entry);    // update store

            channelFragment.showProgram(entry);
            archiveFragment.showProgram(entry);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
