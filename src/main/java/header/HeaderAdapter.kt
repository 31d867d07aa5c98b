package header

import android.view.View

/**
 * A list with section headers (history by day): which rows are headers, their layout, the header
 * row above a position, and how a header view shows its date.
 */
interface HeaderAdapter {
    fun getHeaderLayoutRes(pos: Int?): Int?

    fun isHeaderAt(pos: Int?): Boolean?

    fun bindWatchedDate(view: View?, pos: Int?)

    fun findPreviousHeader(pos: Int?): Int?
}
