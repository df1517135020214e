/*
 * Tracks the drag of one item. startDrag records the pointer's start and the item's render
 * position, the caller updates mPointDragCurrent, and updatedCenterInRawXY returns the start
 * position moved by the pointer's displacement. clearDragState ends the drag. The position methods
 * need a successful startDrag first, because until then their arrays are null.
 */
package pl.belsazo.popcomics.ui;

import pl.belsazo.popcomics.utils.Utils;

public class TskDragHelper {
    /**
     *  Dragging started. We need enough info to know if we should drag laid out tsk view as well. @nullable otherwise
     */
    public Integer mTskDraggedId;

    public float[] mPointDragCurrent;
    private float[] mPointDragStarted;
    private float[] mPointDragStartedAsTsukkomuCenter;

    public boolean isDraggingTskId(Integer mTskId) {
        return mTskDraggedId != null && mTskDraggedId.equals(mTskId);
    }

    public void startDrag(Integer mTskId, float x, float y, TsukkomuSource dataSource) {
        Utils.log("x13 started drag");
        TsukkomuRenderModel model = dataSource.renderModelForTskId(mTskId);
        // Without a render model nothing is recorded, so isDraggingTskId stays false.
        if (model != null) {
            mTskDraggedId = mTskId;
            mPointDragStarted = new float[]{ x, y };
            mPointDragCurrent = new float[]{ x, y };
            mPointDragStartedAsTsukkomuCenter = model.positionAsArray();
        }
    }

    private float[] getDiffDrag() {
        float[] diff = new float[]{
            mPointDragCurrent[0] - mPointDragStarted[0],
            mPointDragCurrent[1] - mPointDragStarted[1],
        };

        return diff;
    }

    /**
     * With the centre at (300,400), the start at (310,420) and the current point at (350,400), the
     * diff is (40,-20) and the result is (340,380).
     */
    public float[] updatedCenterInRawXY() {
        float[] diff = getDiffDrag();
        return new float[] {
                mPointDragStartedAsTsukkomuCenter[0] + diff[0],
                mPointDragStartedAsTsukkomuCenter[1] + diff[1],
        };
    }

    public void clearDragState() {
        mTskDraggedId = null;
        mPointDragCurrent = null;
        mPointDragStartedAsTsukkomuCenter = null;
        mPointDragStarted = null;
    }
}
