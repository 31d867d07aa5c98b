/*
 * Receives a broadcast and passes its context to ChannelScheduler.INSTANCE.initializeChannels; the
 * intent itself is never read.
 */
package uz.i_tv.player.recommend_content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InitializeChannelsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ChannelScheduler.INSTANCE.initializeChannels(context);
    }
}
