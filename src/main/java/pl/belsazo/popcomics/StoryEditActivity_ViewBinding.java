/*
 * Binds the story edit screen's views into fields of StoryEditActivity and releases them again.
 * Each lookup searches the given root view by id and fails at once if the view is absent or of the
 * wrong type, so the layout must contain all nine ids.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class StoryEditActivity_ViewBinding implements Unbinder {
  private StoryEditActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public StoryEditActivity_ViewBinding(StoryEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string argument is used only to name the field in the failure message.
   */
  public StoryEditActivity_ViewBinding(StoryEditActivity target, View source) {
    this.target = target;

    target.addLayout = Utils.findRequiredViewAsType(source, R.id.layNewStory, "field 'addLayout'", LinearLayout.class);
    target.txtAddCover = Utils.findRequiredViewAsType(source, R.id.txtAddCover, "field 'txtAddCover'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.newStoryImageView, "field 'imgCover'", SimpleDraweeView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.newStoryDeleteBtn, "field 'btnDelete'", Button.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_story_title, "field 'editTitle'", EditText.class);
    target.editDsc = Utils.findRequiredViewAsType(source, R.id.edit_story_desc, "field 'editDsc'", EditText.class);
    target.editTags = Utils.findRequiredViewAsType(source, R.id.edit_story_tags, "field 'editTags'", EditText.class);
    target.spinnerGenre = Utils.findRequiredViewAsType(source, R.id.spinner_story_genre, "field 'spinnerGenre'", Spinner.class);
    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_story_language, "field 'spinnerLanguage'", Spinner.class);
  }

  @Override
  public void unbind() {
    StoryEditActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity finds null.
    target.addLayout = null;
    target.txtAddCover = null;
    target.imgCover = null;
    target.btnDelete = null;
    target.editTitle = null;
    target.editDsc = null;
    target.editTags = null;
    target.spinnerGenre = null;
    target.spinnerLanguage = null;
  }
}
