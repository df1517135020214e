/*
 * Request body for posting a tsukkomu at a point on a page, plus a check for that point's
 * coordinates.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belsazo.popcomics.utils.Utils;

public class TsukkomuRequestPost {

    @SerializedName("body")
    @Expose
    public String body;
    @SerializedName("pos_x")
    @Expose
    public float posX;
    @SerializedName("pos_y")
    @Expose
    public float posY;

    @SerializedName("page_id")
    @Expose
    public Integer pageId;


    /**
     * Accepts only a two-element array, x then y, with each value passing Utils.isBetween against
     * 0 and 1. A null array, {0.5f} or {0.5f, 1.5f} each yields false.
     */
    public static boolean areCoordsValid(float[] coordinates) {
        return coordinates != null && coordinates.length == 2
                        && Utils.isBetween(coordinates[0], 0.0f, 1.0f)
                        && Utils.isBetween(coordinates[1], 0.0f, 1.0f);

    }


}
