/*
 * Connects the picker's annotated view fields to views in its layout and later releases them. Each
 * field is looked up by resource id in the source view and cast to the expected type; a missing or
 * wrong-typed view fails with the field name in the error.
 */
package pl.belsazo.popcomics.multipleImagePick;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

public class ImagePickerActivity_ViewBinding implements Unbinder {
    private ImagePickerActivity target;

    public ImagePickerActivity_ViewBinding(ImagePickerActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ImagePickerActivity_ViewBinding(ImagePickerActivity target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridGallery, "field 'mGridView'", RecyclerView.class);
        target.imgNoMedia = Utils.findRequiredViewAsType(source, R.id.imgNoMedia, "field 'imgNoMedia'", ImageView.class);
        target.btnGalleryOk = Utils.findRequiredViewAsType(source, R.id.btnGalleryOk, "field 'btnGalleryOk'", Button.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'layBottom'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSpinnerFolders = Utils.findRequiredViewAsType(source, R.id.spinnerTitle, "field 'mSpinnerFolders'", Spinner.class);
    }

    @Override
    public void unbind() {
        ImagePickerActivity target = this.target;
        // A second unbind throws, because the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.mGridView = null;
        target.imgNoMedia = null;
        target.btnGalleryOk = null;
        target.layBottom = null;
        target.toolbar = null;
        target.mSpinnerFolders = null;
    }
}
