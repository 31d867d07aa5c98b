package uz.i_tv.core_old.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Only the layout-inflation constructor is declared, so this view cannot be built from a Context
 * alone.
 */
public class CustomVideoView extends VideoView {

    // Creates a new VideoView object within the provided Context and AttributeSet.
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
