package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bare server message: the answer of delete-like calls, and the error body read through
 * UtilsRetro.handleThrowable.
 */
public class DefaultResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
