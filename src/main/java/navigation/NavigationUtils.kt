package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigation from a fragment of the nav-graph screens (MainActivity's graph) to a destination or
 * action id, with or without arguments.
 */
object NavigationUtils {
    fun navigate(fragment: Fragment, id: Int) = fragment.findNavController().navigate(id)

    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.findNavController().navigate(directions)

    fun navigateWithArgs(fragment: Fragment, id: Int, args: Bundle) = fragment.findNavController().navigate(id, args)
}
