package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST media: where the uploaded file is served from.
 */
public class ResponseMediaUpload {

    @SerializedName("base_url")
    @Expose
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
