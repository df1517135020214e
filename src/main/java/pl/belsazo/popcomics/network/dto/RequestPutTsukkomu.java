/*
 * Request body that places a text body at an x and y position on the page given by pageId. Boxed
 * fields may be left null.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPutTsukkomu {

    @Expose
    @SerializedName("body")
    public String body;

    @Expose
    @SerializedName("pos_y")
    public Float posY;

    @Expose
    @SerializedName("pos_x")
    public Float posX;

    @Expose
    @SerializedName("page_id")
    public Integer pageId;

}
