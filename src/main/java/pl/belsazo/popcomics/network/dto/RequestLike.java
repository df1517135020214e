/*
 * Request body for a like action: the action string applied to a parent given by type and id.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;

public class RequestLike {

    @Expose
    public String parent_type;

    @Expose
    public String action;

    @Expose
    public Integer parent_id;
}
