/*
 * Button subclass whose three constructors each hand their XML attribute set to applyAttributes,
 * or null when it is built in code. That method's body is empty, so the view acts as a plain
 * platform Button.
 */
package uz.itv.core.customview;

import android.annotation.SuppressLint;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class MyButton extends Button {

    public MyButton(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributes(attrs);
    }

    public MyButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(attrs);
    }

    public MyButton(android.content.Context context) {
        super(context);

        applyAttributes(null);
    }

    private void applyAttributes(android.util.AttributeSet attrs) {
    }


}
