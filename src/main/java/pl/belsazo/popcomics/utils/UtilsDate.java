package pl.belsazo.popcomics.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date formats of the API (ISO 8601) and of the screens.
 */
public class UtilsDate {

    /**
     * Pattern of the API dates once normalised: ISO 8601 with a numeric offset, as in
     * "2020-01-31T12:34:56+0000". dateStringToDate accepts the API forms "...Z", "...+01:00",
     * fractions of a second and dates without an offset (taken as UTC).
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String EURO_DATE_FORMAT = "dd.MM.yyyy";
    public static final String US_DATE_FORMAT = "MM/dd/yyyy";
    public static final String DAY_MONTH_YEAR_HOUR_MIN = "dd-MM-yyyy HH:mm";
    public static final String MONTH_DAY_YEAR_HOUR_MIN = "MM-dd-yyyy HH:mm";

    /**
     * What the app sends: ISO 8601 in UTC, as in "2020-01-31T12:34:56Z".
     */
    private static final String API_OUT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String YMD_FORMAT = "yyyy-MM-dd";
    private static final String HOUR_FORMAT = "HH:mm";

    private static final Pattern ISO_8601 = Pattern.compile(
            "^(\\d{4}-\\d{2}-\\d{2})(?:[T ](\\d{2}:\\d{2})(:\\d{2})?(?:[.,]\\d+)?)?\\s*(Z|[+-]\\d{2}:?\\d{2}|[+-]\\d{2})?$");

    /**
     * Formats an API date for display with the given pattern in the device time zone. An
     * unparsable date is returned as it is; null gives "".
     */
    public static String iso8601ToStringDate(String iso8601, String format) {
        if (iso8601 == null) {
            return "";
        }
        Date date = dateStringToDate(iso8601, API_DATE_FORMAT);
        if (date == null) {
            return iso8601;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Parses a date with the given pattern; null when it does not parse. With API_DATE_FORMAT the
     * ISO 8601 forms of the API are accepted.
     */
    public static Date dateStringToDate(String date, String format) {
        if (date == null || format == null) {
            return null;
        }
        String text = date.trim();
        if (API_DATE_FORMAT.equals(format)) {
            text = normalizeIso8601(text);
            if (text == null) {
                return null;
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds of an API date; 0 when it is missing or does not parse.
     */
    public static long stringToTimestamp(String iso8601) {
        Date date = dateStringToDate(iso8601, API_DATE_FORMAT);
        return date != null ? date.getTime() : 0L;
    }

    public static String formatDate(long timestamp, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timestamp));
    }

    public static String getStringYMDFromTimestamp(long timestamp) {
        return formatDate(timestamp, YMD_FORMAT);
    }

    public static String getStringHourFromTimestamp(long timestamp) {
        return formatDate(timestamp, HOUR_FORMAT);
    }

    /**
     * A date as the API takes it in requests.
     */
    public static String apiFormat(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(API_OUT_FORMAT, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    public static String getISO8601StringForCurrentDate() {
        return apiFormat(new Date());
    }

    /**
     * Rewrites the ISO 8601 forms into API_DATE_FORMAT: seconds added when missing, fraction
     * dropped, "Z" or "+01:00" written as "+0000" or "+0100", no offset taken as UTC.
     */
    private static String normalizeIso8601(String text) {
        Matcher m = ISO_8601.matcher(text);
        if (!m.matches()) {
            return null;
        }
        String time = m.group(2) != null ? m.group(2) : "00:00";
        String seconds = m.group(3) != null ? m.group(3) : ":00";
        String zone = m.group(4);
        if (zone == null || zone.equals("Z")) {
            zone = "+0000";
        } else {
            zone = zone.replace(":", "");
            if (zone.length() == 3) {
                zone = zone + "00";
            }
        }
        return m.group(1) + "T" + time + seconds + zone;
    }
}
