/*
 * RecyclerView whose grid column count follows screen orientation, a tablet check and an on/off
 * mode, and which asks a listener for more items when scrolling nears the end. updateSpanCount
 * computes the count and pushes it into the GridLayoutManager if one was set, and getColumnNumber
 * returns it. A newly set GridLayoutManager keeps its own span count until setModeOn, loadMore or
 * a configuration change reruns updateSpanCount.
 */
package uz.itv.core.customview;

import android.content.Context;
import android.content.res.Configuration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class ResponsiveRecyclerView extends RecyclerView implements ColumnNumberProvider {

    private ScrollListener scrollListener;

    /**
     * Set only when a GridLayoutManager is passed to setLayoutManager; with any other layout
     * manager it stays null, and both load-more and span updates are skipped.
     */
    private GridLayoutManager layoutManager;
    private int spanCount = 2;
    private final int modeOff = 0;
    private final int modeOn = 1;
    private int mode = modeOn;
    /**
     * Assigned before updateSpanCount in each constructor, because isTablet reads it.
     */
    private Context context;

    public ResponsiveRecyclerView(Context context) {
        super(context);
        this.context = context;
        updateSpanCount();
    }

    public ResponsiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        updateSpanCount();
    }

    public ResponsiveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        updateSpanCount();
    }

    public void setScrollListener(ScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    public void setModeOn(){
        mode = modeOn;
        updateSpanCount();
    }

    /**
     * Switches to modeOff, which gives more columns than modeOn for the same screen, e.g. 3
     * instead of 2 on a phone in portrait.
     */
    public void loadMore(){
        mode = modeOff;
        updateSpanCount();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // ask for more items when the end of the list comes close
        if (scrollListener != null && layoutManager != null && dy >= 0) {
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Example: 40 items, 2 columns and last visible position 33 give 33 + 2 + 5 = 40, so
            // loadMore fires; it fires again on every downward scroll event while the list stays
            // near its end.
            if ( layoutManager.getItemCount() <= (lastVisibleItem + spanCount + 5) ) {
                scrollListener.loadMore();
            }
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if(layout instanceof GridLayoutManager){
            layoutManager = (GridLayoutManager) layout;
        }
    }

    /**
     * The adapter is notified so existing items are rebound under the new span count.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfiguration){
        super.onConfigurationChanged(newConfiguration);
        updateSpanCount();
        if(this.getAdapter() != null)
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * Columns: portrait phone 2 in modeOn and 3 in modeOff, portrait tablet 4 and 6, landscape
     * phone 4 and 6, landscape tablet 6 and 8.
     */
    private void updateSpanCount(){
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            if(mode == modeOn){
                if(isTablet()){
                    spanCount = 4;
                }else {
                    spanCount = 2;
                }
            }else if(mode == modeOff){
                if(isTablet()){
                    spanCount = 6;
                }else {
                    spanCount = 3;
                }
            }
        }else {
            if(mode == modeOn){
                if(isTablet()){
                    spanCount = 6;
                }else {
                    spanCount = 4;
                }
            }else if(mode == modeOff){
                if(isTablet()){
                    spanCount = 8;
                }else {
                    spanCount = 6;
                }
            }
        }
        if(layoutManager != null){
            layoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * Counts as a tablet when the masked screen-size bits equal 4 or SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet() {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    public int getColumnNumber() {
        return spanCount;
    }

    public interface ScrollListener{
        void loadMore();
    }

}
