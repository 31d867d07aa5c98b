// Stand-in for the toggle library (com.github.angads25.toggle), which no registry here serves.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Unlike the library's switch, this stub paints nothing: colorOn and labels are only stored.
 */
public class LabeledSwitch extends ToggleableView {
    private int colorOn;
    private String labelOn;
    private String labelOff;

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColorOn() {
        return colorOn;
    }

    public void setColorOn(int colorOn) {
        this.colorOn = colorOn;
        invalidate();
    }

    public String getLabelOn() {
        return labelOn;
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
    }

    public String getLabelOff() {
        return labelOff;
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
    }
}
