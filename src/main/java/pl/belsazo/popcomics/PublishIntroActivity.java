/*
 * Shows the publish choice screen for the episode held in App.get().getCurrEpisode(), where the
 * user can publish now, schedule, keep editing or stop. Publishing now sends a request with a null
 * publish time, stores the returned header on the shared episode and finishes with RESULT_OK.
 * Scheduling hands off to PublishScheduleActivity, and this screen finishes with RESULT_OK only
 * when that one does. The caller reads the result code: RESULT_OK when published, RESULT_CANCELED
 * when skipped, RESULT_GO_BACK to resume editing. The from-edit extra written by IntentMy decides
 * which views show and whether leaving asks for confirmation.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class PublishIntroActivity extends BasePoPActivity
{
    /**
     * Custom result code for "continue editing"; 832 differs from RESULT_OK (-1) and
     * RESULT_CANCELED (0), so the caller can tell the three outcomes apart.
     */
    public static final int RESULT_GO_BACK = 832;

    /**
     * Request code that onActivityResult matches to recognise the answer from the schedule screen.
     */
    private static final int    REQUEST_SET_PUBLISH_DATE = 1234;
    /**
     * Extra key written by IntentMy.buildForCurrentEpisode and read in onCreate; both sides must
     * use this same constant.
     */
    private static final String PARAM_FROM_EDIT          = "param_show_back_to_edit";

    /**
     * Stays false unless the launch extra says otherwise; it picks the title text, the
     * continue-editing button's visibility and whether back asks before skipping.
     */
    private boolean isFromEdit = false;

    @BindView(com.popcomics.R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txtTitle)
    TextView     txtTitle;
    @BindView(R.id.txt_done_for_now)
    TextView     txtDoneForNow;
    @BindView(R.id.btn_publish_now)
    Button       btnPublishNow;
    @BindView(R.id.btn_set_publish_date)
    Button       btnSetPublishDate;
    @BindView(R.id.btn_continue_editing)
    Button       btnContinueEditing;
    @BindView(R.id.btn_done_for_now)
    RelativeLayout btnDoneForNow;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_publish_intro);
        // Binding must follow setContentView so the annotated fields resolve to views in this
        // layout; the toolbar and text views are used right after.
        ButterKnife.bind(this);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));

        mToolbar.setNavigationIcon(R.drawable.ic_back_navi);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.title_publish_dialog));

        // Without a current episode there is nothing to title or publish, so the screen closes
        // before reading extras or touching the episode.
        if (getEpisode() == null)
        {
            finish();
            return;
        }

        isFromEdit = getParamBool(PARAM_FROM_EDIT, false);
        // The done-for-now control is a RelativeLayout holding this TextView, so it borrows the
        // publish button's typeface to match it.
        txtDoneForNow.setTypeface(btnPublishNow.getTypeface());

        reloadViews();
    }

    private void reloadViews()
    {
        if (isFromEdit)
        {
            btnContinueEditing.setVisibility(View.VISIBLE);
        }
        else
        {
            // The prompt pattern's format placeholder is filled with the current episode's title;
            // this title is only set outside the edit flow.
            String pattern = getString(R.string.prompt_publish_from_edit);
            txtTitle.setText(String.format(pattern, getEpisode().episodeHeader.getTitle()));

            btnContinueEditing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Outside the edit flow back closes at once with whatever result is set, RESULT_CANCELED
        // by default.
        if (!isFromEdit)
        {
            super.onBackPressed();
            return;
        }

        String msg = String.format(getString(R.string.dialog_skip_publish_format), App.get().getCurrEpisode().episodeHeader.getTitle());

        // Confirming the skip shows a notice and finishes with RESULT_CANCELED; aborting only
        // dismisses the dialog and leaves this screen open.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.button_skip_publish, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Utils.alert(getString(R.string.alert_publish_skipped));
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setNegativeButton(R.string.button_publish_abort_skipping, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    // Cancelling the dialog without pressing a button counts as skipping, not as
                    // aborting.
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        Utils.alert(getString(R.string.alert_publish_skipped));
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .create().show();
    }

    @OnClick(R.id.btn_done_for_now)
    void clickDoneForNow()
    {
        // In the edit flow this goes through onBackPressed so the skip confirmation appears;
        // otherwise it closes straight away as cancelled.
        if (isFromEdit)
        {
            onBackPressed();
        }
        else
        {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.btn_publish_now)
    void clickPublishNow()
    {
        // The current-date string is passed, but with publishNow true apiPublishEpisode sends a
        // null publish time instead.
        if (getEpisode() != null)
            apiPublishEpisode(getEpisode().episodeHeader.getId(), UtilsDate.getISO8601StringForCurrentDate(), true);
        else
        {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.btn_set_publish_date)
    void clickSchedule()
    {
        // The from-edit flag is passed on; the schedule screen's answer returns through
        // onActivityResult under REQUEST_SET_PUBLISH_DATE.
        if (getEpisode() != null)
            startActivityForResult(PublishScheduleActivity.IntentMy.buildForCurrentEpisode(isFromEdit, this), REQUEST_SET_PUBLISH_DATE);
        else
            onBackPressed();
    }

    @OnClick(R.id.btn_continue_editing)
    void clickContinueEditing()
    {
        setResult(RESULT_GO_BACK);
        finish();
    }

    /**
     * A scheduled publish carries publishString as publishAt, while an immediate one sends null.
     * The progress bar starts before the call and stops in both callbacks. On success the shared
     * episode gets the new header, the publish is logged and the screen finishes with RESULT_OK;
     * on failure it stays open so the user can try again or choose another option.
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
                        Stats.logEpisodePublished(episodeId, publishNow, mFirebaseAnals);

                        // The shared episode is read again here and its header replaced, so other
                        // screens reading App's current episode see the published state.
                        getEpisode().episodeHeader = newHeader;

                        Utils.alert(getString(R.string.alert_success_publishing_episode));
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
            // The toolbar arrow uses the same back path, so in the edit flow it also asks before
            // skipping.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the app-wide current episode on every call instead of caching it, so checks see its
     * latest value.
     */
    private Episode getEpisode()
    {
        return App.get().getCurrEpisode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful schedule closes this screen as well; backing out of the schedule
        // screen returns here with the choices still open.
        if (requestCode == REQUEST_SET_PUBLISH_DATE
                && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    public static class IntentMy
    {
        public static Intent buildForCurrentEpisode(boolean isFromEdit, Context context)
        {
            Intent res = getIntent(context);
            res.putExtra(PARAM_FROM_EDIT, isFromEdit);
            return res;
        }

        private static Intent getIntent(Context context)
        {
            Intent intent = new Intent();
            // With a null context the intent gets no target class.
            if (context != null)
                intent.setClass(context, PublishIntroActivity.class);
            return intent;
        }
    }
}
