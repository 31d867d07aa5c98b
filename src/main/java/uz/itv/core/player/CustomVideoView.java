/*
 * VideoView with a setVideoAspect helper that sets its measured size to the full display width and
 * a height worked out from the given video size with integer arithmetic.
 */
package uz.itv.core.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    int aspectRatio;

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVideoView(Context context) {
        super(context);
    }

    public void setVideoAspect(int width, int height) {
        // A zero width or height leaves the size untouched. Math.max keeps the divisor at 1 when
        // the width is below the height, e.g. 720 / 1280 = 0.
        if (width != 0 && height != 0) {
            aspectRatio = width / height;
            setMeasuredDimension(getContext().getResources().getDisplayMetrics().widthPixels,
                    width/Math.max(aspectRatio, 1));
        }
    }


}
