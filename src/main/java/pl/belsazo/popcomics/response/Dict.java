/*
 * Wraps a string-keyed map of loosely typed values, such as a parsed JSON object, behind lenient
 * typed getters. Each getter looks up the key and converts the raw value. When the value is
 * missing or of another type, it falls back to false, 0, null or an empty list rather than
 * throwing. Nested objects and arrays come back as new Dict instances or lists built from the
 * stored maps and collections.
 */
package pl.belsazo.popcomics.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import pl.belsazo.popcomics.App;

public class Dict {

    public Map<String, Object> mMap;

    public Dict() {
        mMap = new HashMap<>();
    }

    /**
     * Copies the entries into a new HashMap, so keys later added to or removed from the passed map
     * do not show here. A null map gives an empty Dict.
     */
    public Dict(Map<String, Object> map) {
        mMap = new HashMap<>();
        if (map != null) {
            mMap.putAll(map);
        }
    }

    // supported
    // Integer, Long, Boolean

    private static boolean toBool(Object v) {
        if (v != null) {
            if (v instanceof Integer) {
                Integer number = (Integer) v;
                return (number != 0);
            } else if (v instanceof Long) {
                Long number = (Long) v;
                return (number != 0);
            } else if (v instanceof Boolean) {
                return (boolean)v;
            }
        }
        return false;
    }

    private static int toInt(Object v) {
        if (v != null) {
            if (v instanceof Integer) {
                return (int) v;
            } else if (v instanceof Long) {
                Long number = (Long) v;
                // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes 1. Other
                // types, such as Double, give 0.
                return (int)(long)number;
            }
        }
        return 0;
    }

    private static long toLong(Object v) {
        if (v != null) {
            if (v instanceof Integer) {
                Integer number = (Integer) v;
                return (long)(int) number;
            } else if (v instanceof Long) {
                return (long) v;
            }
        }
        return 0;
    }

    private static String toString(Object v) {
        if (v != null) {
            return String.valueOf(v);
        }
        return null;
    }

    public boolean getBool(String k) {
        return toBool(mMap.get(k));
    }

    public int getInt(String k) {
        return toInt(mMap.get(k));
    }

    public long getLong(String k) {
        return toLong(mMap.get(k));
    }

    public String getString(String k) {
        Object v = mMap.get(k);
        if (v != null) {
            return toString(v);
        }
        return null;
    }

    public String toJson() {
        return App.gson.toJson(mMap);
    }

    public Object get(String k) {
        return mMap.get(k);
    }

    /**
     * Unlike the array getters, this returns null instead of an empty Dict when the value is
     * missing or not a Map. The copy is shallow.
     */
    public Dict getDict(String k) {
        Dict dict = new Dict();
        Object v = mMap.get(k);
        if (v != null && v instanceof Map) {
            dict.mMap.putAll((Map) v);
            return dict;
        }
        return null;
    }

    public ArrayList<Long> getArrayLong(String k) {
        ArrayList<Long> arr = new ArrayList<>();
        Object v = mMap.get(k);
        if (v != null && v instanceof Collection) {
            ArrayList<Object> arr2 = new ArrayList<Object>((Collection<?>) v);
            int count = arr2.size();
            for (int i = 0; i < count; i++) {
                // Elements that are not Integer or Long become 0, so the result keeps the same
                // length as the source collection.
                arr.add(toLong(arr2.get(i)));
            }
        }
        return arr;
    }

    public ArrayList<Dict> getArrayDicts(String k) {
        ArrayList<Dict> arr = new ArrayList<Dict>();
        Object v = mMap.get(k);
        if (v != null && v instanceof Collection) {
            ArrayList<Object> arr2 = new ArrayList<Object>((Collection<?>) v);
            int count = arr2.size();
            for (int i = 0; i < count; i++) {
                Object d = arr2.get(i);
                // Each element must be a Map or null. A null element gives an empty Dict, and any
                // other type throws ClassCastException.
                arr.add(new Dict((Map) d));
            }
        }
        return arr;
    }

    public int size() {
        return mMap.size();
    }
}
