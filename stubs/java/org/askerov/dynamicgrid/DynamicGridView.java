/*
 * Stand-in for DynamicGridView (org.askerov.dynamicgrid.DynamicGridView), which no registry here
 * serves: a GridView whose items can be dragged to a new place. startEditMode(position), e.g. from
 * an OnItemLongClickListener, picks up that item; as the finger moves over another cell the item
 * moves there (BaseDynamicGridAdapter.reorderItems) and OnDragListener hears the move; when the
 * finger lifts, OnDropListener hears the drop and the adapter's getItems() holds the new order.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class DynamicGridView extends GridView {

    public interface OnDragListener {
        void onDragStarted(int position);

        /** The dragged item moved from oldPosition to newPosition. */
        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public interface OnDropListener {
        /** The dragged item was let go; the adapter holds the new order. */
        void onActionDrop();
    }

    private OnDragListener mDragListener;
    private OnDropListener mDropListener;
    private int mDragPosition = INVALID_POSITION;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        mDropListener = listener;
    }

    /** Enters edit mode and picks up the item at position, to be dragged by the current touch. */
    public void startEditMode(int position) {
        if (!(getAdapter() instanceof BaseDynamicGridAdapter) || position < 0 || position >= getCount()) {
            return;
        }
        mDragPosition = position;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        markDraggedItem();
        if (mDragListener != null) {
            mDragListener.onDragStarted(position);
        }
    }

    public void stopEditMode() {
        mDragPosition = INVALID_POSITION;
        markDraggedItem();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target != INVALID_POSITION && target != mDragPosition) {
                    int from = mDragPosition;
                    mDragPosition = target;
                    ((BaseDynamicGridAdapter) getAdapter()).reorderItems(from, target);
                    if (mDragListener != null) {
                        mDragListener.onDragPositionsChanged(from, target);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragPosition = INVALID_POSITION;
                markDraggedItem();
                if (mDropListener != null) {
                    mDropListener.onActionDrop();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        markDraggedItem();
    }

    /** Shows the dragged item faded, wherever it is now laid out. */
    private void markDraggedItem() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(getFirstVisiblePosition() + i == mDragPosition ? 0.5f : 1f);
        }
    }
}
