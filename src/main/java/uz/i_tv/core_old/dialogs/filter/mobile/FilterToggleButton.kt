package uz.i_tv.core_old.dialogs.filter.mobile

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import uz.i_tv.core_old.R.color as ColorIds
import uz.i_tv.core_old.R.drawable as DrawableIds
import uz.i_tv.core_old.R.styleable as StyleableIds

class FilterToggleButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var originalText = ""

    /**
     * -1 means unchecked and 1 means checked. The initial value is set without applying any style.
     */
    private var checkState = -1

    /**
     * Constructor that is called when inflating a view from XML, supplying
     * attributes that were specified in the XML file.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    init {
        readAttributes(context, attrs)
    }

    /**
     * Read attributes from XML.
     *
     * @param context The Context the view is running in, through which
     * it can access the current theme, resources, etc.
     * @param attrs   The attributes built from the source XML.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableIds.tvButton
        )

        originalText = getText().toString()

        typedArray.recycle()
    }

    /**
     * Applies the opposite of state and stores it: -1 shows the checked style and stores 1, and 1
     * does the reverse. With the default argument each call flips the button. Any other value is
     * ignored.
     */
    fun setCheckState(state: Int = checkState) {
        when (state) {
            -1 -> {
                checkState = 1
                setBackgroundResource(DrawableIds.checkedBackground)
                setTextColor(
                    ResourcesCompat.getColorStateList(
                        resources, ColorIds.checkedText,
                        resources.newTheme()
                    )
                )
            }
            1 -> {
                checkState = -1
                setBackgroundResource(DrawableIds.uncheckedBackground)
                setTextColor(
                    ResourcesCompat.getColorStateList(
                        resources, ColorIds.uncheckedText,
                        resources.newTheme()
                    )
                )
            }
        }
    }

    override fun performClick(): Boolean {
        // Toggles before super, so the click listener already sees the new state and style.
        setCheckState(checkState)
        return super.performClick()
    }
}
