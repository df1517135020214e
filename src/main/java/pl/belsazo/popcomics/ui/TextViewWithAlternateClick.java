package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title whose click can be delivered by someone else than the view's own touch handling:
 * ViewPagerAwareOfTabs calls mClickListener when a tap on the pager falls on this tab.
 */
public class TextViewWithAlternateClick extends AppCompatTextView {

    public View.OnClickListener mClickListener;

    public TextViewWithAlternateClick(Context context) {
        super(context);
    }

    public TextViewWithAlternateClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
