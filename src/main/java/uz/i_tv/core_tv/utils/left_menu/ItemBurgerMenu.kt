/*
 * A ConstraintLayout menu row that inflates a title, icon and badge and reads its title and two
 * icon resources from XML attributes. It shows a highlighted look (focused icon, selected colour)
 * while it has focus or is checked, and a default look otherwise. The focus listener set at
 * construction and setChecked both apply this rule, so either path leaves the row consistent.
 * Callers can register one callback for check changes and one for focus changes.
 */
package uz.i_tv.core_tv.utils.left_menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.setTextColorRes as setColor
import uz.i_tv.core_tv.R

class ItemBurgerMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resource id from the iconFocused attribute, or 0 when the attribute is absent.
     */
    @DrawableRes
    private var iconDrawableFocus = 0

    @DrawableRes
    private var iconDrawableUnFocus = 0
    /**
     * Only setChecked changes this; the focus listener reads it so a checked row stays highlighted
     * after losing focus.
     */
    private var checked = false
    private var isBadgeVisible = false
    private var mListener: ((Boolean) -> Unit)? = null
    private var changeFocusListener: ((Boolean) -> Unit)? = null

    private val title: TextView
    private val imgIcon: ImageView
    private val ivAlert: ImageView

    init {
        // Inflation must come first: the child lookups and initAttrs rely on these views.
        inflate(context, R.layout.item_burger_menu, this)
        title = findViewById(R.id.titleMenuu)
        imgIcon = findViewById(R.id.icon)
        ivAlert = findViewById(R.id.badge)
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemBurgerMenu, defStyleAttr, 0)
        val titleText = typedArray.getString(R.styleable.ItemBurgerMenu_title)
        iconDrawableFocus = typedArray.getResourceId(R.styleable.ItemBurgerMenu_iconFocused, 0)
        iconDrawableUnFocus = typedArray.getResourceId(R.styleable.ItemBurgerMenu_unfocusedIcon, 0)

        title.text = titleText
        imgIcon.setImageResource(iconDrawableUnFocus)

        this.setOnFocusChangeListener { v, hasFocus ->
            changeFocusListener?.invoke(hasFocus)
            // For example, a checked row that loses focus keeps the focused icon and selected
            // colour.
            if (hasFocus || checked) {
                imgIcon.setImageResource(iconDrawableFocus)
                title.setColor(R.color.itemSelected)
            } else {
                imgIcon.setImageResource(iconDrawableUnFocus)
                title.setColor(R.color.itemDefault)
            }
        }
        typedArray.recycle()
    }

    fun setBadgeIsVisible(isBadgeVisible: Boolean) {
        this.isBadgeVisible = isBadgeVisible
        ivAlert.visibility = if (isBadgeVisible) View.VISIBLE else View.GONE
    }

    fun getBadgeIsVisible(): Boolean {
        return isBadgeVisible
    }

    fun setChecked(isChecked: Boolean) {
        // The look is reapplied on every call, even when the value does not change.
        if (isChecked || this.isFocused) {
            imgIcon.setImageResource(iconDrawableFocus)
            title.setColor(R.color.itemSelected)
        } else {
            imgIcon.setImageResource(iconDrawableUnFocus)
            title.setColor(R.color.itemDefault)
        }
        // The listener fires only on a real change, receiving the new value before it is stored.
        if (this.checked != isChecked) {
            mListener?.invoke(isChecked)
            this.checked = isChecked

        }
    }


    fun setOnCheckedChangeListener(l: (Boolean) -> Unit) {
        this.mListener = l
    }

    fun setOnItemFocusChangeListener(l: (Boolean) -> Unit) {
        this.changeFocusListener = l
    }
}
