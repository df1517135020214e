/*
 * A horizontal scroll view that reports every scroll offset change to one optional listener and
 * refuses vertical scrolling. The listener is set through setListener or the public field. After
 * the superclass has handled each change, the listener receives this view plus the new and old
 * offsets.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import pl.belsazo.popcomics.utils.Utils;

public class HorizontalScrollWithListener extends HorizontalScrollView {

    /**
     * Null means no one is notified, and setting a new listener replaces the previous one.
     */
    public ScrollViewListener mListener;

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public  void setListener(ScrollViewListener mListener) {
        this.mListener = mListener;
    }


    public HorizontalScrollWithListener(Context context) {
        super(context);
    }

    public HorizontalScrollWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollWithListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalScrollWithListener(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Returning false for every direction tells parents and nested scrolling that this view never
     * scrolls vertically.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass runs first, so the listener sees the view after the scroll has been
        // applied.
        super.onScrollChanged(x, y, oldX, oldY);
        if (mListener != null) {
            mListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public int mDesiredScrollX;

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // Logs the view's maximum scroll amount on every scrollTo, after the scroll has been
        // applied.
        Utils.log("max scroll amount %d", this.getMaxScrollAmount());
    }
}
