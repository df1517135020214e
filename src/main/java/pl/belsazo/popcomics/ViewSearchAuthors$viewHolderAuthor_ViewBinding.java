/*
 * Connects the author row holder's view fields to views found by id in the row, and clears them
 * again. The constructor looks up all seven views and throws if one is missing or has the wrong
 * type. The field description string is used in that error message. unbind nulls the same seven
 * fields. It clears its own target first, so a second unbind throws IllegalStateException instead
 * of touching the holder.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewSearchAuthors$viewHolderAuthor_ViewBinding implements Unbinder {
    private ViewSearchAuthors.viewHolderAuthor target;

    public ViewSearchAuthors$viewHolderAuthor_ViewBinding(ViewSearchAuthors.viewHolderAuthor target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.imgFounder = Utils.findRequiredViewAsType(source, R.id.img_founder, "field 'imgFounder'", ImageView.class);
        target.txtWebsite = Utils.findRequiredViewAsType(source, R.id.txt_website, "field 'txtWebsite'", TextView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
        target.txtCountStories = Utils.findRequiredViewAsType(source, R.id.txt_count_stories, "field 'txtCountStories'", TextView.class);
        target.txtCountEpisodes = Utils.findRequiredViewAsType(source, R.id.txt_count_episodes, "field 'txtCountEpisodes'", TextView.class);
        target.txtCountSubscriptions = Utils.findRequiredViewAsType(source, R.id.txt_count_subscriptions, "field 'txtCountSubscriptions'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewSearchAuthors.viewHolderAuthor target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgFounder = null;
        target.txtWebsite = null;
        target.imgCover = null;
        target.txtCountStories = null;
        target.txtCountEpisodes = null;
        target.txtCountSubscriptions = null;
    }
}
