/*
 * Binds four views of a CommentsFragment by id from a source view and clears them again on unbind.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class CommentsFragment_ViewBinding implements Unbinder {
	private CommentsFragment target;

	/**
	 * Each lookup fails with a message naming the field if the id is absent or the view has
	 * another type.
	 */
	public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
		this.target = target;

		target.layRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'layRefresh'", SwipeRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'mRecyclerView'", RecyclerView.class);
		target.editComments = Utils.findRequiredViewAsType(source, R.id.edit_comment_new, "field 'editComments'", EditText.class);
		target.typeCommentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.wrapper_comment_edit, "field 'typeCommentRelativeLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		CommentsFragment target = this.target;
		// A second unbind throws, because the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields releases the fragment's references to the views.
		target.layRefresh = null;
		target.mRecyclerView = null;
		target.editComments = null;
		target.typeCommentRelativeLayout = null;
	}
}
