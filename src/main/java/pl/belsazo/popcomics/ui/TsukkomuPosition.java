/*
 * Holds a center point as a two-element {x, y} array plus a page id, which stays 0 when the
 * two-argument constructor is used.
 */
package pl.belsazo.popcomics.ui;

public class TsukkomuPosition {
    public TsukkomuPosition(float x, float y){
        coords = new float[]{x, y};
    }

    public TsukkomuPosition(float x, float y, long pageId) {
        coords = new float[]{x, y};
        this.pageId = pageId;
    }
    //center coords, x & y
    public float[] coords;
    public long pageId;

}
