/*
 * TextView that takes a custom font from layout XML. It reads the same MyTextView styleable and
 * fontName attribute as MyEditText and loads the named file through Typeface.createFromAsset.
 */
package uz.itv.core.customview;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.TextView;

import uz.itv.core.R;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

    public MyTextView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyFont(attrs);
    }

    public MyTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        applyFont(attrs);
    }

    public MyTextView(android.content.Context context) {
        super(context);

        applyFont(null);
    }

    private void applyFont(android.util.AttributeSet attrs) {
        // A null attribute set, as the code-only constructor passes, skips the lookup entirely.
        if (attrs != null) {
            android.content.res.TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MyTextView);

            String fontName = typedArray.getString(R.styleable.MyTextView_fontName);
            // The value is a path relative to the assets folder, e.g. "fonts/a.ttf" loads
            // assets/fonts/a.ttf.
            if (fontName != null) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                        fontName));
            }

            typedArray.recycle();
        }

    }


}
