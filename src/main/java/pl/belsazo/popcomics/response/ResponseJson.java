/*
 * Holds a status code and a raw body, and turns the body into a Dict, an error message or an error
 * Dict. When the body cannot be parsed, it logs and falls back instead of throwing.
 */
package pl.belsazo.popcomics.response;

import com.google.gson.Gson;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.utils.Utils;

public class ResponseJson {

    private static final String KEY_STATUS_CODE = "status_code";

    private final int statusCode;
    private String body;

    public ResponseJson() {
        statusCode = 500;
    }

    public Dict getDictFromBody() {
        Dict dict;
        try {
            dict = Json.parse(body);
            // Stamps the status code into the parsed map under status_code. If parse returned
            // null, this put throws; the exception is caught and the result is an empty Dict
            // without a status code.
            dict.mMap.put(KEY_STATUS_CODE, statusCode);
        } catch (Exception e) {
            Utils.logException(e);
            dict = new Dict();
        }
        return dict;
    }


    public String getError() {
        String error = null;
        Gson gson = App.gson;
        try {
            error = gson.fromJson(body, ResponseError.class).getError();
        } catch (Exception e) {
            Utils.logException(e);
        }
        if (error == null) {
            // Used when the body gives no message or fails to parse, producing for example "Error:
            // code 500".
            error = String.format("Error: code %d", statusCode);
        }
        return error;
    }

    public Dict getErrorDict() {
        Dict errDict = new Dict();
        Gson gson = App.gson;
        try {
            errDict = gson.fromJson(body, ResponseError.class).getErrorDict();
        } catch (Exception e) {
            Utils.logException(e);
        }
        return errDict;
    }

    public String getDescription() {
        return String.format("(%d): %s", statusCode, body);
    }

    public boolean isOk() {
        // Only 200, 201 and 204 count as success; 202 and every 3xx code do not.
        return 200 == statusCode || 201 == statusCode || 204 == statusCode;
    }

}
