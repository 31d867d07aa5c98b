package ui.list

import androidx.recyclerview.widget.DiffUtil

object ItemDiffs {
    /**
     * Items are matched by uniqueId and then compared with equals, so T needs value equality. With
     * identity equals, every new instance counts as changed and is rebound.
     */
    @JvmStatic
    fun <T : Identifiable> getDiffCallback(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Object instances can be compared by id only
            return oldItem.uniqueId == newItem.uniqueId
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Contents are compared with equals
            return oldItem == newItem
        }
    }

    /**
     * Item whose id is its own hash code; equal to any item with the same id
     */
    private val unkeyedItem: Identifiable = object : Identifiable {
        override val uniqueId: String
            get() = hashCode().toString()

        override fun equals(other: Any?): Boolean {
            return (other as? Identifiable)?.uniqueId == uniqueId
        }
    }
}
