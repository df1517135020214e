/*
 * Holds a JSON media type for request bodies and private helpers that build payload pieces.
 */
package pl.belsazo.popcomics.network.api.service;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

class ApiAds
{
    private static int API_ENVIRONMENT;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    static
    {
        API_ENVIRONMENT = 0;
        API_ENVIRONMENT = 1;
    }

    private static OkHttpClient mClient;

    /**
     * Wraps the text in double quotes without escaping, so like becomes "like".
     */
    private static String quote(String action)
    {
        return "\"" + action + "\"";
    }

    /**
     * Returns an empty map when either argument is null, otherwise a one-entry map keyed by
     * request.
     */
    private static HashMap<String, Object> wrapObject(String request, Object value)
    {
        HashMap<String, Object> wrapper = new HashMap<>();
        if (value != null && request != null)
        {
            wrapper.put(request, value);
        }
        return wrapper;
    }
}
