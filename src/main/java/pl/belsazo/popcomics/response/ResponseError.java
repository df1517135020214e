/*
 * Models an error response body read by Gson and reduces it to either one message or a Dict of
 * per-field violations.
 */
package pl.belsazo.popcomics.response;

import com.google.gson.internal.LinkedTreeMap;

import java.util.AbstractMap;
import java.util.HashMap;

import pl.belsazo.popcomics.utils.Utils;

public class ResponseError {
    public String message;
    private String error;
    private Object violations;

    public String getError() {
        // Takes the first value that passes Utils.isGoodString, checking error, then message, then
        // violations. For {"violations":{"email":"taken"}} it returns "taken", using the first
        // violation in JSON order. If none qualifies, it can still return null.
        String errorMessage = error;
        if (!Utils.isGoodString(errorMessage)) {
            errorMessage = message;
        }
        if (!Utils.isGoodString(errorMessage)) {
            // fall back to the first violation message
            if(violations instanceof LinkedTreeMap) {
                LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) violations;
                if (map != null && map.size() > 0) {
                    errorMessage = map.values().iterator().next();
                }
            }else if (violations instanceof String) {
                errorMessage = (String) violations;
            }
        }
        return errorMessage;
    }

    public Dict getErrorDict() {
        HashMap<String, Object> mm = new HashMap<>();
        // When violations is a map, copies it into a Dict keyed by field name. Otherwise the
        // returned Dict is empty, never null.
        if(violations instanceof AbstractMap) {
            LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) violations;
            if (map != null && map.size() > 0) {
                for (String key : map.keySet()) {
                    mm.put(key, map.get(key));
                }
            }
        }
        return new Dict(mm);
    }

}
