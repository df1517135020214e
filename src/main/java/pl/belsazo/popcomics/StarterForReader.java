/*
 * Prepares an episode for the reader. It downloads the episode unless mEpisode is already set,
 * picks the page to open, prefetches that page's image with Picasso, and only then calls the
 * success callback with the episode. The page comes from mOverridePageNumber when that is zero or
 * more; otherwise it comes from the saved reading progress. It is then clamped into the episode's
 * page range. Download errors go to UtilsRetro and then the failure callback; errors while
 * choosing the page go to the failure callback alone.
 */
package pl.belsazo.popcomics;

import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StarterForReader
{
    private final int mEpisodeId;
    private final SuccessRunnable   mSuccessRunnable;
    private final FailureRunnable mFailureRunnable;
    private final RxAppCompatActivity mContext;

    /**
     * Setting this before start skips the download.
     */
    public Episode mEpisode;
    /**
     * Zero-based page to open; any negative value means the saved progress is used.
     */
    public int mOverridePageNumber = -1;


    public StarterForReader(final int id, final SuccessRunnable successRunnable, final FailureRunnable failureRunnable, final RxAppCompatActivity activity)
    {
        mEpisodeId       = id;
        mSuccessRunnable = successRunnable;
        mFailureRunnable = failureRunnable;
        mContext         = activity;
    }


    public void start()
    {
        if (mEpisode != null) {
            didDownloadEpisode();
            return;
        }

        ApiBuilder.getApi().getSpecificEpisode(mEpisodeId)
                .compose(UtilsRx.defaultCompose(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Episode episode) -> {
                            mEpisode = episode;
                            didDownloadEpisode();
                        },
                        (Throwable throwable) -> {
                            UtilsRetro.handleThrowable(throwable, false);
                            mFailureRunnable.onError(throwable);
                        });
    }


    private void didDownloadEpisode()
    {
        try {
            int pageNumber = mOverridePageNumber;
            if (pageNumber < 0) {
                EpisodeHeader episodeHeader = mEpisode.episodeHeader;
                // Saved progress is one-based, so page 5 becomes index 4. A missing header,
                // progress or page number starts at index 0.
                if ( episodeHeader!= null && episodeHeader.getProgress() != null && episodeHeader.getProgress().getCurrentPageNumber() != null)
                    pageNumber = episodeHeader.getProgress().getCurrentPageNumber() - 1;
                else
                    pageNumber = 0;
            }

            // For example, index 4 in a 3-page episode becomes 2. With no pages the index ends at
            // 0 and get throws, which the catch turns into a failure callback.
            if (pageNumber >= mEpisode.pages.size())
                pageNumber = mEpisode.pages.size() - 1;
            if( pageNumber < 0 )
                pageNumber = 0;

            String url = mEpisode.pages.get(pageNumber).getReaderOrMainImageUrl();
            // A page without an image URL skips the prefetch and reports success at once.
            if (url != null) {
                Picasso.with(mContext).load(url).fetch(new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // never block app on this failing so deceiving user that inet connection is down
                        //  at least we download page precisely so it is already in cache
                        mSuccessRunnable.onSuccess(mEpisode);
                    }

                    @Override
                    public void onError() {
                        mSuccessRunnable.onSuccess(mEpisode);
                    }
                });
            } else {
                mSuccessRunnable.onSuccess(mEpisode);
            }
        } catch (Exception e) {
            mFailureRunnable.onError(e);
        }
    }


    public interface SuccessRunnable
    {
        void onSuccess( final Episode episode);
    }

    public interface FailureRunnable
    {
        void onError(  final Throwable e);
    }

}
