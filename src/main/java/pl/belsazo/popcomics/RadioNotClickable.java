/*
 * A radio button that ignores all touch input, so its checked state changes only from code.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RadioNotClickable extends AppCompatRadioButton {
    public RadioNotClickable(Context context) {
        super(context);
    }

    public RadioNotClickable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioNotClickable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Disable clicking
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves touches unconsumed, so they never toggle
        // the button.
        return false;
    }
}
