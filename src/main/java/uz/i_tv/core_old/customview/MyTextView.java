/*
 * Text view that loads a typeface from the app's assets during construction when its layout sets
 * the font attribute, and keeps the default typeface otherwise.
 */
package uz.i_tv.core_old.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import uz.i_tv.core_old.R;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {
        // Views built in code with no attribute set skip the lookup entirely.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
            String customFontPath = typedArray.getString(R.styleable.MyTextView_font);
            if (customFontPath != null) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), customFontPath);
                setTypeface(typeface);
            }
            // Recycled only after the font path has been read, and also when no font was given.
            typedArray.recycle();
        }
    }
}
