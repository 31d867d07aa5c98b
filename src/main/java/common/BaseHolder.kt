package common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that binds itself from its adapter position.
 */
abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int)
}
