/*
 * A focusable button made of an inflated card with a title and an icon. Gaining focus switches it
 * to accent colours and drops its top margin. Losing focus restores the button colours and a
 * 10-pixel top margin, so the focused button appears raised.
 */
package uz.i_tv.player_tv.customView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.ViewCustomButtonModuleBinding
import uz.i_tv.player_tv.R

class CustomButtonModuleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // region init
    init {
        initBinding(context, attrs)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?) {
        // Runs in init, before any focus change can read binding. The lateinit declaration below
        // has no initializer, so it does not clear this value.
        binding = ViewCustomButtonModuleBinding.inflate(LayoutInflater.from(context), this, true)
    }
    // endregion

    // region ui
    override fun onFocusChanged(
        gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?,
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.accent))
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.on_accent))
            binding.iconView.setColorFilter(ContextCompat.getColor(context, R.color.on_accent))
            // The safe cast gives null when the root's layout params are not margin params, and
            // the margin step is then skipped.
            val params = binding.root.layoutParams as? MarginLayoutParams
            params?.setMargins(0, 0, 0, 0)
            // requestLayout is needed because setMargins only edits the params object and does not
            // trigger a new layout.
            binding.root.requestLayout()
        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.button_background))
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.button_text))
            binding.iconView.setColorFilter(ContextCompat.getColor(context, R.color.accent))
            val params = binding.root.layoutParams as? MarginLayoutParams
            // setMargins takes pixels, so this offset does not scale with screen density.
            params?.setMargins(0, 10, 0, 0)
            binding.root.requestLayout()
        }
    }
    // endregion

    // region binding
    private lateinit var binding: ViewCustomButtonModuleBinding
        private set
    // endregion
}
