/*
 * Render state for one tsukkomu: its on-screen center, drag flag and data, which TsukkomuRenderer
 * reads to place and style a view.
 */
package pl.belsazo.popcomics.ui;

import pl.belsazo.popcomics.network.dto.Tsukkomu;

public class TsukkomuRenderModel {
    public float centerXOnScreen;
    public float centerYOnScreen;

    public float[] positionAsArray(){
        return new float[]{centerXOnScreen, centerYOnScreen};
    }
    public boolean isDragged;

    public Tsukkomu mTsk;
}
