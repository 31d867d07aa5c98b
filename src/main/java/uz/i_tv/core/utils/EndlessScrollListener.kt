/*
 * Scroll listener that calls loadMoreItems once the last item comes into view, unless the subclass
 * reports that it is loading or on the last page.
 */
package uz.i_tv.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
  RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    val visibleItemCount: Int = layoutManager.childCount
    val totalItemCount: Int = layoutManager.itemCount
    // The cast is unconditional, so the layout manager must be a LinearLayoutManager.
    val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    if (!isLastPage() && ! isLoading()) {
      // For example, 5 children visible from position 15 of 20 items gives 20 ≥ 20 and triggers a
      // load; position -1 (nothing visible) never does.
      if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
        && firstVisibleItemPosition >= 0
      ) {
        loadMoreItems()
      }
    }
  }

  abstract fun isLoading(): Boolean

  abstract fun isLastPage(): Boolean

  protected abstract fun loadMoreItems()
}
