/*
 * Holds the views of one story tile in a RecyclerView grid and fills them from a StoryHeader. The
 * constructor binds the annotated fields through ButterKnife, which must happen before
 * setFromStoryHeader can use them. That method either shows a rank badge or hides it, loads the
 * cover or a placeholder, then sets the flag, author, title, genre and rating.
 */
package pl.belsazo.popcomics.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.utils.LangUtils;

public class HolderStoryInGrid extends RecyclerView.ViewHolder {
    @BindView(R.id.txtNumber)
    public TextView number;
    @BindView(R.id.imgMain)
    public SimpleDraweeView imgCover; //story cover
    @BindView(R.id.txt_story_title)
    public TextView txtTitle;
    @BindView(R.id.txtStoryAuthor)
    public TextView txtAuthor;
    @BindView(R.id.episodeGridRatingBar)
    public RatingBar ratingBar;
    @BindView(R.id.episodeGridGenreTextView)
    public TextView txtGenre;
    @BindView(R.id.gridItemSideView)
    public View sideView;
    @BindView(R.id.imgCountry)
    public ImageView imgCountry;
    /**
     * Kept so setupCounter can reach the resources for the badge colours.
     */
    public View view;

    public HolderStoryInGrid(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.view = itemView;
    }

    /**
     * Author, category and rating are dereferenced without checks, so the header must carry all
     * three; the rating arrives as a Double and is narrowed to float for the RatingBar.
     */
    public void setFromStoryHeader(StoryHeader storyHeader, int position){
        // A negative position means the tile goes without a rank badge; zero or more shows one.
        if (position >= 0) {
            setupCounter(this, position);
        } else {
            number.setVisibility(View.GONE);
        }
        //cover
        if (storyHeader.getStoryThumbnailUrl() != null) {
            // When a thumbnail URL is present, the image is loaded from the thumbnail URL through the
            // drawee view.
            imgCover.setImageURI(storyHeader.getStoryThumbnailUrl());
        }
        else {
            // Falls back to the bundled small photo drawable.
            imgCover.setImageResource(R.drawable.photo_small);
        }
        //country
        LangUtils.setFlagDrawable(imgCountry, storyHeader);
        //author
        txtAuthor.setText(storyHeader.getAuthor().getDisplayName());
        //title
        txtTitle.setText(storyHeader.getTitle());
        //category
        txtGenre.setText(storyHeader.getCategory().getName());
        //rating
        ratingBar.setRating((float)storyHeader.getRating().doubleValue());
    }

    private void setupCounter(HolderStoryInGrid holderStoryInGrid, int position) {
        // Positions 0..2 get the highlight colour and all others get black2E. For example,
        // position 2 shows "3" on the highlight colour, while position 3 shows "4" on black2E.
        if (position <= 2) {
            holderStoryInGrid.number.setBackgroundColor(holderStoryInGrid.view.getResources().getColor(R.color.popular_item_number_bg));
        } else {//set bg 2E color
            holderStoryInGrid.number.setBackgroundColor(holderStoryInGrid.view.getResources().getColor(R.color.black2E));
        }
        // The shown number is one-based.
        holderStoryInGrid.number.setText(Integer.valueOf(position + 1).toString());
    }
}
