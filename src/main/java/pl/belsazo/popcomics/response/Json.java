/*
 * Parses a JSON string into a Dict through a shared Jackson ObjectMapper. init must run before
 * parse, because parse uses mMapper directly.
 */
package pl.belsazo.popcomics.response;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

import pl.belsazo.popcomics.utils.Utils;

class Json {

    private static ObjectMapper mMapper;

    public static void init() {
        mMapper = new ObjectMapper();
    }

    public static Dict parse(String json) {
        Dict result = null;
        Map<String, Object> map = null;
        try {
            map = mMapper.readValue(json, Map.class);
        } catch (IOException e) {
            // The IOException is logged and map stays null, so parse returns null rather than a
            // Dict.
            Utils.logException(e);
        }
        if (map != null) {
            result = new Dict(map);
        }
        return result;
    }
}
