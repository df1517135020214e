/*
 * Keeps every ViewPager page at zero horizontal translation, so pages slide normally; each call
 * only logs position and width.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pl.belsazo.popcomics.utils.Utils;

class GalleryTransformerStd implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float xPosition) {
        int pageWidth = view.getWidth();
        float transX = 0;
        Utils.log("mPagePosition %f, transX: %f, pageWidth %d", xPosition, transX, pageWidth);
        view.setTranslationX(transX);
    }
}
