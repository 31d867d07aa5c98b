package items

/**
 * A list item that names its own id through getUniqueId().
 */
interface UniqueItem {
    fun getUniqueId(): String
}
