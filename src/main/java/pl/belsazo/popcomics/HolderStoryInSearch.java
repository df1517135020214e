/*
 * Shows one story in the search results list. ButterKnife binds the five widgets when the holder
 * is created, and reloadWithStory copies title, author line, genre line, cover image and rating
 * from a StoryHeader into them, so a recycled holder is refilled by calling it again.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.network.dto.StoryHeader;

class HolderStoryInSearch extends RecyclerView.ViewHolder {
    @BindView(R.id.txtTitle) public TextView txtTitle;
    @BindView(R.id.txtAuthor) public TextView txtAuthor;
    @BindView(R.id.txtGenre) public TextView txtGenre;
    @BindView(R.id.img_cover) public SimpleDraweeView imgCover;
    @BindView(R.id.ratingStory) public RatingBar ratingBar;

    public HolderStoryInSearch(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void reloadWithStory(StoryHeader story) {
        txtTitle.setText(story.getTitle());
        // The author line is the localized by-prefix, a space, then the author's display name.
        txtAuthor.setText(txtGenre.getContext().getString(R.string.by_prefix) + " " + story.getAuthor().getDisplayName());

        String genreLine = story.getCategory().getName();
        String publicationType = story.getPublicationType();

        // A non-empty publication type goes before the category: type "Manga" with category
        // "Drama" gives "Manga / Drama"; a null or empty type leaves only the category.
        if(publicationType != null && !publicationType.isEmpty())
            genreLine = publicationType + " / " + genreLine;

        txtGenre.setText(genreLine);

        imgCover.setImageURI(story.getStoryThumbnailUrl());
        ratingBar.setRating(story.getRating().floatValue());
    }
}
