/*
 * Row with a label and a value TextView that are recolored together. init must run after the
 * children exist and before setColor, since setColor uses the fields it fills.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.belsazo.popcomics.R;

public class UnlockRowLayout extends LinearLayout {
    TextView txtDesc;
    TextView txtValue;

    public UnlockRowLayout(Context context) {
        super(context);
    }

    public UnlockRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnlockRowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UnlockRowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fields stay null if the layout has no child with these ids.
     */
    public void init() {
        txtDesc = (TextView) findViewById(R.id.txt_label);
        txtValue = (TextView) findViewById(R.id.txt_value);
    }

    /**
     * colorRes is a color resource id, not a color value; both texts get the same color.
     */
    public void setColor(int colorRes) {
        txtDesc.setTextColor(getResources().getColor(colorRes));
        txtValue.setTextColor(getResources().getColor(colorRes));
    }
}
