package uz.i_tv.core_old.dialogs.filter.tv

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import uz.i_tv.core_old.R.color as ColorIds
import uz.i_tv.core_old.R.drawable as DrawableIds
import uz.i_tv.core_old.R.styleable as StyleableIds

/**
 * This [TVButton] class is a simple [AppCompatButton] implementing a checkable state and TV focus handling.
 */
class TVButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var originalText = ""

    /**
     * Read from the XML attribute and false by default. While false, setCheckState does nothing
     * and isChecked stays false.
     */
    private var checkable = false

    /**
     * -1 means unchecked and 1 means checked.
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

        checkable = typedArray.getBoolean(
            StyleableIds.tvButton_tvButtonCheckable,
            false
        )
        originalText = getText().toString()

        typedArray.recycle()
    }

    /**
     * Resets the scale of this component and scales it up again shortly after if it is still focused.
     */
    private fun scaleUpOnFocus() {
        // Dropping to 1.0 and restoring 1.1 after 100 ms gives a short pulse on click. If focus is
        // lost within that delay, the view stays at 1.0, which matches onFocusChanged.
        scaleX = 1.0f
        scaleY = 1.0f
        val delayMillis: Long = 100

        // Posted to the main looper, so applyFocusScale runs on the UI thread. The queued task
        // keeps this view referenced until it runs.
        Handler(Looper.getMainLooper()).postDelayed({ applyFocusScale(this) }, delayMillis)
    }

    /**
     * Scales given view up if it is focused.
     *
     * @param view [View] to be scaled up if its focused.
     */
    private fun applyFocusScale(view: View) {
        if (view.hasFocus()) {
            view.scaleX = 1.1f
            view.scaleY = 1.1f
        }
    }

    /**
     * Sets check state of this button if it is checkable.
     *
     * @param state Current check state: -1 makes this button checked, 1 makes it unchecked
     */
    fun setCheckState(state: Int = checkState) {
        // A non-checkable button ignores the call, so checkState stays -1.
        if (checkable) {
            when (state) {
                -1 -> {
                    checkState = 1
                    // Below API 21, plain colours from the legacy resources replace the background
                    // drawables.
                    if (Build.VERSION.SDK_INT >= 21) {
                        setBackgroundResource(DrawableIds.checkedBackground)
                        setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources, ColorIds.checkedText,
                                resources.newTheme()
                            )
                        )
                    } else {
                        setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources, ColorIds.checkedBackgroundLegacy,
                                resources.newTheme()
                            )
                        )
                        setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources, ColorIds.checkedTextLegacy,
                                resources.newTheme()
                            )
                        )
                    }
                }
                1 -> {
                    checkState = -1
                    if (Build.VERSION.SDK_INT >= 21) {
                        setBackgroundResource(DrawableIds.uncheckedBackground)
                        setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources, ColorIds.uncheckedText,
                                resources.newTheme()
                            )
                        )
                    } else {
                        setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources, ColorIds.uncheckedBackgroundLegacy,
                                resources.newTheme()
                            )
                        )
                        setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources, ColorIds.uncheckedTextLegacy,
                                resources.newTheme()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Use this method to restore this view back to declared values in concern with current theme.
     */
    fun restoreDefaultStyle() {
        if (Build.VERSION.SDK_INT >= 21) {
            setBackgroundResource(DrawableIds.uncheckedBackground)
            setTextColor(
                ResourcesCompat.getColorStateList(
                    resources, ColorIds.uncheckedText,
                    resources.newTheme()
                )
            )
        } else {
            setBackgroundColor(
                ResourcesCompat.getColor(
                    resources, ColorIds.uncheckedBackgroundLegacy,
                    resources.newTheme()
                )
            )
            setTextColor(
                ResourcesCompat.getColorStateList(
                    resources, ColorIds.uncheckedTextLegacy,
                    resources.newTheme()
                )
            )
        }

        // Puts back the text captured at inflation. checkState is not changed here, so isChecked
        // and the next toggle still follow the stored state.
        setText(originalText)
    }

    val isChecked: Boolean
        /**
         * Check check state of this view if it is checkable.
         *
         * @return Returns check state of this button
         */
        get() = checkState == 1

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // 1.1 while focused and 1.0 otherwise, the same values scaleUpOnFocus and applyFocusScale
        // use.
        if (gainFocus) {
            scaleX = 1.1f
            scaleY = 1.1f
        } else {
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }

    override fun performClick(): Boolean {
        scaleUpOnFocus()
        // Toggles before super, so a click listener reading isChecked sees the new state.
        setCheckState(checkState)
        return super.performClick()
    }
}
