/*
 * A view model holding one mutable enabled flag, which starts as true.
 */
package uz.i_tv.player

import uz.i_tv.core.core.BaseViewModel

class ToggleState : BaseViewModel() {

    var enabled: Boolean = true

}
