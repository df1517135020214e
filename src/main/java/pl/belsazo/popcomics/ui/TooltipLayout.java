/*
 * Places a tooltip made of a text bubble and, for owned items only, an edit/delete action card
 * beside a target point on a page, and passes action taps to a weakly held listener.
 * initWithListener must run before anything else, because it looks up the child views and wires
 * the buttons. updateTooltip then fills in the text, picks above or below placement, measures the
 * children, sets their offsets and its own size, and exposes its offset from the target for the
 * caller. hideTooltip clears the shown state. The id, the showing flag and the bubble text are
 * shared by the click handlers and isShowingTooltipForTsukkomu.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.utils.Utils;

public class TooltipLayout extends FrameLayout {

	private BubbleLayout layBubble;

	private CardView layActions;

	/**
	 * Id of the item being shown. hideTooltip sets it to null, and while it is null the edit and
	 * delete taps do nothing.
	 */
	public Integer mTsukkomuId;
	public boolean isShowingBubble = false;
	private View btnEdit;
	private View btnDelete;
	/**
	 * Held weakly so the tooltip does not keep the listener alive. getListener returns null before
	 * init or after the listener is collected.
	 */
	private WeakReference<TsukkomuActionListener> mDataSourceRef;

	public TooltipLayout(Context context) {
		super(context);
	}

	public TooltipLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TooltipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TooltipLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private String bubbleTextWhichWasLayouted;
	public void initWithListener(TsukkomuActionListener dataSource) {
		mDataSourceRef = new WeakReference<>(dataSource);
		layBubble = (BubbleLayout) findViewById(R.id.bubble_thing);

		txtBubble = (TextView) findViewById(R.id.txt_bubble);
		// Caps the bubble text width at a third of what Utils.dpToPx returns for the screen width,
		// so long bodies wrap instead of widening the tooltip.
		txtBubble.setMaxWidth((int) (Utils.dpToPx(Utils.getScreenWidth(getContext())) / 3.0f));
		bubbleTextWhichWasLayouted = (String) txtBubble.getText();

		layActions = (CardView) findViewById(R.id.lay_tsukkomu_tooltip_actions);
		btnDelete = findViewById(R.id.img_action_tsukkomu_delete);
		btnEdit = findViewById(R.id.img_action_tsukkomu_edit);

		btnEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickEdit();
			}
		});
		btnDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickDelete();
			}
		});
	}

	private void clickDelete() {
		TsukkomuActionListener dataSource = getListener();
		// Both checks matter: a tap arriving after the listener is gone, or after hideTooltip
		// cleared the id, is dropped.
		if (dataSource != null && mTsukkomuId != null) {
			dataSource.clickDeleteTsukkomu(mTsukkomuId);
		}
	}

	private void clickEdit() {
		TsukkomuActionListener dataSource = getListener();
		if (dataSource != null && mTsukkomuId != null) {
			dataSource.clickEditTsukkomu(mTsukkomuId);
		}
	}

	private TsukkomuActionListener getListener() {
		return mDataSourceRef != null ? mDataSourceRef.get() : null;
	}

	/**
	 * True only when the listener is alive, the item exists, a bubble is showing, the bubble text
	 * still equals the item's body and the ids match. A changed body therefore reads as not
	 * showing.
	 */
	public boolean isShowingTooltipForTsukkomu(Integer tskId, TsukkomuSource source) {
		TsukkomuActionListener dataSource = getListener();
		if (dataSource != null) {
			Tsukkomu tsk = source.getTsukkomuForId(tskId);
			return tsk != null && isShowingBubble && txtBubble.getText().equals(tsk.body) && tskId.equals(mTsukkomuId);
		}
		return false;
	}

	private float normalizedX;
	private float normalizedY;
	public float xTooltipRelativeToBubble;
	public float yTooltipRelativeToBubble;
	private TextView txtBubble;

	/**
	 * Does nothing when source is null. The parent's width, height and screen location are read
	 * here, so the parent must already be laid out.
	 */
	public void updateTooltip(Tsukkomu tsk, TsukkomuSource source) {
		if (source == null) return;

		// target on page
		int parentWidth = source.getTooltipParent().getWidth();
		int parentHeight = source.getTooltipParent().getHeight();

		// The normalized page coordinates are only stored. The render-model position is what
		// drives placement.
		float[] xyNormalized = source.realPageIdAndXYForTsk(tsk).coords;
		float[] xy = source.renderModelForTskId(tsk.id).positionAsArray();

		int[] parentAbsoluteXY = new int[2];
		source.getTooltipParent().getLocationOnScreen(parentAbsoluteXY);

		// Moves the target from screen coordinates into parent coordinates, the same space as
		// parentWidth and parentHeight used below.
		xy[0] -= parentAbsoluteXY[0];
		xy[1] -= parentAbsoluteXY[1];

		mTsukkomuId = tsk.getId();
		txtBubble.setText(tsk.body);

		normalizedX = xyNormalized[0];
		normalizedY = xyNormalized[1];

		isShowingBubble = true;

		// Edit and delete are usable only for items the user owns.
		if (!tsk.owned) {
			btnDelete.setEnabled(false);
			btnEdit.setEnabled(false);
		} else {
			btnEdit.setEnabled(true);
			btnDelete.setEnabled(true);
		}

		boolean shouldShowBubbleBelowTarget = false;
		// A target in the upper half gets the bubble below it with the arrow pointing up. For
		// example, with parentHeight 1000 and y 300, 300 < 500, so it shows below.
		if (xy[1] < parentHeight / 2) {
			layBubble.setArrowDirection(ArrowDirection.TOP);
			shouldShowBubbleBelowTarget = true;
			Utils.log("bubble - show below");
		} else {
			layBubble.setArrowDirection(ArrowDirection.BOTTOM);
			Utils.log("bubble - showing above");
		}

		float MARGIN = Utils.dpToPx(5.0f);
		float MARGIN_BETWEEN_ACTIONS_AND_BUBBLE = Utils.dpToPx(3.0f);

		// sizes and state
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				parentWidth, View.MeasureSpec.AT_MOST);
		// AT_MOST with the parent's size lets each child take its wrap size without exceeding the
		// parent.
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				parentHeight, View.MeasureSpec.AT_MOST);
		float bubbleWidth, actionsHeight, bubbleHeight, actionsWidth, screenWidth, tooltipWidth, tooltipHeight;

		screenWidth = parentWidth;

		layBubble.measure(widthMeasureSpec, heightMeasureSpec);
		bubbleWidth = layBubble.getMeasuredWidth();
		bubbleHeight = layBubble.getMeasuredHeight();

		actionsHeight = 0;
		actionsWidth = 0;
		// Owned items stack the action card and the bubble with a 3dp gap, so the tooltip takes
		// the wider of the two and their summed height.
		if (tsk.owned) {
			layActions.measure(widthMeasureSpec, heightMeasureSpec);
			actionsWidth = layActions.getMeasuredWidth();
			actionsHeight = layActions.getMeasuredHeight();
			layActions.setVisibility(View.VISIBLE);

			tooltipWidth = Math.max(bubbleWidth, actionsWidth);
			tooltipHeight = bubbleHeight + MARGIN_BETWEEN_ACTIONS_AND_BUBBLE + actionsHeight;
		}
		else {
			layActions.setVisibility(View.GONE);

			tooltipWidth = bubbleWidth;
			tooltipHeight = bubbleHeight;
		}


		float MARGIN_FROM_EDGES = Utils.dpToPx(3.0f);

		// tooltip LAYOUT
		float tooltipLayX, tooltipLayY;
		// Aims to centre the tooltip on the target x, passing 0 and parentWidth - tooltipWidth to
		// Utils.between as the limits.
		tooltipLayX = Utils.between(xy[0] - tooltipWidth/2f, 0, screenWidth - tooltipWidth);

		// bubble PART
		float bubbleX, bubbleY, bubbleRealX;
		// Puts the bubble's centre under the target inside the tooltip, limited to 3dp from the
		// tooltip's edges.
		bubbleX = xy[0] - tooltipLayX - bubbleWidth/2f;
		bubbleX = Utils.between(bubbleX, MARGIN_FROM_EDGES, tooltipWidth - bubbleWidth - MARGIN_FROM_EDGES);

		bubbleRealX = tooltipLayX + bubbleX;


		// Offset of the arrow inside the bubble so that its middle lines up with the target x,
		// limited to 0 to bubbleWidth - arrowWidth.
		float xyArrow = xy[0] - (bubbleRealX + layBubble.getArrowWidth() / 2f);
		float arrowPosition = Utils.between(xyArrow, 0, bubbleWidth - layBubble.getArrowWidth());

		// actions PART
		float actionsX, actionsY;
		actionsX = (tooltipWidth - actionsWidth)/2f;


		// Below: the tooltip top sits 5dp plus half the default item view size under the target,
		// with the bubble first. Above: its bottom sits the same distance over the target.
		if (shouldShowBubbleBelowTarget) {
			// tooltip LAYOUT
			tooltipLayY = xy[1] + MARGIN + TsukkomuView.getDefaultSize() / 2f;

			// bubble PART
			bubbleY = 0;

			// actions PART
			actionsY = bubbleHeight + MARGIN_BETWEEN_ACTIONS_AND_BUBBLE + 0;
		} else {
			// tooltip LAYOUT
			tooltipLayY = xy[1] - tooltipHeight - MARGIN - TsukkomuView.getDefaultSize() / 2f;

			// bubble PART
			if (tsk.owned) {
				// When shown above an owned item, the actions go on top and the bubble goes under
				// them, so the bottom arrow is nearest the target.
				bubbleY = actionsHeight + MARGIN_BETWEEN_ACTIONS_AND_BUBBLE;
			} else {
				bubbleY = 0;
			}

			// actions PART
			actionsY = 0;
		}

		// bubble PART
		layBubble.setArrowPosition(arrowPosition);
		layBubble.setX(bubbleX);
		layBubble.setY(bubbleY);

		// actions PART
		if (tsk.owned) {
			layActions.setX(actionsX);
			layActions.setY(actionsY);
		}

		// The cast requires this view to sit in a RelativeLayout. Sizes are rounded up so
		// fractional measurements are not clipped.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		lp.height = (int) Math.ceil(tooltipHeight);
		lp.width = (int) Math.ceil(tooltipWidth);

		// Offset of the tooltip's top-left from the target point, for the caller to apply when
		// moving the view.
		xTooltipRelativeToBubble = tooltipLayX - xy[0];
		yTooltipRelativeToBubble = tooltipLayY - xy[1];

		requestLayout();
	}

	/**
	 * Clears the state and disables the view and its buttons. Visibility is left unchanged here.
	 */
	public void hideTooltip() {
		isShowingBubble = false;
		mTsukkomuId = null;
		btnEdit.setEnabled(false);
		btnDelete.setEnabled(false);

		setEnabled(false);
		setClickable(false);
	}
}
