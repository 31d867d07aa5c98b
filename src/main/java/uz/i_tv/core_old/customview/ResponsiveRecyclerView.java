/*
 * Recycler view that picks a grid column count from orientation, a layout type and screen size,
 * and asks a listener for more items as a downward scroll nears the end. setLayoutManager records
 * the GridLayoutManager that both the span update and the load-more check rely on. Without one,
 * both do nothing. The count is computed in the constructor and again on each configuration
 * change.
 */
package uz.i_tv.core_old.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ResponsiveRecyclerView extends RecyclerView {

    private final int phoneType = 0;
    private final int tabletType = 1;
    private final int tvType = 2;
    private GridLayoutManager gridLayoutManager;
    private ScrollListener scrollListener;
    private int totalItemsCount = 0;
    /**
     * Selects which branch of the column table applies; nothing here reassigns it, so the tablet
     * values are used: 4 or 2 columns in portrait, 6 or 4 in landscape.
     */
    private int layoutType = tabletType;
    private int columnCount = 2;
    private Context context;

    public ResponsiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Runs before any layout manager is attached, so it only sets columnCount; a
        // GridLayoutManager set later keeps its own span count until the next configuration
        // change.
        updateSpanCount();
    }

    private void updateSpanCount() {
        Configuration configuration = getResources().getConfiguration();

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (layoutType == tabletType) {
                if (isLargeScreen()) {
                    columnCount = 4;
                } else {
                    columnCount = 2;
                }
            }
            else if (layoutType == phoneType) {
                if (isLargeScreen()) {
                    columnCount = 6;
                } else {
                    columnCount = 3;
                }
            }
            else if (layoutType == tvType) {
                if (isLargeScreen()) {
                    columnCount = 2;
                } else {
                    columnCount = 1;
                }
            }
        } else {
            if (layoutType == tabletType) {
                if (isLargeScreen()) {
                    columnCount = 6;
                } else {
                    columnCount = 4;
                }
            }
            else if (layoutType == phoneType) {
                if (isLargeScreen()) {
                    columnCount = 8;
                } else {
                    columnCount = 6;
                }
            }
            else if (layoutType == tvType) {
                if (isLargeScreen()) {
                    columnCount = 4;
                } else {
                    columnCount = 2;
                }
            }
        }

        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(columnCount);
        }
    }

    /**
     * Masks screenLayout down to its size class and counts only LARGE and XLARGE as large; SMALL,
     * NORMAL and undefined sizes count as not large.
     */
    public boolean isLargeScreen() {
        boolean isXLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
        return isXLarge || isLarge;
    }

    public int getColumnNumber() {
        return columnCount;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes columns for the new orientation before every item is rebound, so the rebind
        // sees the new span count.
        updateSpanCount();
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null && gridLayoutManager != null) {
            // Upward scrolls never trigger loading.
            if (dy < 0) {
                return;
            }
            int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
            int itemCount = gridLayoutManager.getItemCount();
            // Fires when fewer than columnCount+5 items remain past the last visible one. With 40
            // items, 4 columns and last visible 31: 31+4+5=40, so it fires. It stops once the
            // count equals totalItemsCount, and it fires on each qualifying scroll event, so the
            // listener must tolerate repeated calls.
            if (itemCount <= (lastVisiblePosition + columnCount + 5) && itemCount != totalItemsCount) {
                scrollListener.onLoadMore();
            }
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // A non-grid manager leaves the stored grid reference unchanged.
        if (layout instanceof GridLayoutManager) {
            this.gridLayoutManager = (GridLayoutManager) layout;
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Once the adapter's item count equals this value, onLoadMore stops firing. Left at 0, it only
     * blocks loading for an empty list.
     */
    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public interface ScrollListener {
        void onLoadMore();
    }
}
