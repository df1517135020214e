/*
 * A plain View with the standard constructors, each passing straight to View; onMeasure only calls
 * the superclass, so measuring follows normal View rules with no height cap.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaxHeightView extends View {
	public MaxHeightView(Context context) {
		super(context);
	}
	
	public MaxHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
