/*
 * Exposes the view-binding library's fragment extension as plain functions that take the fragment
 * as an argument. create is the same call under another name and forwards to viewBinding.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as fragmentViewBinding

/**
 * The ViewBindingPropertyDelegate library's fragment delegate, called with the fragment as an argument.
 */
object FragmentBindingFactory {
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, bind: (View) -> T): ViewBindingProperty<F, T> =
        fragment.fragmentViewBinding(bind)

    fun <F : Fragment, T : ViewBinding> create(fragment: F, bind: (View) -> T): ViewBindingProperty<F, T> =
        viewBinding(fragment, bind)
}
