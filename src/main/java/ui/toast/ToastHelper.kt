/*
 * Shows long toasts built from a view-binding layout, with the text set on its message view,
 * pinned to the top edge and stretched across the width. The extension functions do the work, and
 * the plain functions only forward to them so callers outside the object's scope can pass the
 * activity or fragment as an argument. Activity variants use the activity as context and fragment
 * variants use the fragment's context. Each pair differs only in the layout it inflates.
 */
package ui.toast

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment
import databinding.CustomToastLayoutBinding
import databinding.ToastLayoutBinding

/**
 * Each toast is an extension (for with(ToastHelper)) and a call taking the activity or fragment
 * first (ToastHelper.showActivityToast(this, text)).
 */
object ToastHelper {
    /**
     * Each plain function and its extension compile to the same JVM signature (an Activity or
     * Fragment plus a String), so the separate JVM name is needed to avoid a declaration clash.
     */
    @JvmName("showActivityToastOf")
    fun showActivityToast(activity: Activity, messageText: String) = activity.showActivityToast(messageText)

    @JvmName("showFragmentToastOf")
    fun showFragmentToast(fragment: Fragment, messageText: String) = fragment.showFragmentToast(messageText)

    @JvmName("showActivityCustomToastOf")
    fun showActivityCustomToast(activity: Activity, messageText: String) = activity.showActivityCustomToast(messageText)

    @JvmName("showFragmentCustomToastOf")
    fun showFragmentCustomToast(fragment: Fragment, messageText: String) = fragment.showFragmentCustomToast(messageText)

    fun Activity.showActivityToast(messageText: String) {
        val binding = ToastLayoutBinding.inflate(layoutInflater)
        binding.message.text = messageText
        val toast = Toast(this)
        // The offsets are in pixels: zero across and 20 down from the top edge.
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = binding.root
        toast.show()
    }

    fun Fragment.showFragmentToast(messageText: String) {
        val view = ToastLayoutBinding.inflate(layoutInflater)
        view.message.text = messageText
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        val toast = Toast(requireContext())
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view.root
        toast.show()
    }

    fun Activity.showActivityCustomToast(messageText: String) {
        val binding = CustomToastLayoutBinding.inflate(layoutInflater)
        binding.message.text = messageText
        val toast = Toast(this)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = binding.root
        toast.show()
    }

    fun Fragment.showFragmentCustomToast(messageText: String) {
        val view = CustomToastLayoutBinding.inflate(layoutInflater)
        view.message.text = messageText
        val toast = Toast(requireContext())
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view.root
        toast.show()
    }
}
