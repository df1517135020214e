/*
 * Looks up the four like and comment views of a LayLikesAndCommentsForEpisode by id, assigns them
 * to its public fields and clears them on unbind. The one-argument constructor searches the
 * layout's own children. Every lookup is required, so a layout missing any of these ids fails at
 * binding time.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class LayLikesAndCommentsForEpisode_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind call throw.
   */
  private LayLikesAndCommentsForEpisode target;

  @UiThread
  public LayLikesAndCommentsForEpisode_ViewBinding(LayLikesAndCommentsForEpisode target) {
    this(target, target);
  }

  @UiThread
  public LayLikesAndCommentsForEpisode_ViewBinding(LayLikesAndCommentsForEpisode target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception that names the field.
    target.imgLikes = Utils.findRequiredViewAsType(source, R.id.img_episode_like, "field 'imgLikes'", ImageView.class);
    target.imgComments = Utils.findRequiredViewAsType(source, R.id.img_comments_count, "field 'imgComments'", ImageView.class);
    target.txtLikesCount = Utils.findRequiredViewAsType(source, R.id.txt_likes_count, "field 'txtLikesCount'", TextView.class);
    target.txtCommentsCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'txtCommentsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayLikesAndCommentsForEpisode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the layout's references to its child views, so setFromEpisodeViewModel cannot run
    // until the layout is bound again.
    target.imgLikes = null;
    target.imgComments = null;
    target.txtLikesCount = null;
    target.txtCommentsCount = null;
  }
}
