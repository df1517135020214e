/*
 * Drives one reader page. It binds the page's image, toolbar and overlay views, and lets
 * TsukkomuRenderer draw the page's Tsukkomu items over the image. As TsukkomuSource it turns each
 * item's normalized page coordinates into screen positions. As TsukkomuActionListener it forwards
 * edit and delete taps to the ReaderFlipActivity. Taps, long presses and drags delivered from
 * outside show or hide the tooltip, start a drag, ask the activity to add an item, or move one,
 * with drag positions stored in the activity's override map. setReaderActivity and mItem must be
 * set first; while the activity is unset, renderModelForTskId, reloadTsukkomis and the edit and
 * delete forwards return null or do nothing.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.network.dto.TsukkomuRequestPost;
import pl.belsazo.popcomics.ui.TooltipLayout;
import pl.belsazo.popcomics.ui.TouchImageLayout;
import pl.belsazo.popcomics.ui.TouchImageView;
import pl.belsazo.popcomics.ui.TskDragHelper;
import pl.belsazo.popcomics.ui.TsukkomuActionListener;
import pl.belsazo.popcomics.ui.TsukkomuPosition;
import pl.belsazo.popcomics.ui.TsukkomuRenderModel;
import pl.belsazo.popcomics.ui.TsukkomuRenderer;
import pl.belsazo.popcomics.ui.TsukkomuSource;
import pl.belsazo.popcomics.ui.TsukkomuView;
import pl.belsazo.popcomics.utils.Utils;

@SuppressWarnings("WeakerAccess")
public class HolderForPageInFlip implements TsukkomuSource, TsukkomuActionListener {

    public static final int ANIM_DURATION = 150;
    // views
    public TouchImageView imgMain;
    public ReaderToolbarLayout layToolbar;
    private TouchImageLayout layImage;
    private ViewGroup layTsukkomis;
    private ViewGroup tooltipParent;
    public TooltipLayout tooltip;

    // memory
    public ItemReader mItem;
    /**
     * Weak reference, so the holder does not keep the activity alive; getActivity yields null
     * after collection or before setReaderActivity.
     */
    private WeakReference<ReaderFlipActivity> mActivity;

    // helpers
    public TsukkomuRenderer mTsukkomuRenderer = new TsukkomuRenderer();
    /**
     * Tracks the dragged item's id and current point; it is shared by onLongPress, didDragTsukkomu
     * and didFinishDraggingTsukkomu.
     */
    private final TskDragHelper mDragHelper;

    public HolderForPageInFlip(View root) {
        super();
        bind(root);
        mDragHelper = new TskDragHelper();
    }

    // Bind methods

    private void bind(View root) {
        imgMain = root.findViewById(R.id.img_main);
        layToolbar = root.findViewById(com.popcomics.R.id.lay_reader_toolbar);
        layToolbar.bindViews();

        layImage = root.findViewById(R.id.wrapper_image);
        layImage.init(this);
        layTsukkomis = root.findViewById(R.id.wraper_tsukkomis);
        layTsukkomis.setEnabled(false);
        tooltipParent = root.findViewById(R.id.wrapper_tooltip_in_reader);
        tooltip = root.findViewById(R.id.tooltip_layout_in_reader);
        tooltip.initWithListener(this);

        // The page starts with the tooltip hidden, without animation.
        mTsukkomuRenderer.hideTooltip(false, this);
    }

    // Util

    private void clickedAnywhere() {
        mTsukkomuRenderer.hideTooltip(true, this);
    }

    private void clickTsukkomu(View tsukkomuView) {
        try {
            TsukkomuView view = (TsukkomuView) tsukkomuView;
            // Tapping the item whose tooltip is already open closes it; tapping any other item
            // opens that item's tooltip.
            if (tooltip.isShowingTooltipForTsukkomu(view.mTsukkomuId, this)) {
                mTsukkomuRenderer.hideTooltip(true, this);
            } else {
                Tsukkomu tsk = getTsukkomu(view.mTsukkomuId);

                if (tsk != null) {
                    showTooltip(tsk, true);
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private Tsukkomu getTsukkomu(Integer tskId) {
        if (getActivity() != null) {
            return getActivity().getEpisode().tsukkomuForId(tskId);
        }
        return null;
    }

    public void didChangeMatrix() {
        mTsukkomuRenderer.updatePositionsForTsukkomis(this);
    }

    private Context getContext() {
        return tooltipParent.getContext();
    }

    private ReaderFlipActivity getActivity() {
        return mActivity != null ? mActivity.get() : null;
    }

    // TsukkomuSource

    @Override
    public TsukkomuRenderModel renderModelForTskId(Integer tskId) {
        if (getActivity() == null) {
            return null;
        }

        Tsukkomu tsk = getTsukkomu(tskId);
        if (tsk == null) {
            return null;
        }
        // ok, we have the tsukkomu

        TsukkomuPosition pos = realPageIdAndXYForTsk(tsk);

        // position in image view now
        float[] imgPos = imgMain.positionInImage(pos.coords[0], pos.coords[1]);

        // imgPos is the item's point inside the image view; adding the view's on-screen origin
        // gives screen coordinates, e.g. imgPos (100, 40) with the view at (0, 200) gives a center
        // of (100, 240).
        int[] screenLoc = new int[2];
        imgMain.getLocationOnScreen(screenLoc);
        TsukkomuRenderModel res = new TsukkomuRenderModel();
        res.mTsk = tsk;
        // Tells the renderer which item is currently following the finger.
        res.isDragged = mDragHelper.isDraggingTskId(tskId);
        res.centerXOnScreen = imgPos[0] + screenLoc[0];
        res.centerYOnScreen = imgPos[1] + screenLoc[1];

        return res;
    }

    @Override
    public ViewGroup parentForTsukkomis() {
        return layTsukkomis;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // TsukkomuActionListener
    @Override
    public ViewGroup getTooltipParent() {
        return tooltipParent;
    }

    @Override
    public TooltipLayout getTooltip() {
        return tooltip;
    }

    // public

    public void reloadTsukkomis(boolean animate, boolean forceRelayout) {
        if (getActivity() == null) {
            return;
        }

        ReaderFlipActivity main = getActivity();

        // An insertion-ordered set keeps the episode's order and ignores duplicate ids.
        LinkedHashSet<Integer> toShow = new LinkedHashSet<>();
        ArrayList<Tsukkomu> allTsukkomisForPageId = main.getEpisode().allTsukkomisForPageId(mItem.mPageId);

        // With all items toggled on, every item of this page is shown. Otherwise only the last
        // added one is shown, and only if it lies on this page. A last-added id of 0 or less means
        // there is none, so the page shows nothing.
        if (main.isShowingTsukkomu) {
            // all must be shown
            for (Tsukkomu tsk : allTsukkomisForPageId) {
                toShow.add(tsk.id);
            }
        } else {
            // only the last added must be shown
            if (main.mHelper.mLastAddedTsukkomuId > 0) {
                Tsukkomu tskForId = main.getEpisode().tsukkomuForId((int)main.mHelper.mLastAddedTsukkomuId);
                if (tskForId != null && tskForId.pageId == mItem.mPageId) {
                    toShow.add(tskForId.id);
                }
            }
        }
        mTsukkomuRenderer.updateTsukkomis(toShow, animate, forceRelayout, this);
    }

    public void setReaderActivity(ReaderFlipActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    void showTooltip(Tsukkomu tsukkomu, boolean animate) {
        mTsukkomuRenderer.showTooltip(tsukkomu, animate, this);
    }

    /**
     * Without an activity, a new empty map is returned, so drag positions stored in it are
     * discarded.
     */
    private HashMap<Integer, TsukkomuPosition> getDictChanges() {
        ReaderFlipActivity activity = getActivity();

        if (activity != null) {
            return activity.getTskPositionOverrides();
        } else {
            return new HashMap<>();
        }
    }

    // TsukkomuActionListener

    @Override
    public void clickEditTsukkomu(Integer tskId) {
        ReaderFlipActivity activity = getActivity();

        if (activity != null) {
            activity.clickEditTsukkomu(tskId);
        }
    }

    @Override
    public Tsukkomu getTsukkomuForId(Integer tskId) {
        // Requires the activity to be set, because getActivity() is used here without a null
        // check.
        return getActivity().getTsukkomuForId(tskId);
    }

    @Override
    public void clickDeleteTsukkomu(Integer tskId) {
        ReaderFlipActivity activity = getActivity();

        if (activity != null) {
            activity.clickDeleteTsukkomu(tskId);
        }
    }

    public TsukkomuView tsukkomiViewForId(Integer tskId) {
        return mTsukkomuRenderer.tsukkomuViewForId(tskId);
    }

    public void removeTsukkomuView(TsukkomuView view, boolean withAnimation) {
        mTsukkomuRenderer.removeTsukkomuView(view, withAnimation);
    }

    /**
     * During a drag the new finger point moves the dragged center, which is converted to page
     * coordinates and stored as that id's override before positions are redrawn. A point that
     * gives invalid coordinates is ignored, so the item stays at its last valid spot.
     */
    public void didDragTsukkomu(float[] event) {
        if (mDragHelper.mTskDraggedId != null) {
            mDragHelper.mPointDragCurrent = event;
            float[] rawXY = mDragHelper.updatedCenterInRawXY();
            TsukkomuPosition positionP = this.pageIdAndCoordsForRawXY(rawXY[0], rawXY[1]);
            if (positionP != null) {
                getDictChanges().put(mDragHelper.mTskDraggedId, positionP);
                mTsukkomuRenderer.updatePositionsForTsukkomis(this);
            }
        }
    }

    /**
     * Applies the final point, then reports the last stored position to the activity. Drag state
     * is cleared and positions are redrawn afterwards, even when no drag was active.
     */
    public void didFinishDraggingTsukkomu(float[] event) {
        this.didDragTsukkomu(event);
        if (mDragHelper.mTskDraggedId != null) {
            TsukkomuPosition positionP = this.getDictChanges().get(mDragHelper.mTskDraggedId);
            ReaderFlipActivity activity = this.getActivity();
            if (positionP != null && activity != null) {
                activity.didMoveTsukkomu(mDragHelper.mTskDraggedId, positionP);
            }
        }

        mDragHelper.clearDragState();
        mTsukkomuRenderer.updatePositionsForTsukkomis(this);
    }

    /**
     * Takes raw screen coordinates; a tap that hits no item closes the tooltip.
     */
    public void clickInPoint(float x, float y) {
        TsukkomuView tappedView = mTsukkomuRenderer.tsukkomuViewForRawCoords(x, y);
        if (tappedView == null) {
            clickedAnywhere();
        } else {
            this.clickTsukkomu(tappedView);
        }
    }

    @Override
    public TsukkomuPosition realPageIdAndXYForTsk(Tsukkomu tsk) {
        if (getActivity() != null) {
            return getActivity().realPageIdAndXYForTsk(tsk);
        } else {
            return null;
        }
    }

    public void hideTooltip(boolean animated) {
        mTsukkomuRenderer.hideTooltip(animated, this);
    }

    /**
     * A long press over an item starts dragging it and hides the tooltip. Elsewhere on the page it
     * asks the activity to add an item at the normalized point. Returns true only when a drag
     * started.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean onLongPress(MotionEvent e) {
        TsukkomuView selectedTsukkomi = mTsukkomuRenderer.tsukkomuViewForRawCoords(e.getRawX(), e.getRawY());
        boolean isLongPressOverTskm = (selectedTsukkomi != null);
        if (isLongPressOverTskm) {
            mDragHelper.startDrag(selectedTsukkomi.mTsukkomuId, e.getRawX(), e.getRawY(), this);
            mTsukkomuRenderer.hideTooltip(false, this);
            // Reloads so the render models pick up isDragged for the item that was just grabbed.
            this.reloadTsukkomis(false, false);
        } else {
            TsukkomuPosition positionP = this.pageIdAndCoordsForRawXY(e.getRawX(), e.getRawY());

            if (positionP != null) {
                ReaderFlipActivity reader = this.getActivity();
                if (reader != null) {
                    reader.clickAddTsukkomu(positionP.coords, this.mItem.mPageId);
                }
            }
        }
        return isLongPressOverTskm;
    }

    // Calculations

    private TsukkomuPosition pageIdAndCoordsForRawXY(float x, float y) {
        // Shifts raw coordinates into the image wrapper's frame and then normalizes them, e.g. raw
        // (300, 500) with the wrapper at (0, 200) becomes (300, 300) before normalizing. Returns
        // null when areCoordsValid rejects the result.
        int[] loc = new int[2];
        layImage.getLocationOnScreen(loc);
        float imgX = x - loc[0];
        float imgY = y - loc[1];
        float[] posInImage = imgMain.normalizedPosition(imgX, imgY);
        if (TsukkomuRequestPost.areCoordsValid(posInImage)) {
            return new TsukkomuPosition(posInImage[0], posInImage[1], mItem.mPageId);
        }
        return null;
    }
}
