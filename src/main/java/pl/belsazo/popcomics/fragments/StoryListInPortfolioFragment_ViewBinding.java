/*
 * Looks up the six views that the fragment marks with @BindView inside a given root view, assigns
 * them to its fields, and sets those fields back to null on unbind. Each lookup throws if the id
 * is missing or the view has a different type. Unbind may run only once, because the target
 * reference is cleared before the fields are.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belsazo.popcomics.R;

public class StoryListInPortfolioFragment_ViewBinding implements Unbinder {
    private StoryListInPortfolioFragment target;

    /**
     * ButterKnife.bind in the fragment builds this binding with the inflated root view as source.
     * Fields are filled in declaration order, so a missing view stops binding at that field.
     */
    public StoryListInPortfolioFragment_ViewBinding(StoryListInPortfolioFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_story_list_in_portfolio, "field 'recyclerView'", RecyclerView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.fab_portfolio, "field 'btnAdd'", FloatingActionButton.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.emptyPortfolioImageView, "field 'btnClose'", ImageView.class);
        target.layHintNoStories = Utils.findRequiredViewAsType(source, R.id.lay_hint_window, "field 'layHintNoStories'", RelativeLayout.class);
        target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.nothingTextView, "field 'txtNotFound'", TextView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoryListInPortfolioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes a repeated unbind throw rather than null the fields
        // again.
        this.target = null;

        target.recyclerView = null;
        target.btnAdd = null;
        target.btnClose = null;
        target.layHintNoStories = null;
        target.txtNotFound = null;
        target.mSwipeLayout = null;
    }
}
