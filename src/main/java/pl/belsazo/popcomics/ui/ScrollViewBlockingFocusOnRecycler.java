package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll view that does not jump to a RecyclerView inside it when the list (or one of its
 * rows) takes the focus, as lists do after their data arrives; other views scroll into sight as
 * usual.
 */
public class ScrollViewBlockingFocusOnRecycler extends NestedScrollView {

    private boolean mBlockScrollToFocus = false;

    public ScrollViewBlockingFocusOnRecycler(Context context) {
        super(context);
    }

    public ScrollViewBlockingFocusOnRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewBlockingFocusOnRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        mBlockScrollToFocus = isInRecycler(focused);
        super.requestChildFocus(child, focused);
        // With a layout pending the scroll to the focused view happens in onLayout.
        if (!isLayoutRequested()) {
            mBlockScrollToFocus = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mBlockScrollToFocus = false;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return mBlockScrollToFocus ? 0 : super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }

    private boolean isInRecycler(View view) {
        View v = view;
        while (v != null && v != this) {
            if (v instanceof RecyclerView) {
                return true;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}
