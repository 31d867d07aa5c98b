package uz.i_tv.core_old.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {
    private boolean canSlide = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        try {
            Field mScroller;
            // Puts a FixedSpeedScroller into ViewPager's private field "x" (or "mScroller"). If the
            // field cannot be set, the error is printed and the default scroller stays.
            try {
                mScroller = ViewPager.class.getDeclaredField("x");
            } catch (NoSuchFieldException e) {
                mScroller = ViewPager.class.getDeclaredField("mScroller");
            }
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While canSlide is false (the default), touches are not intercepted, so pages change only
        // from code.
        return canSlide && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calls super only while canSlide is true, so ViewPager's own drag handling runs only then.
        return canSlide && super.onTouchEvent(event);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    /**
     * Makes every page change take 350 ms, whatever the distance.
     */
    public class FixedSpeedScroller extends Scroller {

        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            final int mDuration = 350;
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
