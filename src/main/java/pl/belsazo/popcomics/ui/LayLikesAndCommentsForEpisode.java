/*
 * A layout that shows an episode's like count and comment count. Its four child views are bound
 * once inflation finishes. setFromEpisodeViewModel copies the two count strings from an
 * EpisodeViewModel into the text views and leaves the icons as inflated.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.R;

public class LayLikesAndCommentsForEpisode extends LinearLayout {

    @BindView(R.id.img_episode_like)
    public ImageView imgLikes;
    @BindView(R.id.img_comments_count)
    public ImageView imgComments;
    @BindView(R.id.txt_likes_count)
    public TextView txtLikesCount;
    @BindView(R.id.txt_comment_count)
    public TextView txtCommentsCount;

    public LayLikesAndCommentsForEpisode(Context context) {
        super(context);
    }

    public LayLikesAndCommentsForEpisode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayLikesAndCommentsForEpisode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayLikesAndCommentsForEpisode(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binding happens here, once the children from XML exist. The fields stay null until then, so
     * setFromEpisodeViewModel must not be called earlier.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * Displays the model's count strings exactly as given, applying no number formatting of its
     * own.
     */
    public void setFromEpisodeViewModel(EpisodeViewModel model) {
        txtLikesCount.setText(model.likesCountString);
        txtCommentsCount.setText(model.commentsCountString);
    }
}
