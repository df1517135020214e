/*
 * Fills the summary view shown in the reader with the story title, the author and the action
 * buttons, reading data from the ReaderBaseActivity and wiring each button to one of its click
 * handlers. Repeated calls to reloadData overwrite the earlier texts, alphas and listeners. An
 * exception while filling the views is logged, and the views not yet reached keep their earlier
 * state.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.ui.LaySummaryEpisodes;
import pl.belsazo.popcomics.utils.Utils;

@SuppressWarnings("WeakerAccess")
class HolderForSummaryInFlip {

    @BindView(R.id.txt_story_title_in_summary)
    TextView txtStoryName;
    @BindView(R.id.txtAuthor)
    TextView txtAuthor;
    @BindView(R.id.txt_by_prefix)
    TextView txtBy;

    @BindView(R.id.btn_comment)
    ImageButton btnComment;
    @BindView(R.id.btn_like)
    ImageButton btnLike;
    @BindView(com.popcomics.R.id.btn_share)
    ImageButton btnShare;

    @BindView(R.id.btn_rate_this_story)
    Button btnRateStory;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;

    @BindView(com.popcomics.R.id.lay_summary_episodes)
    LaySummaryEpisodes layEpisodes;

    public HolderForSummaryInFlip(View root) {
        super();
        ButterKnife.bind(this, root);
    }

    public void reloadData(final ReaderBaseActivity activity) {

        // story may be null. episode is used without a check inside the try, so a null episode is
        // logged, not thrown.
        final Story story = activity.getStory();
        final Episode episode = activity.getEpisode();

        // The episode list reloads first and in its own try, so a failure there does not stop the
        // rest of the summary.
        reloadEpisodes(activity);

        try {
            txtStoryName.setText(episode.storyTitle);
            txtBy.setText(activity.getString(R.string.by_prefix) + " ");
            txtAuthor.setText(episode.author.displayName);

            txtAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.clickAuthor(episode.author);
                }
            });

            // A non-null ownRating means the user has already rated; the button then offers
            // editing but stays clickable in both cases.
            boolean ratedTheStory = episode.ownRating != null;

            // comment
            btnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.clickComments();
                }
            });

            // like
            boolean likedTheStory = episode.liked;
            // A liked episode dims the button to 0.3 alpha and disables it. The other branch
            // restores full alpha and enabled state, so a view dimmed earlier recovers.
            if (!likedTheStory) {
                btnLike.setAlpha(1.0f);
                btnLike.setEnabled(true);
                btnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.clickLike();
                    }
                });
            } else {
                btnLike.setEnabled(false);
                btnLike.setAlpha(0.3f);
            }

            // share
            btnShare.setClickable(true);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.clickShare();
                }
            });

            // rating

            btnRateStory.setAlpha(1.0f);
            if (ratedTheStory) {
                btnRateStory.setText(R.string.edit_rate_of_story_in_reader);
            } else {
                btnRateStory.setText(R.string.rate_the_story_in_reader);
            }
            btnRateStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.clickRate();
                }
            });

            // subscribe; without a story the button stays disabled

            boolean subscribedTheStory = story == null || story.getSubscribed();
            // The listener is attached only in the enabled branch. In the disabled branch any
            // earlier listener stays, but setEnabled(false) stops it from receiving clicks.
            if (!subscribedTheStory) {
                btnSubscribe.setAlpha(1.0f);
                btnSubscribe.setEnabled(true);
                btnSubscribe.setText(R.string.subscribe_to_this_story);
                btnSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.clickSubscribe();
                    }
                });
            } else {
                btnSubscribe.setText(R.string.already_subscribed);
                btnSubscribe.setAlpha(0.3f);
                btnSubscribe.setEnabled(false);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void reloadEpisodes(ReaderBaseActivity activity) {
        try {
            // Without a story, the episode list keeps whatever it showed before.
            if (activity.getStory() != null) {

                layEpisodes.reloadData(activity);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
}
