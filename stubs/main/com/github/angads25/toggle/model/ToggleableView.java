// Stand-in for the toggle library (com.github.angads25.toggle), which no registry here serves:
// a view that flips its on state when clicked and tells its listener; the state shows as activated.
package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class ToggleableView extends View {
    protected boolean isOn;
    protected OnToggledListener onToggledListener;

    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        isOn = !isOn;
        setActivated(isOn);
        if (onToggledListener != null) onToggledListener.onSwitched(this, isOn);
        return super.performClick();
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        setActivated(on);
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }
}
