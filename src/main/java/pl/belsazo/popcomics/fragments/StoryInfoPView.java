/*
 * Fills a story's info panel from mStory: rating text and stars, rating count, description with
 * web links, reader, view, like and comment counts, and the formatted publish date. The caller
 * sets mStory and then calls init, which binds the child views and runs reloadData; later
 * reloadData calls redraw from the current mStory. With a null mStory nothing is drawn, and the
 * description block is hidden when the text is null, empty or "(null)".
 */
package pl.belsazo.popcomics.fragments;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.portfolio.StoryP;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;

public class StoryInfoPView extends RelativeLayout {

    @BindView(R.id.txtRatingTotal)
    TextView txtTotalRating;
    @BindView(R.id.txtRatingCount)
    TextView txtRatingCount;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.readersTextView)
    TextView txtReaders;
    @BindView(R.id.readersFullTextView)
    TextView txtReadersFull;
    @BindView(R.id.likesTextView)
    TextView txtLikes;
    @BindView(R.id.commentsTextView)
    TextView txtComments;
    @BindView(R.id.txt_published)
    TextView txtPublishedOn;
    @BindView(R.id.dscLayout)
    RelativeLayout layDescription;
    @BindView(R.id.dscView)
    View viewBorder;

    /**
     * Must be set before init or reloadData; while it is null both leave every view unchanged.
     */
    public StoryP mStory;

    public StoryInfoPView(Context context) {
        super(context);
    }

    public StoryInfoPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryInfoPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        ButterKnife.bind(this, this);
        reloadData();
    }

    public void reloadData() {
        if (mStory != null) {
            // A null or zero rating skips both the rating text and the stars, so they keep the
            // layout's defaults rather than showing 0.
            if (mStory.getStory().getStoryHeader().getRating() != null &&
                    mStory.getStory().getStoryHeader().getRating().doubleValue() != 0) {
                String rating = "" + mStory.getStory().getStoryHeader().getRating();
                txtTotalRating.setText(rating);
            }

            // The count is shown even when it is zero, followed by a space and the localized
            // label.
            txtRatingCount.setText(mStory.getStory().getRatingCount() + " "
                    + getResources().getString(R.string.episode_ratings_count_text));

            if (mStory.getStory().getStoryHeader().getRating() != null &&
                    mStory.getStory().getStoryHeader().getRating().doubleValue() != 0) {
                float rating = mStory.getStory().getStoryHeader().getRating().floatValue();
                ratingBar.setRating(rating);
            }

            String desc = mStory.getStory().getStoryHeader().getDescription();

            txtDesc.setText(Utils.makeHttpDowncased(desc, true));
            // With this mask set, the following setText turns web URLs in the raw description into
            // links; that text replaces the one set just before.
            txtDesc.setAutoLinkMask(Linkify.WEB_URLS);
            txtDesc.setText(desc);

            txtReaders.setText("" + mStory.getSubscribersCount());
            txtReadersFull.setText(""  + mStory.getViewsCount());
            txtLikes.setText(mStory.getLikesCount() + "");
            txtComments.setText(mStory.getCommentsCount() + "");

            // The ISO 8601 publish date is formatted by the user's date preference in formatDate.
            String publishDate = formatDate(mStory.getStory().getStoryHeader().getPublishedOn());
            txtPublishedOn.setText(publishDate);

            // A null, empty or "(null)" description hides both the description block and its
            // border; nothing here makes them visible again on a later reload.
            if(mStory.getStory().getStoryHeader().getDescription() != null) {
                if (mStory.getStory().getStoryHeader().getDescription().equals("")
                        || mStory.getStory().getStoryHeader().getDescription().equals("(null)")) {
                    layDescription.setVisibility(GONE);
                    viewBorder.setVisibility(GONE);
                }
            } else {
                layDescription.setVisibility(GONE);
                viewBorder.setVisibility(GONE);
            }
        }
    }

    private String formatDate(String date) {
        // The app-wide setting chooses between the European and US patterns; the parsing itself is
        // left to UtilsDate.
        if (App.get().isEuroDateFormat()) {
            return UtilsDate.iso8601ToStringDate(date, UtilsDate.EURO_DATE_FORMAT);
        } else {
            return UtilsDate.iso8601ToStringDate(date, UtilsDate.US_DATE_FORMAT);
        }
    }
}
