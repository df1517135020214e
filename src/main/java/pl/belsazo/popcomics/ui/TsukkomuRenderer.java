/*
 * Keeps tsukkomu views inside a parent ViewGroup in step with a set of ids from a TsukkomuSource,
 * and places the single tooltip over its tsukkomu. updateTsukkomis compares the tracked view list
 * with the ids: matching views are moved and restyled, the rest are removed (optionally fading
 * out), and ids without a view get a newly inflated one. Render models give screen coordinates,
 * which are turned into parent-relative ones by subtracting the parent's on-screen origin.
 * arrayTsukkomiViews is the shared state; id lookup and hit-testing walk it from the end, so the
 * most recently added view wins. Tooltip methods fade the tooltip parent and re-place the tooltip
 * after every view update.
 */
package pl.belsazo.popcomics.ui;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.utils.Utils;

public class TsukkomuRenderer {

    /**
     * Views currently tracked, in order of addition; a view leaves this list as soon as its
     * removal starts, even while it is still fading out on screen.
     */
    public ArrayList<TsukkomuView> arrayTsukkomiViews = new ArrayList<>();
    /**
     * Fade duration in milliseconds for views and the tooltip.
     */
    private static final int ANIM_DURATION = 150;

    /**
     * Inflates a view, attaches it to the parent and tracks it under the tsukkomu's id, but sets
     * no position; the caller does that. When animated it fades from 0.1 to full alpha, and the
     * wiggle only runs in that case, after the fade.
     */
    private TsukkomuView addTsukkomu(Tsukkomu tsk, LayoutInflater inflater, ViewGroup parentLayout, boolean animated, boolean wiggle) {

        // attachToRoot is false so the inflated view itself comes back, not the parent; the
        // layout's root must be a TsukkomuView for the cast.
        final TsukkomuView tskView = (TsukkomuView) inflater.inflate(R.layout.row_tsukkomu, parentLayout, false);

        parentLayout.addView(tskView);
        tskView.mTsukkomuId = tsk.getId();
        arrayTsukkomiViews.add(tskView);

        if (animated) {
            tskView.setAlpha(0.1f);

            tskView.animate().alpha(1f).setDuration(ANIM_DURATION).setListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel both force full alpha, so an interrupted fade never leaves
                    // the view partly transparent.
                    tskView.setAlpha(1f);
                    tskView.clearAnimation();
                    if (wiggle) tskView.startSpringAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    tskView.setAlpha(1f);
                    tskView.clearAnimation();
                    if (wiggle) tskView.startSpringAnimation();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
        return tskView;

    }


    /**
     * Drops the view from the tracked list at once, then detaches it from its parent either after
     * a fade to 0.1 alpha or immediately. Null or already detached views are ignored.
     */
    public void removeTsukkomuView(final TsukkomuView view, boolean animated) {

        if (view != null && view.getParent() != null) {
            try {
                arrayTsukkomiViews.remove(view);
            } catch (Exception e) {
                Utils.logException(e);
            }

            if (animated) {
                view.animate().setDuration(ANIM_DURATION).alpha(.1f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        stopAndRemove(view);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        stopAndRemove(view);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    // The parent is checked again because the view may have been detached by other
                    // code during the fade.
                    private void stopAndRemove(TsukkomuView view) {
                        try {
                            view.clearAnimation();
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                });
            } else {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }


    }

    /**
     * Scans from the newest view backward and returns the first whose id equals tskId, or null;
     * views with a null id are skipped, so a null tskId finds nothing.
     */
    public TsukkomuView tsukkomuViewForId(Integer tskId) {

        TsukkomuView ret = null;
        try {
            for (int i = arrayTsukkomiViews.size() - 1; i >= 0; i--) {
                TsukkomuView view = arrayTsukkomiViews.get(i);
                if (view.mTsukkomuId != null && view.mTsukkomuId.equals(tskId)) {
                    ret = view;
                    break;
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
        return ret;

    }

    /**
     * @param animated true if we want to update it with animations, example drag - false, change pages - true
     **/
    public void updateTsukkomis(LinkedHashSet<Integer> setOfIds, boolean animated, boolean wiggle, TsukkomuSource datasource) {
        // A copy of the requested ids, so the caller's set is left unchanged; ids found among
        // existing views are struck off, leaving exactly the ids that need new views. animated
        // controls fades for additions and removals, and wiggle only matters for new views.
        LinkedHashSet<Integer> tsksIdsToAdd = new LinkedHashSet<>();
        tsksIdsToAdd.addAll(setOfIds);

        ViewGroup parent = datasource.parentForTsukkomis();
        // Parent origin is read once and used to convert every model's screen coordinates.
        final int[] parentPos = getParentPosition(parent);

        // Walks backward because removeTsukkomuView takes views out of this same list; indices not
        // yet visited stay valid.
        for (int i = arrayTsukkomiViews.size() - 1; i >= 0; i--) {
            TsukkomuView view = arrayTsukkomiViews.get(i);
            if (tsksIdsToAdd.contains(view.mTsukkomuId)) {
                //update position
                TsukkomuRenderModel model = datasource.renderModelForTskId(view.mTsukkomuId);

                // renderModelForTskId must return a model for every requested id, since the model
                // is dereferenced without a null check.
                updateTsukkomuViewWithModel(view, model, parentPos);
                tsksIdsToAdd.remove(view.mTsukkomuId);//no need to add it, its here already :)

            } else {
                removeTsukkomuView(view, animated);
            }
        }
        //add tsukkomis that were not removed:
        for (Integer tskId : tsksIdsToAdd) {
            // New views are appended, so backward scans find them first.
            TsukkomuRenderModel model = datasource.renderModelForTskId(tskId);
            TsukkomuView view = addTsukkomu(model.mTsk, datasource.getLayoutInflater(), parent, animated, wiggle);

            updateTsukkomuViewWithModel(view, model, parentPos);

        }
        // The tooltip follows its tsukkomu, so it is re-placed after views move.
        updateTooltipPositionIfDisplayed(datasource);
    }


    /**
     * Converts the model's screen center to the view's top-left within the parent: center minus
     * half the default size minus the parent origin. Example: center (500, 800), size 60, parent
     * at (0, 200) gives x = 500 - 30 - 0 = 470 and y = 800 - 30 - 200 = 570.
     */
    private void updateTsukkomuViewWithModel(TsukkomuView view, TsukkomuRenderModel model, int[] parentPos) {
        float x = model.centerXOnScreen - TsukkomuView.getDefaultSize() / 2f - parentPos[0];
        float y = model.centerYOnScreen - TsukkomuView.getDefaultSize() / 2f - parentPos[1];
        //only set if position changed, an optimisation
        if (Math.abs(view.getX() - x) >= 1 || Math.abs(view.getY() - y) >= 1) {
            // A difference of a pixel or more on either axis sets both coordinates; smaller
            // differences leave the view where it is.
            view.setX(x);
            view.setY(y);
        }
        // Repeated style calls are cheap because TsukkomuView skips them when its cached state
        // matches.
        if (model.isDragged) {
            view.styleForDragged();
        } else {
            view.styleNormal(model.mTsk.owned);
        }

    }

    private int[] getParentPosition(ViewGroup parent) {
        int[] ret = new int[2];
        parent.getLocationOnScreen(ret);
        return ret;
    }

    /**
     * Hit-tests raw screen coordinates against each view's on-screen bounds padded on every side,
     * newest first, and returns null on no match. Example with 6dp = 12 px: a 60 px view at (100,
     * 100) accepts x from 88 up to but not including 172, as Rect excludes its right and bottom
     * edges.
     */
    public TsukkomuView tsukkomuViewForRawCoords(float rawX, float rawY) {
        TsukkomuView result = null;
        int[] location = new int[2];
        for (int i = arrayTsukkomiViews.size() - 1; i >= 0; i--) {
            TsukkomuView view = arrayTsukkomiViews.get(i);
            view.getLocationOnScreen(location);

            int extraSize = (int) Utils.dpToPx(6.f);
            //use rectangle for performance reasons, not 1000% accurate on edges but fastest
            Rect rect = new Rect(location[0] - extraSize, location[1] - extraSize, location[0] + view.getWidth() + extraSize, location[1] + view.getHeight() + extraSize);

            if (rect.contains((int) rawX, (int) rawY)) {
                result = view;
                break;
            }
        }
        return result;
    }

    /**
     * Ids of tracked views in list order; duplicates collapse into one entry.
     */
    private LinkedHashSet<Integer> getRenderedTsukkomuIds() {
        LinkedHashSet<Integer> ret = new LinkedHashSet<>();
        for (TsukkomuView view : arrayTsukkomiViews) {
            ret.add(view.mTsukkomuId);
        }
        return ret;
    }

    /**
     * sometimes needs to hide old tooltip and show a new one :)
     */
    public void showTooltip(final Tsukkomu tsukkomu, boolean animated, final TsukkomuSource datasource) {
        // Three cases: with animation and a bubble already showing, the old one fades out first
        // and this method runs again; without animation the tooltip is filled and shown at full
        // alpha at once; otherwise it is filled and faded in from 0.1. Any running fade on the
        // parent is cancelled first so it cannot override the new alpha.
        ViewGroup tooltipParent = datasource.getTooltipParent();
        final TooltipLayout tooltip = datasource.getTooltip();

        tooltipParent.animate().cancel();

        tooltip.setClickable(true);
        tooltip.setEnabled(true);

        // The repeat call ends here because the hide step clears isShowingBubble before calling
        // back, so it takes the fade-in branch.
        if (tooltip.isShowingBubble && animated) {
            hideCurrentTooltipAndShowNewOne(tsukkomu, datasource);
        } else if (!animated) {
            updateTooltipNoAnimation(tsukkomu, datasource);
            tooltipParent.setAlpha(1f);
        } else {
            tooltipParent.setAlpha(.1f);
            updateTooltipNoAnimation(tsukkomu, datasource);
            tooltipParent.animate().alpha(1.f).setDuration(ANIM_DURATION).start();
        }

    }

    /**
     * Fades the tooltip parent to 0.2 alpha over 75 ms, then shows the new tooltip. A cancelled
     * fade only removes the listener, so the new tooltip is never shown in that case.
     */
    private void hideCurrentTooltipAndShowNewOne(final Tsukkomu tsukkomu, final TsukkomuSource datasource) {
        ViewGroup tooltipParent = datasource.getTooltipParent();
        final TooltipLayout tooltip = datasource.getTooltip();

        tooltipParent.animate().cancel();
        tooltipParent.animate().alpha(0.2f).setDuration(75).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tooltip.isShowingBubble = false;
                Utils.log("animation ended");
                // The view's animator keeps its listener for later animations, so without clearing
                // it the fade-in started next would call this callback again.
                tooltipParent.animate().setListener(null);

                showTooltip(tsukkomu, true, datasource);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                tooltipParent.animate().setListener(null);//just clear for cleanup
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Content is updated before placement, which reads the tooltip's id and offset fields.
     */
    private void updateTooltipNoAnimation(Tsukkomu tsukkomu, TsukkomuSource datasource) {
        datasource.getTooltip().updateTooltip(tsukkomu, datasource);
        updateTooltipPositionIfDisplayed(datasource);
    }

    /**
     * Only while a bubble is showing: places the tooltip at its tsukkomu's screen center plus the
     * tooltip's own offsets, minus the tooltip parent's screen origin, and does nothing if no
     * model exists for that id. Example: center (400, 600), offset (-100, -150), parent at (0,
     * 100) gives (300, 350).
     */
    private void updateTooltipPositionIfDisplayed(TsukkomuSource datasource) {

        ViewGroup tooltipParent = datasource.getTooltipParent();
        TooltipLayout tooltip = datasource.getTooltip();

        if (tooltip.isShowingBubble) {
            TsukkomuRenderModel model = datasource.renderModelForTskId(tooltip.mTsukkomuId);
            if(model == null) return;//can potentially be..
            float[] position = model.positionAsArray();

            int[] parentPositions = new int[]{0, 0};
            tooltipParent.getLocationOnScreen(parentPositions);

            tooltip.setX(position[0] + tooltip.xTooltipRelativeToBubble - parentPositions[0]);
            tooltip.setY(position[1] + tooltip.yTooltipRelativeToBubble - parentPositions[1]);
        }

    }

    /**
     * Hides the tooltip content and fades its parent to 0, at once or over ANIM_DURATION;
     * exceptions are logged instead of thrown. Cancelling first stops a running fade-in from
     * finishing after the hide.
     */
    public void hideTooltip(boolean animated, TsukkomuSource datasource) {

        try {
            TooltipLayout tooltip = datasource.getTooltip();
            ViewGroup tooltipParent = datasource.getTooltipParent();

            tooltip.hideTooltip();

            tooltipParent.animate().cancel();

            if (!animated) {
                tooltipParent.setAlpha(0f);
            } else {
                tooltipParent.animate().alpha(0.f).setDuration(ANIM_DURATION);
            }

        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * update positions for all indicated tsukkomus, but dont change tsukkomus that are rendered
     */
    public void updatePositionsForTsukkomis(TsukkomuSource datasource) {
        // Passing the ids already shown means no view is added or removed, only moved and restyled
        // without animation, and the tooltip is re-placed.
        updateTsukkomis(getRenderedTsukkomuIds(), false, false, datasource);
    }
}
