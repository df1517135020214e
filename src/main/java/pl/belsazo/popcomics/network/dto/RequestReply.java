/*
 * Request body for a reply: its text and the parent it answers, given by type and id.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;

public class RequestReply {

    @Expose
    public String body;

    @Expose
    public String parent_type;

    @Expose
    public Integer parent_id;

}
