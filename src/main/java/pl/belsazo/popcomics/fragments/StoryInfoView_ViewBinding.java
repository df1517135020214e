/*
 * Binds the main_list_view RecyclerView from a source view into the mRecyclerView field of a
 * StoryInfoView and clears that field on unbind, which may run only once.
 */
package pl.belsazo.popcomics.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class StoryInfoView_ViewBinding implements Unbinder {
    private StoryInfoView target;

    public StoryInfoView_ViewBinding(StoryInfoView target) {
        // StoryInfoView serves as both target and source here, so it must itself be a View that
        // contains main_list_view.
        this(target, target);
    }

    public StoryInfoView_ViewBinding(StoryInfoView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_list_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoryInfoView target = this.target;
        // Clearing the stored target first makes a second unbind call fail fast instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
