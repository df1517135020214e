/*
 * Downloads one story by id, stores it in App's story cache, and reports back through callbacks.
 * An optional progress bar is shown while the request runs. Each UI step first checks that the
 * activity is not finishing, and each progress or cache step has its own try, so a failure there
 * is only logged. The success callback gets just the id, so callers read the story back from App.
 */
package pl.belsazo.popcomics;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

public class StarterForStory
{
    private final int          mStoryId;
    private final SuccessRunnableStory mSuccessRunnable;
    private final FailureRunnableStory mFailureRunnable;
    private final RxAppCompatActivity  mActivity;
    /**
     * May be null; every use checks for it.
     */
    private final ProgressBarUtil      mProgress;

    public StarterForStory(final int storyId, final SuccessRunnableStory successRunnable, final FailureRunnableStory failureRunnable, final RxAppCompatActivity activity, final ProgressBarUtil progress)
    {
        mStoryId         = storyId;
        mSuccessRunnable = successRunnable;
        mFailureRunnable = failureRunnable;
        mActivity        = activity;
        mProgress        = progress;
    }


    public void start()
    {
        if( mProgress != null )
        {
            try
            {
                mProgress.startProgress();
                Utils.log("shown progress");
            }
            catch( Exception ex )
            {
                Utils.logException(ex);
            }
        }
        Utils.log("starting to get story");

        ApiBuilder.getApi().getSpecificStory(mStoryId).compose( UtilsRx.defaultCompose(mActivity) )
                .subscribe(
                        story -> {
                            try
                            {
                                // Progress is stopped before caching, so the bar clears even if
                                // caching fails.
                                if( !mActivity.isFinishing() && mProgress != null )
                                    mProgress.stopProgress();
                            }
                            catch( Exception ex )
                            {
                                Utils.logException(ex);
                            }

                            try
                            {
                                // A null story is not cached, but the finally block still reports
                                // success.
                                if (story != null) App.get().cacheStory(mStoryId, story);
                            }
                            catch (Exception ex) {
                                Utils.logException(ex);
                            }
                            finally
                            {
                                // Runs even when caching threw, as long as the callback exists and
                                // the activity is still open.
                                if( mSuccessRunnable != null && !mActivity.isFinishing() )
                                {
                                    Utils.log("got story");
                                    mSuccessRunnable.onSuccess(mStoryId);
                                }
                            }
                        },
                        (error) -> {
                            // The error goes to UtilsRetro first. Progress is then stopped, and
                            // the failure callback runs only while the activity is open and the
                            // callback is non-null.
                            UtilsRetro.handleThrowable(error, false);
                            // TODO handle StarterForStory error
                            try {
                                if( !mActivity.isFinishing() && mProgress != null )
                                    mProgress.stopProgress();
                                if (mFailureRunnable != null && !mActivity.isFinishing() )
                                    mFailureRunnable.onError(error);
                            } catch (Exception ex) {
                                Utils.logException(ex);
                            }
                        }
                );
    }


    /**
     * Receives the id of the story that was loaded, not the story itself.
     */
    public interface SuccessRunnableStory
    {
         void onSuccess( final int storyId);
    }

    public interface FailureRunnableStory
    {
        void onError(  final Throwable e);
    }

}
