/*
 * EditText whose typeface can be chosen in layout XML: each constructor passes its attribute set
 * to applyFont, which reads fontName from the MyTextView styleable and loads that asset path as
 * the font.
 */
package uz.itv.core.customview;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.EditText;

import uz.itv.core.R;

@SuppressLint("AppCompatCustomView")
public class MyEditText extends EditText {

    public MyEditText(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyFont(attrs);
    }

    public MyEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        applyFont(attrs);
    }

    public MyEditText(android.content.Context context) {
        super(context);

        applyFont(null);
    }

    private void applyFont(android.util.AttributeSet attrs) {
        // Views built in code pass null and keep the default typeface.
        if (attrs != null) {
            android.content.res.TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MyTextView);

            String fontName = typedArray.getString(R.styleable.MyTextView_fontName);
            if (fontName != null) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                        fontName));
            }

            // Recycled only after the last read, since the TypedArray must not be used once it is
            // recycled.
            typedArray.recycle();
        }

    }
}
