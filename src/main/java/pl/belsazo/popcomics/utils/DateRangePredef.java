package pl.belsazo.popcomics.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;

/**
 * A predefined date range of the wallet history, from the start of the current month or year
 * to the end of today.
 */
public class DateRangePredef {

    public String name;
    public Date startDate;
    public Date endDate;

    public DateRangePredef(String name, Date startDate, Date endDate) {
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * "start - end" in the user's date format, or the name when the range has no dates.
     */
    public String dateRangeOrName() {
        if (startDate == null || endDate == null) {
            return name;
        }
        String pattern = App.get().isEuroDateFormat() ? UtilsDate.EURO_DATE_FORMAT : UtilsDate.US_DATE_FORMAT;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(startDate) + " - " + sdf.format(endDate);
    }

    /**
     * A new list on each call, computed from the current date. The first entry is the default.
     */
    public static List<DateRangePredef> getDateRanges(Context context) {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);

        Calendar monthStart = startOfDay();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);

        Calendar yearStart = startOfDay();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);

        List<DateRangePredef> ranges = new ArrayList<>();
        ranges.add(new DateRangePredef(context.getString(R.string.this_month), monthStart.getTime(), end.getTime()));
        ranges.add(new DateRangePredef(context.getString(R.string.this_year), yearStart.getTime(), end.getTime()));
        return ranges;
    }

    private static Calendar startOfDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
