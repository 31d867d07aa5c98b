package grid

/**
 * The main menu grid that MainMenuTVActivity moves through with the D-pad: a sidebar, a header
 * row and the cards, six to a row.
 */
interface GridController {
    val isInSidebar: Boolean
    var focusedIndex: Int
    fun moveToSidebar()
    fun canMoveToHeader(): Boolean
    fun moveToHeader()
}
