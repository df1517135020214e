/*
 * Shows a progress image whose tint cycles through six colours while progress is started and the
 * view is attached. A Timer ticks once a second on a background thread and posts a runnable to a
 * Handler, which starts a 700 ms animator if none is running. Each animator frame blends the
 * current colour into the next one and applies the result as the image's colour filter. Finishing
 * a transition advances to the next pair of colours, and cancelling resets to the first colour.
 * Attaching finds the image and restarts progress if it was started, and detaching stops it.
 */
package pl.belsazo.popcomics.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.Utils;

public class ProgressLayout extends RelativeLayout {
	private static final String TAG = "progress";
	/**
	 * Built with no Looper argument, so it posts to the thread that constructed the view; the
	 * timer posts here so the animator is always started on that thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single animator is reused for every transition; its fraction from 0 to 1 is the blend
	 * ratio between two colours.
	 */
	private final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
	private ImageView imgMain;
	private int[] colorRes;
	/**
	 * Counts finished transitions; taken modulo 6, it selects the pair of colours being blended.
	 */
	private int currentColor = 0;
	private int firstColor;
	private int secondColor;
	private int lastBlenColor;
	private boolean isStarted = false;
	private boolean isAttachedToWindow;
	private Timer swipeTimer;
	private MyTimerTask myTimerTask;

	public ProgressLayout(Context context) {
		super(context);
		setupCommon();
	}

	public ProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupCommon();

	}

	public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupCommon();
	}

	private void setupCommon() {
		Resources resources = getContext().getResources();
		// The order of this array is the order of the colour cycle; the update listener wraps
		// indices with % 6, so it must hold exactly six entries.
		colorRes = new int[]{resources.getColor(R.color.niebieski), resources.getColor(R.color.czerwony),
			resources.getColor(R.color.zielonkawy), resources.getColor(R.color.rozowy),
			resources.getColor(R.color.pomarancz), resources.getColor(R.color.zielonkawy2)};
		setupAnimListeners();
	}

	private void startProgress() {
		isStarted = true;
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		// While detached, only the flag is recorded; onAttachedToWindow calls this again once the
		// image exists.
		if (!isAttachedToWindowMy()) {
			return;
		}
		if (!anim.isRunning()) {
			// Every second, start the next colour transition unless one is still running
			class AnimStartRunnable implements Runnable {
				@Override
				public void run() {
					// A tick that arrives during a running 700 ms transition is skipped, so with a
					// 1000 ms period each finished colour holds for about 300 ms.
					if (anim != null && !anim.isRunning() && isStarted) {
						anim.setDuration(700).start();
					}
				}
			}
			myTimerTask = new MyTimerTask(handler, new AnimStartRunnable());
			swipeTimer = new Timer();
			// A zero delay starts the first transition at once.
			swipeTimer.schedule(myTimerTask, 0, 1000);
		} else {
			Utils.log("startProgress: animation is running so doing no think");
		}
	}

	private boolean isAttachedToWindowMy() {
		return isAttachedToWindow;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		isAttachedToWindow = true;
		// imgMain is assigned only here, so colour updates depend on the view being attached, and
		// the layout must contain a child with this id.
		imgMain = findViewById(R.id.progressColorImage);
		imgMain.setColorFilter(getContext().getResources().getColor(R.color.niebieski), PorterDuff.Mode.SRC_ATOP);

		if (isStarted) {
			startProgress();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isAttachedToWindow = false;
		// Passes the current true value, so isStarted stays set and a later reattach resumes the
		// cycle.
		if (isStarted) {
			stopProgress(isStarted);
		}
	}

	private void setupAnimListeners() {
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// For example, currentColor 7 blends colorRes[1] into colorRes[2].
				firstColor = colorRes[currentColor % 6];
				secondColor = colorRes[(currentColor + 1) % 6];

				imgMain.clearColorFilter();

				lastBlenColor = blendColors(firstColor, secondColor, valueAnimator.getAnimatedFraction());
				imgMain.setColorFilter(lastBlenColor, PorterDuff.Mode.SRC_ATOP);
			}
		});

		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// Advancing here makes the next transition begin where this one ended.
				currentColor += 1;

			}

			@Override
			public void onAnimationCancel(Animator animator) {
				currentColor = 0;
			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
	}

	private void stopProgress(boolean isStarted) {
		this.isStarted = isStarted;
		setVisibility(View.GONE);
		if (anim != null) {
			anim.cancel();
		}
	}

	private int blendColors(int from, int to, float ratio) {
		// Channels are mixed linearly and truncated, e.g. from (0,0,255) to (255,0,0) at ratio
		// 0.25 gives (63,0,191); alpha is dropped, so the result is opaque.
		final float inverseRatio = 1f - ratio;
		final float r = Color.red(to) * ratio + Color.red(from) * inverseRatio;
		final float g = Color.green(to) * ratio + Color.green(from) * inverseRatio;
		final float b = Color.blue(to) * ratio + Color.blue(from) * inverseRatio;
		return Color.rgb((int) r, (int) g, (int) b);
	}


	/**
	 * Runs on the Timer's background thread and does nothing but post the update to the handler.
	 */
	private static class MyTimerTask extends TimerTask {
		private final Handler handler;
		private final Runnable update;

		private MyTimerTask(Handler handler, Runnable update) {
			this.handler = handler;
			this.update = update;
		}

		@Override
		public void run() {
			handler.post(update);
		}
	}
}
