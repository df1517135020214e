/*
 * Circular image marker for one tsukkomu, drawing a fixed drawable with a colored ring:
 * primaryYellow when owned, ninja when not, red_tomato while dragged. Two int fields cache the
 * last applied style so repeated style calls skip rebuilding the rounding parameters. It declines
 * every touch, and can play a spring wobble on rotation.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.Utils;

public class TsukkomuView extends SimpleDraweeView {

    /**
     * -1 means not yet styled, 0 and 1 mean false and true.
     */
    private int lastStyledDragged = -1;
    private int lastStyledOwned = -1;

    /**
     * Pixel size read from resources on the first getDefaultSize call; 0 means not yet loaded.
     */
    private static float DEFAULT_SIZE;

    public Integer mTsukkomuId;

    public static float getDefaultSize() {
        if (DEFAULT_SIZE <= 0) {
            DEFAULT_SIZE = App.context.getResources().getDimensionPixelSize(R.dimen.tsukkomu_size);
        }
        return DEFAULT_SIZE;
    }

    private static float getDefaultBorderWidth() {
        return Utils.dpToPx(2.5f);
    }


    public TsukkomuView(Context context) {
        super(context);
    }

    public TsukkomuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_tsukkomu).build().getSourceUri());


    }

    public TsukkomuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_tsukkomu).build().getSourceUri());

    }

    public TsukkomuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_tsukkomu).build().getSourceUri());

    }

    /**
     * Returns early only when already styled normal with the same ownership; from the dragged or
     * unstyled state it always rebuilds the ring.
     */
    public void styleNormal(boolean owned) {
        RoundingParams params = RoundingParams.asCircle();

        if (owned && lastStyledOwned == 1 && lastStyledDragged == 0) {
            return;
        } else if (!owned && lastStyledOwned == 0 && lastStyledDragged == 0) {
            return;
        }

        lastStyledDragged = 0;
        int paintColor;
        if (owned) {
            paintColor = getResources().getColor(R.color.primaryYellow);
            lastStyledOwned = 1;
        } else {
            paintColor = getResources().getColor(R.color.ninja);
            lastStyledOwned = 0;
        }

        params.setBorder(paintColor, getDefaultBorderWidth());
        getHierarchy().setRoundingParams(params);
    }

    /**
     * The ownership cache is left as is, but since lastStyledDragged becomes 1, the next
     * styleNormal call rebuilds regardless.
     */
    public void styleForDragged() {
        if (lastStyledDragged == 1) {
            return;
        }
        lastStyledDragged = 1;
        RoundingParams params = RoundingParams.asCircle();
        params.setBorder(getResources().getColor(R.color.red_tomato), getDefaultBorderWidth());
        getHierarchy().setRoundingParams(params);
    }

    /**
     * Snaps rotation to -45 degrees, then springs back to 0; a damping ratio of 0.1 swings past 0
     * several times before settling, and stiffness 200 keeps the swing slow.
     */
    public void startSpringAnimation() {
        setRotation(-45f);

        SpringAnimation anim = new SpringAnimation(this, DynamicAnimation.ROTATION);
        SpringForce force = new SpringForce();
        force.setFinalPosition(0f);
        force.setStiffness(200f);
        force.setDampingRatio(.1f);
        anim.setSpring(force);

        anim.start();


    }

    /**
     * Returning false declines every touch, so events pass to the views behind; TsukkomuRenderer
     * finds views by raw coordinates instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }


}
