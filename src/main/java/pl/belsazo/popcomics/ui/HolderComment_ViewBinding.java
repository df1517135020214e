/*
 * Fills the view fields of a HolderComment from a comment row's view tree, and clears them again.
 * The constructor looks up each id under source and assigns the typed view directly into the
 * holder's fields. The holder must therefore expose those fields as non-private. unbind nulls the
 * same fields and drops the link to the holder, and it may succeed only once per binding.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.belsazo.popcomics.R;

public class HolderComment_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private HolderComment target;

  /**
   * Runs on the UI thread. Each required lookup throws an exception naming the field if source
   * lacks the id or the view has a different type, so the row layout must contain every required
   * id.
   */
  @UiThread
  public HolderComment_ViewBinding(HolderComment target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_comment_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.txtAuthorName = Utils.findRequiredViewAsType(source, R.id.txt_author_name, "field 'txtAuthorName'", TextView.class);
    target.labelDate = Utils.findRequiredViewAsType(source, R.id.txt_comment_date, "field 'labelDate'", TextView.class);
    target.txtCommentType = Utils.findRequiredViewAsType(source, R.id.txt_comment_type, "field 'txtCommentType'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_comment_content, "field 'txtContent'", TextView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", FrameLayout.class);
    target.labelReply = Utils.findRequiredViewAsType(source, R.id.label_reply, "field 'labelReply'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", FrameLayout.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.labelLike = Utils.findRequiredViewAsType(source, R.id.label_like, "field 'labelLike'", TextView.class);
    target.btnDislike = Utils.findRequiredViewAsType(source, R.id.btn_dislike, "field 'btnDislike'", FrameLayout.class);
    target.imgDislike = Utils.findRequiredViewAsType(source, R.id.img_dislike, "field 'imgDislike'", ImageView.class);
    target.labelDislike = Utils.findRequiredViewAsType(source, R.id.label_dislike, "field 'labelDislike'", TextView.class);
    // Show-more, its label, the opened menu card, delete and edit are optional lookups. When a
    // layout lacks one of these ids the field becomes null, so code using btnShowMore,
    // labelShowMore, layMenuOpened, btnDelete or btnEdit has to check for null.
    target.btnShowMore = Utils.findOptionalViewAsType(source, R.id.btn_show_more, "field 'btnShowMore'", FrameLayout.class);
    target.labelShowMore = Utils.findOptionalViewAsType(source, R.id.label_show_more, "field 'labelShowMore'", TextView.class);
    // Assigned as a plain View with no type check, unlike the other required lookups.
    target.cellPaddingBottom = Utils.findRequiredView(source, R.id.cell_padding_bottom, "field 'cellPaddingBottom'");
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", FrameLayout.class);
    target.layMenuOpened = Utils.findOptionalViewAsType(source, R.id.lay_menu_opened, "field 'layMenuOpened'", CardView.class);
    target.btnDelete = Utils.findOptionalViewAsType(source, R.id.btn_delete, "field 'btnDelete'", FrameLayout.class);
    target.btnEdit = Utils.findOptionalViewAsType(source, R.id.btn_edit, "field 'btnEdit'", FrameLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", ViewGroup.class);
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HolderComment target = this.target;
    // A second call finds target already null and throws, instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.imgAvatar = null;
    target.txtAuthorName = null;
    target.labelDate = null;
    target.txtCommentType = null;
    target.txtContent = null;
    target.btnReply = null;
    target.labelReply = null;
    target.btnLike = null;
    target.imgLike = null;
    target.labelLike = null;
    target.btnDislike = null;
    target.imgDislike = null;
    target.labelDislike = null;
    target.btnShowMore = null;
    target.labelShowMore = null;
    target.cellPaddingBottom = null;
    target.btnMenu = null;
    target.layMenuOpened = null;
    target.btnDelete = null;
    target.btnEdit = null;
    target.layMain = null;
  }
}
