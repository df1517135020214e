/*
 * Binds seven GoToPageActivity view fields by id: the fast-scroll wrapper, the recycler list, the
 * floating search button, the top and bottom current-page cards, the keyboard layout and the
 * toolbar. The lookups run under a root view that defaults to the window's decor view. Each lookup
 * is required, so a missing id or a wrong view type makes the constructor throw. unbind nulls all
 * seven fields and throws if it is called a second time.
 */
package pl.belsazo.popcomics;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belsazo.popcomics.ui.FastScrollWrapper;
import pl.belsazo.popcomics.ui.KeyboardLayout;

public class GoToPageActivity_ViewBinding implements Unbinder {
    private GoToPageActivity target;

    public GoToPageActivity_ViewBinding(GoToPageActivity target) {
        // Searches the whole window, so it works only after setContentView has inflated the
        // layout; before that the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GoToPageActivity_ViewBinding(GoToPageActivity target, View source) {
        this.target = target;

        target.mScroller = Utils.findRequiredViewAsType(source, R.id.scrollWrapper, "field 'mScroller'", FastScrollWrapper.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_list_view, "field 'mRecyclerView'", RecyclerView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnFloating, "field 'btnSearch'", FloatingActionButton.class);
        target.mCardTop = Utils.findRequiredViewAsType(source, R.id.card_current_page_top, "field 'mCardTop'", CardView.class);
        target.mCardBottom = Utils.findRequiredViewAsType(source, R.id.card_current_page_bottom, "field 'mCardBottom'", CardView.class);
        target.layKeyboard = Utils.findRequiredViewAsType(source, R.id.lay_keyboard, "field 'layKeyboard'", KeyboardLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        GoToPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes a repeated unbind trip the check
        // above.
        this.target = null;

        target.mScroller = null;
        target.mRecyclerView = null;
        target.btnSearch = null;
        target.mCardTop = null;
        target.mCardBottom = null;
        target.layKeyboard = null;
        target.mToolbar = null;
    }
}
