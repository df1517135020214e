/*
 * Wires the eight view fields of a HolderStoryInGrid to the tile's child views and releases them
 * on unbind. Each lookup is required: a missing id or a wrong view class throws while the holder
 * is being constructed, and the message names the field. unbind can run once; it nulls the target
 * link first, then each field, so the holder no longer holds the tile's views.
 */
package pl.belsazo.popcomics.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;

public class HolderStoryInGrid_ViewBinding implements Unbinder {
  private HolderStoryInGrid target;

  @UiThread
  public HolderStoryInGrid_ViewBinding(HolderStoryInGrid target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgCover'", SimpleDraweeView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_story_title, "field 'txtTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txtStoryAuthor, "field 'txtAuthor'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.episodeGridRatingBar, "field 'ratingBar'", RatingBar.class);
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.episodeGridGenreTextView, "field 'txtGenre'", TextView.class);
    // sideView is typed as a plain View, so no class check is made for it.
    target.sideView = Utils.findRequiredView(source, R.id.gridItemSideView, "field 'sideView'");
    target.number = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'number'", TextView.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderStoryInGrid target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.txtTitle = null;
    target.txtAuthor = null;
    target.ratingBar = null;
    target.txtGenre = null;
    target.sideView = null;
    target.number = null;
    target.imgCountry = null;
  }
}
