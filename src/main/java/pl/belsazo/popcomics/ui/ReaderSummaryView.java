/*
 * Inflates its content lazily in init and fills it from the reader activity in reloadData. init
 * wires the like, share and comments buttons to the activity's click methods. reloadData does
 * nothing before init; after it, reloadData sets the like button from the episode and lists up to
 * three comments from the activity's mComments.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ReaderBaseActivity;
import pl.belsazo.popcomics.network.dto.Comment;
import pl.belsazo.popcomics.network.dto.Episode;

/**
 * The summary under a chapter that is read as one scroll (the EPUB reader): like and share, and a
 * preview of the first comments that the reader fetched into mComments, with the way to all of
 * them.
 */
public class ReaderSummaryView extends FrameLayout {

    private ReaderBaseActivity mActivity;
    private Button btnLike;
    private LinearLayout layComments;
    private Button btnSeeComments;

    public ReaderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ReaderBaseActivity activity) {
        // Later calls are ignored, so the layout is never inflated twice and the first activity
        // stays bound.
        if (mActivity != null) return;
        mActivity = activity;
        LayoutInflater.from(getContext()).inflate(R.layout.partial_reader_summary, this, true);
        btnLike = findViewById(R.id.btn_like_in_summary);
        layComments = findViewById(R.id.lay_comments_in_summary);
        btnSeeComments = findViewById(R.id.btn_see_comments_in_summary);
        btnLike.setOnClickListener(v -> mActivity.clickLike());
        findViewById(R.id.btn_share_in_summary).setOnClickListener(v -> mActivity.clickShare());
        btnSeeComments.setOnClickListener(v -> mActivity.clickComments());
    }

    public void reloadData() {
        if (mActivity == null) return;
        Episode episode = mActivity.getEpisode();
        // With no episode, the button counts as not liked.
        boolean liked = episode != null && episode.liked;
        // Once liked, the button is disabled and faded to 30 % opacity.
        btnLike.setEnabled(!liked);
        btnLike.setAlpha(liked ? 0.3f : 1.0f);

        // Rows are cleared first so that repeated reloads do not pile them up.
        layComments.removeAllViews();
        List<Comment> comments = mActivity.mComments;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // At most three rows; a null list gives none.
        for (int i = 0; comments != null && i < comments.size() && i < 3; i++) {
            Comment comment = comments.get(i);
            View row = inflater.inflate(R.layout.row_comment_in_summary, layComments, false);
            ((TextView) row.findViewById(R.id.txt_comment_author)).setText(
                    comment.getUser() != null ? comment.getUser().displayName : "");
            ((TextView) row.findViewById(R.id.txt_comment_body)).setText(comment.getBody());
            layComments.addView(row);
        }
        // A null or empty list invites the reader to write the first comment.
        btnSeeComments.setText(comments == null || comments.isEmpty()
                ? R.string.summary_view_be_the_first_to_comment : R.string.summary_view_see_comments);
    }
}
