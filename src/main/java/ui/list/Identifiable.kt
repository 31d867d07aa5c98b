package ui.list

/**
 * Interface for items that can be used with [KeyNavListAdapter]
 */
interface Identifiable {
    /**
     * A unique string identifier for an item.
     */
    val uniqueId: String
}
