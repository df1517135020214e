/*
 * Binds the views of an EpisodeEditActivity layout into the activity's fields and wires two click
 * handlers, then undoes both on unbind. The constructor finds each required view under the given
 * root, casts it to the field's type, and stores the two clickable views in its own fields so that
 * unbind can detach their listeners later. unbind may run only once: it clears target first, so a
 * second call throws instead of silently doing nothing.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.askerov.dynamicgrid.DynamicGridView;

public class EpisodeEditActivity_ViewBinding implements Unbinder {
  private EpisodeEditActivity target;

  /**
   * Kept only so unbind can remove the close-info click listener; view7f0a00cc does the same for
   * the revert-pages button.
   */
  private View view7f0a0269;

  private View view7f0a00cc;

  public EpisodeEditActivity_ViewBinding(EpisodeEditActivity target) {
    // Given only the activity, the search root is the window's decor view, so every bound id must
    // exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public EpisodeEditActivity_ViewBinding(final EpisodeEditActivity target, View source) {
    this.target = target;

    View view;
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editEpisodeTitle, "field 'editTitle'", EditText.class);
    // One lookup serves both the layInfo field and the click target, so the view is found once and
    // cast afterwards; a missing id fails here with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.layInfoOnEpisode, "field 'layInfo' and method 'clickCloseInfo'");
    target.layInfo = Utils.castView(view, R.id.layInfoOnEpisode, "field 'layInfo'", RelativeLayout.class);
    view7f0a0269 = view;
    // The debouncing listener filters out repeated rapid clicks, so a double tap calls
    // clickCloseInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCloseInfo();
      }
    });
    target.layAddNew = Utils.findRequiredViewAsType(source, R.id.layAddNewEpisode, "field 'layAddNew'", RelativeLayout.class);
    target.txtAddCover = Utils.findRequiredViewAsType(source, R.id.addCoverTextView, "field 'txtAddCover'", TextView.class);
    target.txtAddPage = Utils.findRequiredViewAsType(source, R.id.addPagesTextView, "field 'txtAddPage'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.pagesGridView, "field 'gridView'", DynamicGridView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnFloating, "field 'btnAdd'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txtErrorMessage, "field 'txtErrorMessage'", TextView.class);
    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.img_error_episode_name, "field 'errorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_revert_pages, "field 'btnRevertOrder' and method 'clickRevertPages'");
    target.btnRevertOrder = Utils.castView(view, R.id.btn_revert_pages, "field 'btnRevertOrder'", Button.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRevertPages();
      }
    });
  }

  @Override
  public void unbind() {
    EpisodeEditActivity target = this.target;
    // Reading and nulling target before touching fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitle = null;
    target.layInfo = null;
    target.layAddNew = null;
    target.txtAddCover = null;
    target.txtAddPage = null;
    target.gridView = null;
    target.btnAdd = null;
    target.toolbar = null;
    target.txtErrorMessage = null;
    target.errorIcon = null;
    target.btnRevertOrder = null;

    // Clearing the listeners drops the anonymous classes, which capture target, so the views no
    // longer hold the activity after unbind.
    view7f0a0269.setOnClickListener(null);
    view7f0a0269 = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
