package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows the over-scroll glow even when its items fit on the screen.
 */
public class RecyclerViewWithOverScroll extends RecyclerView {

    public RecyclerViewWithOverScroll(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public RecyclerViewWithOverScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public RecyclerViewWithOverScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
