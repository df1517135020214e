/*
 * Binds the panel's RecyclerView field to the view with id resultListAuthors and clears it on
 * unbind. The one-argument constructor searches the panel itself. Because unbind clears its target
 * first, a second call throws IllegalStateException.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewSearchAuthors_ViewBinding implements Unbinder {
    private ViewSearchAuthors target;

    public ViewSearchAuthors_ViewBinding(ViewSearchAuthors target) {
        this(target, target);
    }

    public ViewSearchAuthors_ViewBinding(ViewSearchAuthors target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultListAuthors, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewSearchAuthors target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
