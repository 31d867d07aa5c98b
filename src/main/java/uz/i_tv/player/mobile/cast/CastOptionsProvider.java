/*
 * Builds the Cast framework configuration read when casting starts. The receiver application id
 * comes from a string resource. The media options attach a media notification with two actions.
 * Both the notification and the media options point at ExpandedControlsActivity. No extra session
 * providers are offered.
 */
package uz.i_tv.player.mobile.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

import uz.i_tv.player.R;

public class CastOptionsProvider implements OptionsProvider {


    @Override
    public CastOptions getCastOptions(Context context) {
        // Order matters: the compact-action indices below point into this list, so index 0 is the
        // playback toggle and index 1 is stop casting.
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK");
        buttonActions.add("com.google.android.gms.cast.framework.action.STOP_CASTING");

        // Showing "Play/Pause" and "Stop casting" buttons in the collapsed controller
        int[] buttonCompatActions = {0, 1};

        NotificationOptions notificationOptions =
                new NotificationOptions.Builder()
                        .setActions(buttonActions, buttonCompatActions)
                        .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                        .build();

        CastMediaOptions mediaOptions =
                new CastMediaOptions.Builder()
                        .setNotificationOptions(notificationOptions)
                        .a(ExpandedControlsActivity.class.getName())
                        .build();

        // The receiver id is read from resources on every call, so the passed context must resolve
        // R.string.cast_id.
        return new CastOptions.Builder()
                .a(true)
                .b(true)
                .setReceiverApplicationId(context.getString(R.string.cast_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here means no session providers beyond the default Cast session are supplied.
        return null;
    }
}
