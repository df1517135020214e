/*
 * Holds the views of one comment row in a RecyclerView and fills them from a TextObject: avatar,
 * author, type label, body, reply indent, owner menu, and like and dislike state. Views are bound
 * once in the constructor. The show-more, open-menu, edit and delete views are marked @Nullable,
 * so a row layout without them still binds. Because holders are reused for different comments,
 * most states are written in both branches instead of relying on defaults.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import javax.annotation.Nullable;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.TextObject;
import pl.belsazo.popcomics.utils.Utils;

public class HolderComment extends RecyclerView.ViewHolder {
    /**
     * Tracks whether this row's menu is open; nothing in this class reads or changes it.
     */
    public boolean isShowingMenu = false;

    @BindView(R.id.lay_main) public ViewGroup layMain;
    @BindView(R.id.cell_padding_bottom) public View cellPaddingBottom;
    @BindView(R.id.img_comment_avatar) public SimpleDraweeView imgAvatar;
    @BindView(R.id.txt_author_name) public TextView txtAuthorName;
    @BindView(R.id.txt_comment_type) public TextView txtCommentType;
    @BindView(R.id.txt_comment_content) public TextView txtContent;
    @BindView(R.id.txt_comment_date) public TextView labelDate;
    @BindView(R.id.btn_like) public FrameLayout btnLike;

    @BindView(R.id.img_like) public ImageView imgLike;
    @BindView(R.id.label_like) public TextView labelLike;

    @BindView(R.id.img_dislike) public ImageView imgDislike;
    @BindView(R.id.label_dislike) public TextView labelDislike;
    @BindView(R.id.btn_dislike) public FrameLayout btnDislike;

    @BindView(R.id.btn_reply) public FrameLayout btnReply;
    @BindView(R.id.label_reply) public TextView labelReply;

    @BindView(R.id.btn_show_more) @Nullable public FrameLayout btnShowMore;
    @BindView(R.id.label_show_more) @Nullable public TextView labelShowMore;

    @BindView(R.id.btn_menu) public FrameLayout btnMenu;
    @BindView(R.id.lay_menu_opened) @Nullable public CardView layMenuOpened;
    @BindView(R.id.btn_edit) @Nullable public FrameLayout btnEdit;
    @BindView(R.id.btn_delete) @Nullable public FrameLayout btnDelete;

    public HolderComment(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Content and layout are set before the like counters; setLikes can also be called alone to
     * refresh only the vote state.
     */
    public void setValuesFromTextObject(TextObject t, Context context) {
        setAuthorAndContentAndOwned(t, context);
        setLikes(t, context);
    }

    /**
     * Like and dislike are styled independently: each gets an on icon and a dark label when set,
     * and an off icon and a silver label otherwise. Counts go through smartStringForCount.
     */
    public void setLikes(TextObject t, Context context) {
        Resources res = context.getResources();

        if(t.getLiked()){
            imgLike.setImageResource(R.drawable.sel_btn_like_comment_on);
            labelLike.setTextColor(res.getColor(R.color.color111));
        } else {
            imgLike.setImageResource(R.drawable.sel_btn_like_comment_off);
            labelLike.setTextColor(res.getColor(R.color.silver));
        }
        labelLike.setText(Utils.smartStringForCount(t.getLikesCount()));
        labelDislike.setText(Utils.smartStringForCount(t.getDislikesCount()));

        if(t.getDisliked()){
            imgDislike.setImageResource(R.drawable.sel_btn_dislike_comment_on);
            labelDislike.setTextColor(res.getColor(R.color.color111));
        } else {
            imgDislike.setImageResource(R.drawable.sel_btn_dislike_comment_off);
            labelDislike.setTextColor(res.getColor(R.color.silver));
        }
    }

    private void setAuthorAndContentAndOwned(TextObject t, Context context) {
        Resources res = context.getResources();

        // A null thumbnail URL falls back to a local oval drawable.
        if(t.getUser().getThumbnailUrl() != null) {
            imgAvatar.setImageURI(t.getUser().getThumbnailUrl());
        } else {
            imgAvatar.setImageResource(R.drawable.oval_94);
        }

        txtAuthorName.setText(t.getUser().getDisplayName());

        txtCommentType.setText(t.getTypeFormatted(context));
        // Tsukkomu comments get a purple type label, all others silver.
        if(t.isTsukkomu()) {
            txtCommentType.setTextColor(res.getColor(R.color.purple));
        } else {
            txtCommentType.setTextColor(res.getColor(R.color.silver));
        }

        txtContent.setText(t.getBody());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imgAvatar.getLayoutParams();
        // Replies are indented by the avatar width plus a margin on each side, e.g. avatar 40 px
        // and margin 8 px give 56 px, and they lose the reply and show-more buttons.
        if(t.isReply()) {
            int avatarSize = res.getDimensionPixelOffset(R.dimen.avatar_size_for_comment);
            int margin = res.getDimensionPixelSize(R.dimen.margin_1);
            int replyIndent = avatarSize+2*margin;
            btnReply.setVisibility(View.GONE);

            layoutParams.setMarginStart(replyIndent);
            if(this.btnShowMore != null) this.btnShowMore.setVisibility(View.GONE);
        } else {
            btnReply.setVisibility(View.VISIBLE);
            layoutParams.setMarginStart(0);
        }

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)this.labelDate.getLayoutParams();
        // When the comment is owned, the menu button is shown and the date gets an end margin
        // sized for that button so the two do not overlap; otherwise the margin returns to 0.
        if(t.getOwnedOrSlugMatches()) {
            btnMenu.setVisibility(View.VISIBLE);

            layoutParams2.setMarginEnd(res.getDimensionPixelSize(R.dimen.btn_more_size_plus_margin));
        } else {
            layoutParams2.setMarginEnd(0);

            btnMenu.setVisibility(View.GONE);
        }
        // Reassigning the params makes the date view apply the changed margin.
        labelDate.setLayoutParams(layoutParams2);
    }
}
