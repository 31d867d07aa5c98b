/*
 * Extends MusicTVActivity with view injection, the music layout and reading the "headers" extra.
 * Headers are read before the parent's onCreate and again whenever setIntent replaces the intent.
 * The notifier is current only during the parent's onCreate, and the layout is set afterward.
 */
package uz.itv.tvlib.ui.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import uz.itv.tvlib.R;

public final class MusicTVActivity_
    extends MusicTVActivity
    implements org.androidannotations.api.view.HasViews
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is inflated last, so headers are already loaded when the view listeners run.
        setContentView(R.layout.activity_music_tv);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads after the swap so headers follow the new intent; if the new intent lacks the
        // key, the old list is kept.
        loadHeaders();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void injectExtras_(Bundle savedInstanceState) {
        // Reads from getIntent() and not from savedInstanceState, so headers come from the
        // launching intent even after recreation.
        loadHeaders();
    }

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void loadHeaders() {
        Bundle extras = this.getIntent().getExtras();
        // Null extras or a missing key leave headers unchanged. The cast is unchecked, so a stored
        // value that is not an ArrayList throws ClassCastException.
        if ((extras!= null)&&extras.containsKey("headers")) {
            this.headers = ((ArrayList) extras.getSerializable("headers"));
        }
    }

}
