package pl.belsazo.popcomics.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the given horizontal and vertical space between the items of a list or grid: each item
 * gets half of it on either side.
 */
public class RecyclerSpacer extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;

    public RecyclerSpacer(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHorizontal / 2, mVertical / 2, mHorizontal - mHorizontal / 2, mVertical - mVertical / 2);
    }
}
