/*
 * Collects a date, a time and a time zone from pickers, then schedules the current episode's
 * publication at that moment. Three flags record which pickers have answered, and each answer
 * rewrites the summary line from whichever parts are already set. Scheduling proceeds only when
 * all three flags are set. The publish string is then built from the shown texts: the date, "T",
 * the time, and the offset cut out of the zone label. On success the new header is stored on the
 * shared episode and the screen finishes with RESULT_OK, which PublishIntroActivity waits for.
 * Back always finishes without setting a result.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PublishEpisodeData;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class PublishScheduleActivity extends BasePoPActivity implements com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener,
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener{
    public static final String PARAM_FROM_EDIT = "from edit";

    /**
     * Zone labels loaded from a resource array in onCreate; they fill the zone dialog and are
     * searched to preselect the device's zone.
     */
    private String[] timeZones;

    private final String TAG = getClass().getName();

    /**
     * These flags are set only by the picker callbacks and the zone dialog and are never reset, so
     * a choice counts for the life of the screen.
     */
    private boolean dateFlag     = false;
    private boolean timeFlag     = false;
    private boolean timeZoneFlag = false;

    @BindView(com.popcomics.R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txt_value_date_schedule)
    TextView txtPickDate;
    @BindView(R.id.txt_value_time_schedule)
    TextView txtPickHour;
    @BindView(R.id.txt_value_zone_schedule)
    TextView txtPickZone;

    @BindView(R.id.txt_datetime_final)
    TextView txtTimeFinal;
    @BindView(R.id.btn_schedule)
    Button   btnSchedule;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_publish_schedule);
        ButterKnife.bind(this);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        // Must be loaded before findAndSetTimeZone iterates over the labels.
        timeZones = getResources().getStringArray(R.array.timeZones);

        mToolbar.setNavigationIcon(R.drawable.ic_back_navi);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.title_publish_dialog));

        // Before any choice, the summary shows the current local time with the zone's short name
        // and offset.
        reloadFinalText();

        findAndSetTimeZone();
    }

    private void reloadFinalText()
    {
        Calendar   cal2   = Calendar.getInstance();
        TimeZone   tz = TimeZone.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(UtilsDate.DAY_MONTH_YEAR_HOUR_MIN, Locale.ENGLISH);
        // The short zone name and the offset are joined with no separator, and the offset has no
        // sign, since getCurrentTimezoneOffset takes absolute values.
        final String str = sdf.format(cal2.getTime()) + " " + tz.getDisplayName(tz.inDaylightTime(cal2.getTime()), TimeZone.SHORT) + getCurrentTimezoneOffset();

        txtTimeFinal.setText(str);
    }

    private String getCurrentTimezoneOffset()
    {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Hours come from whole-hour division and minutes from the remainder, both made absolute.
        // For an offset of 19800000 ms, 19800000/3600000 = 5 and (19800000/60000)%60 = 330%60 =
        // 30, giving "05:30". For -12600000 ms, the parts are -3 and -210%60 = -30, giving
        // "03:30".
        return String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
    }

    /**
     * Same request flow as the intro screen, but this class calls it only with publishNow false,
     * so publishAt is always the built schedule string. The success notice repeats that string to
     * the user.
     */
    private void apiPublishEpisode(final int episodeId, final String publishString, final boolean publishNow)
    {

        PublishEpisodeData data = new PublishEpisodeData();
        if (!publishNow)
            data.setPublishAt(publishString);
        else
            data.setPublishAt(null);

        mProgressUtil.startProgress();
        ApiBuilder.getApi()
                .publishEpisode(episodeId, data)
                .compose(this.<EpisodeHeader>defaultCompose())
                .subscribe(new Action1<EpisodeHeader>()
                {
                    @Override
                    public void call(EpisodeHeader newHeader)
                    {
                        mProgressUtil.stopProgress();

                        Utils.alert(String.format(getString(R.string.alert_episode_will_be_published), publishString));
                        Stats.logEpisodePublished(episodeId, publishNow, mFirebaseAnals);

                        // Replaces the header on the app-wide episode so PublishIntroActivity and
                        // later screens see the scheduled state.
                        getEpisode().episodeHeader = newHeader;

                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        UtilsRetro.handleThrowable(throwable, true);
                        mProgressUtil.stopProgress();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Episode getEpisode()
    {
        return App.get().getCurrEpisode();
    }

    @OnClick(R.id.btn_schedule)
    void clickPublish()
    {
        // Date, time and zone must all have been picked; if any is missing, only a notice dialog
        // is shown and nothing is sent.
        if ((timeFlag && dateFlag) && timeZoneFlag)
        {
            if (getEpisode() != null)
            {
                // Concatenates the shown date text, "T", the shown time text and the offset from
                // the zone label. A label with "(GMT+02:00)" contributes "+02:00", so the string
                // takes the form date T time +02:00 in whatever separators the resources define.
                String temp = txtPickDate.getText().toString() + "T" + txtPickHour.getText().toString() + getTimeDiff(txtPickZone.getText().toString());
                apiPublishEpisode(getEpisode().episodeHeader.getId(), temp, false);
            }
            else
            {
                setResult(RESULT_CANCELED);
                finish();
            }
        }else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            AlertDialog alert = alertDialog.setMessage(getResources().getString(R.string.publish_schedule_date_missing))
                    .setPositiveButton(getResources().getString(R.string.dialog_sub_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alert.show();
        }
    }

    @OnClick(R.id.txt_value_time_schedule)
    public void clickTime() {
        showTimePicker();
    }

    @OnClick(R.id.txt_value_date_schedule)
    void clickDay() {
        showDatePicker();
    }

    /**
     * Takes the first '-', or failing that the first '+', and returns from it up to, but not
     * including, the last ')'. With a label such as "(GMT+02:00) Zone", this yields "+02:00". A
     * '-' earlier in the label than the offset is picked first. A label with neither sign or no
     * ')' makes substring throw StringIndexOutOfBoundsException.
     */
    private String getTimeDiff(String time){
        int i = time.indexOf("-");
        if(i==-1){
            i = time.indexOf("+");
        }
        return time.substring(i,time.lastIndexOf(")"));
    }

    @OnClick(R.id.txt_value_zone_schedule)
    void clickZone() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.publish_timeZone_title));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(PublishScheduleActivity.this,
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.addAll(timeZones);

        // Choosing a label sets the zone flag and rewrites the summary from whichever of date and
        // time are already chosen.
        alertDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {

                timeZoneFlag = true;
                txtPickZone.setText(arrayAdapter.getItem(i));
                if(dateFlag && timeFlag){
                    txtTimeFinal.setText(txtPickDate.getText() + " " +txtPickHour.getText() + " " +txtPickZone.getText());
                }
                else if(timeFlag){
                    txtTimeFinal.setText(txtPickHour.getText() + " " + txtPickZone.getText());
                }
                else if(dateFlag){
                    txtTimeFinal.setText(txtPickDate.getText() + " " + txtPickZone.getText());
                }
                else{
                    // With neither date nor time chosen, the summary shows the current time in the
                    // month-first pattern and default locale, followed by the zone label.
                    Calendar   cal2   = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat(UtilsDate.MONTH_DAY_YEAR_HOUR_MIN);
                    final String str = sdf.format(cal2.getTime()) + " " + txtPickZone.getText();

                    txtTimeFinal.setText(str);
                }
                dialog.dismiss();
            }

        });
        alertDialog.show();
    }

    private void showDatePicker(){
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date; the chosen date arrives in onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(PublishScheduleActivity.this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(getResources().getColor(R.color.primaryBlue));
        dpd.show(getSupportFragmentManager(), "pick time");
    }

    private void showTimePicker(){
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current hour and minute in 24-hour mode; the choice arrives in
        // onTimeSet.
        TimePickerDialog tpd = TimePickerDialog.newInstance(PublishScheduleActivity.this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true);
        tpd.setTitle(getString(R.string.prompt_time_in_schedule));
        tpd.setAccentColor(getResources().getColor(R.color.primaryBlue));
        tpd.show(getSupportFragmentManager(), "pick date");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {

    }

    private void findAndSetTimeZone()
    {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        // Compares each label with the default zone's long display name; the last label containing
        // it wins, and with no match the text is left as it is. This preselection does not set
        // timeZoneFlag, so a zone must still be picked in the dialog before scheduling.
        String timeZoneId = tz.getDisplayName();
        for(String w : timeZones)
        {
            if (w.contains(timeZoneId))
            {
                txtPickZone.setText(w);
            }
        }
    }

    /**
     * The picker's month is zero-based, hence the +1. Day 5 with monthOfYear 0 becomes "05" and
     * "01"; "%02d" leaves a four-digit year unchanged.
     */
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Log.d(TAG, "txtDate picket: " + year + "-" + (monthOfYear+1)+ "-" + dayOfMonth);

        dateFlag = true;
        final String separator = getResources().getString(R.string.publish_day_separator);
        final String day = String.format("%02d",dayOfMonth);
        final String month = String.format("%02d", (monthOfYear+1));
        final String _year = String.format("%02d",year);
        txtPickDate.setText(day + separator + month + separator + _year);
        if(timeFlag && timeZoneFlag){
            txtTimeFinal.setText(txtPickDate.getText() + " " + txtPickHour.getText() + " " + txtPickZone.getText());
        }else if(timeFlag) {
            txtTimeFinal.setText(txtPickDate.getText() + " " + txtPickHour.getText());
        }else if(timeZoneFlag){
            txtTimeFinal.setText(txtPickDate.getText() + " " + txtPickZone.getText());
        }else{
            txtTimeFinal.setText(txtPickDate.getText());
        }
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        Log.d(TAG, "time picket: " + hourOfDay + " " + minute);

        timeFlag = true;
        final String separator = getResources().getString(R.string.publish_time_separator);
        // Single-digit values are zero-padded, so 7 becomes "07". The picker's seconds are
        // ignored.
        final String hour = hourOfDay>=10?"" + hourOfDay:"0" + hourOfDay;
        final String minutes = minute>=10?"" + minute:"0" + minute;
        txtPickHour.setText(hour + separator + minutes);
        if(timeZoneFlag && dateFlag){
            txtTimeFinal.setText(txtPickDate.getText() + " " + txtPickHour.getText() + " " + txtPickZone.getText());
        }else if(dateFlag) {
            txtTimeFinal.setText(txtPickDate.getText() + " " + txtPickHour.getText());
        }else if(timeZoneFlag){
            txtTimeFinal.setText(txtPickHour.getText() + " " + txtPickZone.getText());
        }else{
            txtTimeFinal.setText(txtPickHour.getText());
        }
    }

    public static class IntentMy
    {
        /**
         * Same string as the outer PARAM_FROM_EDIT, so both constants name the same extra.
         */
        private static final String PARAM_FROM_EDIT = "from edit";

        public static Intent buildForCurrentEpisode(boolean isFromEdit, Context context)
        {
            Intent res = getIntent(context);
            res.putExtra(PARAM_FROM_EDIT, isFromEdit);
            return res;
        }

        private static Intent getIntent(Context context)
        {
            Intent intent = new Intent();
            if (context != null)
                intent.setClass(context, PublishScheduleActivity.class);
            return intent;
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
