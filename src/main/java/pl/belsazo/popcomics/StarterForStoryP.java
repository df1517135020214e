/*
 * Fetches one story by id through the API and reports the result through a success or a failure
 * callback. The fetched story is kept in the static mStoryP. Every constructor call clears that
 * field, so the first start() on a new instance always sends a request. A later start() made while
 * the field is set skips the request and calls onSuccess at once. During the request an optional
 * progress bar is shown, and callbacks are skipped once the activity is finishing.
 */
package pl.belsazo.popcomics;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.portfolio.StoryP;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

public class StarterForStoryP {

	private final RxAppCompatActivity mActivity;
	private final int mStoryId;
	private final FailureRunnableStoryP mFailureRunnable;
	private final SuccessRunnableStoryP mSuccessRunnable;
	private final ProgressBarUtil mProgress;
	/**
	 * Shared by all instances and reset by each constructor; null means no story is held yet.
	 */
	public static StoryP mStoryP = null;

	public interface SuccessRunnableStoryP {
		void onSuccess(int storyId);
	}

	public interface FailureRunnableStoryP {
		void onError(Throwable throwable);
	}

	public StarterForStoryP(int storyId, SuccessRunnableStoryP successRunnable, FailureRunnableStoryP failureRunnable, RxAppCompatActivity activity, ProgressBarUtil progressBarUtil) {
		mStoryP = null;
		mStoryId = storyId;
		mSuccessRunnable = successRunnable;
		mFailureRunnable = failureRunnable;
		mActivity = activity;
		mProgress = progressBarUtil;
	}

	public void start() {
		if (mStoryP == null) {
			if(mProgress != null) {
				try {
					mProgress.startProgress();
				} catch (Exception e) {
					Utils.logException(e);
				}
			}
			ApiBuilder.getApi()
					.getSpecificStoryByAuthor (mStoryId)
					.compose(UtilsRx.defaultCompose(mActivity))
					.subscribe(s -> {
						// The progress bar is hidden before the body is examined, so it stops
						// whether or not a story came back.
						try {
							if (!mActivity.isFinishing()) {
								if(mProgress != null) {
									mProgress.stopProgress();
								}
							}
						} catch (Exception e) {
							Utils.logException(e);
						}


						try {
							if (s != null) {
								mStoryP = s;
								// The return does not skip the finally block, so onSuccess runs
								// for a null body too; only mStoryP differs between the two cases.
								return;
							}
						} catch (Exception e) {
							Utils.logException(e);
						} finally {
							if (mSuccessRunnable != null && !mActivity.isFinishing()) {
								mSuccessRunnable.onSuccess(mStoryId);
							}
						}
					}, t -> {
						// The throwable is handled first, then the progress bar is hidden and
						// onError runs only while the activity is still alive.
						UtilsRetro.handleThrowable(t, false);
						try {
							if (!mActivity.isFinishing()) {
								if(mProgress != null) {
									mProgress.stopProgress();
								}
							}
							if (mFailureRunnable != null && !mActivity.isFinishing()) {
								mFailureRunnable.onError(t);
							}
						} catch (Exception e) {
							Utils.logException(e);
						}
					});
		} else if (mSuccessRunnable != null) {
			// A story is already held, so no request and no progress bar, just the success
			// callback.
			mSuccessRunnable.onSuccess(mStoryId);
		}
	}

}
