package pl.belsazo.popcomics.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pl.belsazo.popcomics.utils.Utils;

/**
 * Moves each page against its scroll offset for a parallax effect.
 */
class GalleryTransformerAlpha implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float xPosition) {
        int pageWidth = view.getWidth();
        // shift the page back by half its offset for a parallax effect
        float transX = -0.5f * xPosition * pageWidth;
        Utils.log("mPagePosition %f, transX: %f, pageWidth %d", xPosition, transX, pageWidth);
        view.setTranslationX(transX);
    }
}
