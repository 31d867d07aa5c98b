// Stand-in for the toggle library (com.github.angads25.toggle), which no registry here serves.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private int colorOn;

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
}
