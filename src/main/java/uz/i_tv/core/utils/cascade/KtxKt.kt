/*
 * Builds popup menu stylers that share one look: a rounded background with an 8 dp radius,
 * medium-weight header titles, regular item titles tinted grey, and a ripple background on each
 * row. The four builders differ only in where the context comes from or in the background colour.
 * applyDimension converts dp to pixels, and headerCascadeRippleDrawable supplies the row
 * background for both headers and items.
 */
package uz.i_tv.core.utils.cascade

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import extensions.setFontSizeDp
import uz.i_tv.core.R

/**
 * Each provider lambda captures the context and uses it when the menu asks for a background or
 * binds a row.
 */
fun defaultStyler(context: Context) = CascadePopupMenu.Styler(
    backgroundProvider = {
        RoundedBackgroundDrawable(Color.parseColor("#212322"), applyDimension(context, 8f))
    },
    headerViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        headerCascadeRippleDrawable(context)?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
    },
    itemViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        headerCascadeRippleDrawable(context)?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
        it.setTintColor(Color.parseColor("#B2B2B2"))
    }
)

/**
 * bgColorStr goes to Color.parseColor, which throws IllegalArgumentException for a string it
 * cannot parse, and this happens each time the background is requested.
 */
fun colorStyler(context: Context, bgColorStr: String) = CascadePopupMenu.Styler(
    backgroundProvider = {
        RoundedBackgroundDrawable(Color.parseColor(bgColorStr), applyDimension(context, 8f))
    },
    headerViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        headerCascadeRippleDrawable(context)?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
    },
    itemViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        headerCascadeRippleDrawable(context)?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
        it.setTintColor(Color.parseColor("#B2B2B2"))
    }
)

/**
 * Uses the activity itself as the context for the dp conversion and the ripple fallback.
 */
fun activityStyler(activity: AppCompatActivity) = CascadePopupMenu.Styler(
    backgroundProvider = {
        RoundedBackgroundDrawable(Color.parseColor("#212322"), applyDimension(activity, 8f))
    },
    headerViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        headerCascadeRippleDrawable(activity)?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
    },
    itemViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        headerCascadeRippleDrawable(activity)?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
        it.setTintColor(Color.parseColor("#B2B2B2"))
    }
)

/**
 * requireContext is called inside each provider, so the fragment must be attached whenever the
 * menu builds its background or rows; otherwise it throws IllegalStateException.
 */
fun fragmentStyler(fragment: Fragment) = CascadePopupMenu.Styler(
    backgroundProvider = {
        RoundedBackgroundDrawable(Color.parseColor("#212322"), applyDimension(fragment.requireContext(), 8f))
    },
    headerViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        headerCascadeRippleDrawable(fragment.requireContext())?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
    },
    itemViewHolderProvider = {
        it.titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        headerCascadeRippleDrawable(fragment.requireContext())?.let(it::setBackground)
        setFontSizeDp(it.titleView, R.dimen.menu_text_size)
        it.setTintColor(Color.parseColor("#B2B2B2"))
    }
)

// Converts a dp value to pixels.
private fun applyDimension(context: Context, value: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

/**
 * From Lollipop on, builds a fresh ripple with a grey ripple colour over a black mask; the
 * ColorDrawable passed as the third argument limits the ripple to the view's bounds.
 */
private fun headerCascadeRippleDrawable(context: Context): Drawable? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        RippleDrawable(
            ColorStateList.valueOf(Color.parseColor("#B2B2B2")),
            null,
            ColorDrawable(Color.BLACK)
        )
    } else {
        // Before Lollipop, falls back to a drawable resource; getDrawable can return null, hence
        // the nullable result that callers skip with let.
        ContextCompat.getDrawable(context, R.drawable.popupmenu_header_selection_rect)
    }
}
