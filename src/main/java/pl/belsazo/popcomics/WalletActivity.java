/*
 * Shows the user's coin balance and a list of wallet transactions filtered by a chosen date range.
 * onCreate sets up the views, picks the first predefined range, draws the list once and starts a
 * fetch. apiRefresh loads history and wallet together. On success it stores the history in
 * mLastResponse and updates the shared UserWallet balance. reloadData then rebuilds mItems, which
 * HistoryAdapter reads directly. A new range, a swipe, a tap on the prompt row or reloadCoinsCount
 * all call apiRefresh again. Tapping a row that leads to an episode fetches its header and story,
 * caches the story and hands the header to mUnlockEpisodeHelper.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.HistoryRecord;
import pl.belsazo.popcomics.network.dto.ResponseHistoryRecords;
import pl.belsazo.popcomics.network.dto.ResponseUserWallet;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.DialogPickDateRange;
import pl.belsazo.popcomics.ui.DialogSimple;
import pl.belsazo.popcomics.ui.LayRowBalance;
import pl.belsazo.popcomics.ui.StandardDialogListener;
import pl.belsazo.popcomics.utils.DateRangePredef;
import pl.belsazo.popcomics.utils.HookHistoryRecords;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class WalletActivity extends BasePoPActivity implements SwipeRefreshLayout.OnRefreshListener, StandardDialogListener, UnlockEpisodeHelper.UnlockEpisodeListener
{
    String TAG = this.getClass().getName();
    /**
     * Rows shown by HistoryAdapter, which has no other data source. Only reloadData changes this
     * list, and it must call notifyDataSetChanged afterwards.
     */
    private ArrayList<ItemHistory> mItems;
    private HistoryAdapter mAdapter;
    /**
     * Stays null until the first successful fetch. A failed refresh does not clear it, so the
     * previous rows are drawn again.
     */
    private ResponseHistoryRecords mLastResponse;

    @BindView(R.id.list_history_items) RecyclerView recyclerView;
    @BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.row_balance) LayRowBalance layBalance;
    @BindView(R.id.txtTitle) TextView txtBalance;
    @BindView(R.id.laySelectDate) FrameLayout laySelectDate;
    @BindView(R.id.txtDateRange) TextView txtDateRange;

    /**
     * Must be set before reloadData runs, because reloadData dereferences it without a null check.
     * Only onCreate and dialogDidConfirm assign it.
     */
    private DateRangePredef mCurrentDateRange;
    /**
     * Fragment tags for the date-range and info dialogs.
     */
    static private final String DIALOG_DATE_RANGE = "dialog_date_range";
    static private final String DIALOG_INFO = "dialog_info_wallet";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mItems = new ArrayList<>();
        Stats.logScreen("wallet_visited", mFirebaseAnals);

        setContentView(R.layout.a_wallet);
        ButterKnife.bind(this);
        // The bar is stopped right away so the screen starts without a spinner. apiRefresh(true)
        // shows it when a fetch begins.
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar)); // progress bar
        mProgressUtil.stopProgress();

        Toolbar toolbar = (Toolbar)findViewById(com.popcomics.R.id.toolbar); // sets up toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.settings_wallet));
        setSupportActionBar(toolbar);
        // txtBalance holds the view with id txtTitle. It gets a fixed header string here; the
        // balance itself is shown by layBalance.
        txtBalance.setText(R.string.financial_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(this)); // if adding views with different widths then remember to add horizontal scrolling
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                ((LinearLayoutManager)recyclerView.getLayoutManager()).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new HistoryAdapter();
        recyclerView.setAdapter(mAdapter);

        mSwipeLayout.setOnRefreshListener(this);
        // Shows the cached balance at once, before any network reply arrives.
        layBalance.setBalance(UserWallet.get().balance, true);

        layBalance.btnBuyCoins.setOnClickListener(new View.OnClickListener() // buy coins "buy" button
        {
            @Override
            public void onClick(View v)
            {
                clickBuyCoins();
            }
        });

        // A tap on the whole balance row opens the coin purchase screen, the same as the buy
        // button.
        layBalance.setOnClickListener(new View.OnClickListener() // whole balance row
        {
            @Override
            public void onClick(View v)
            {
                clickBuyCoins();
            }
        });

        laySelectDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickSelectDate();
            }
        });

        // The first predefined range is the default. get(0) throws if the list is empty.
        mCurrentDateRange = DateRangePredef.getDateRanges(this).get(0);
        // This first pass only draws the range label and the cached balance. mLastResponse is
        // still null, so the list has zero rows until the fetch returns.
        reloadData();
        apiRefresh(true);
    }

    private void clickSelectDate()
    {
        // The dialog gets the current range and all choices. The user's pick comes back through
        // dialogDidConfirm, because this activity is the dialog's listener.
        DialogPickDateRange dialog = new DialogPickDateRange();
        dialog.init(this, mCurrentDateRange, DateRangePredef.getDateRanges(this));
        dialog.stringTitle = getString(R.string.dialog_pick_date_range);
        dialog.stringOk = getString(R.string.btn_ok);
        dialog.show(getSupportFragmentManager(), DIALOG_DATE_RANGE);
    }

    void clickBuyCoins()
    {
        BuyCoinsActivity.start(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_wallet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The home id is fired by the toolbar navigation icon set in onCreate.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_wallet_info: {
                clickInfo();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void clickInfo()
    {
        DialogSimple d = new DialogSimple();
        d.init(this, R.layout.dialog_simple_no_cancel);
        d.stringTitle = getString(R.string.dialog_wallet_info_title);
        d.stringDescription = getString(R.string.dialog_wallet_info_desc);
        d.stringOk = getString(R.string.btn_ok);
        d.show(getSupportFragmentManager(), DIALOG_INFO);
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    /**
     * A swipe passes false, because SwipeRefreshLayout already shows its own indicator.
     */
    private void apiRefresh(boolean showProgress)
    {
        if(showProgress)
            startProgress();

        final Observable<ResponseUserWallet> wallet = ApiBuilder.getApi().getUserWallet();
        String startDate = null, endDate = null;
        // Dates are sent only when the range has both a start and an end. Otherwise both stay null
        // and are passed to getHistoryItems as null.
        if(mCurrentDateRange != null && mCurrentDateRange.startDate != null && mCurrentDateRange.endDate != null) {
            startDate = UtilsDate.apiFormat(mCurrentDateRange.startDate);
            endDate = UtilsDate.apiFormat(mCurrentDateRange.endDate);
        }
        // zip waits for both requests to finish. A failure in either one goes to the error
        // handler. The result is packed as a list, with history at index 0 and wallet at index 1.
        // The success handler relies on that order.
        Observable.zip(ApiBuilder.getApi().getHistoryItems(startDate, endDate), wallet, new Func2<ResponseHistoryRecords, ResponseUserWallet, Object>() {
            @Override
            public Object call(ResponseHistoryRecords respHistory, ResponseUserWallet respWallet) {
                ArrayList<Object> list = new ArrayList<>();
                // HookHistoryRecords.process runs on the history before it reaches the UI code.
                HookHistoryRecords.process(respHistory);
                list.add(respHistory);
                list.add(respWallet);
                return list;
            }
        }).compose(this.<Object>defaultCompose())
            .subscribe(new Action1<Object>() {
                @Override
                public void call(Object result)
                {
                    // Both indicators are stopped, whichever one was started, so neither keeps
                    // spinning.
                    stopProgress();
                    mSwipeLayout.setRefreshing(false);
                    ArrayList<Object> list = (ArrayList<Object>) result;
                    mLastResponse = (ResponseHistoryRecords) list.get(0);
                    ResponseUserWallet respWallet = (ResponseUserWallet) list.get(1);
                    // The balance is updated before reloadData, so layBalance shows the new value
                    // in the same pass.
                    UserWallet.get().setBalanceFromMoneyArray(respWallet.money);
                    reloadData();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable error)
                {
                    stopProgress();
                    mSwipeLayout.setRefreshing(false);
                    // reloadData still runs after an error. This keeps the range label in step
                    // with mCurrentDateRange and redraws the rows from the last good response.
                    UtilsRetro.handleThrowable(error, true);
                    reloadData();
                }
            });
    }

    /**
     * Example: if mLastResponse is null, the list has 0 rows. If transactions is null or empty,
     * there is 1 prompt row with the no-transactions text. With 3 records there are 3 record rows.
     */
    private void reloadData()
    {
        txtDateRange.setText(mCurrentDateRange.dateRangeOrName());
        mItems.clear();
        if(mLastResponse != null)
        {
            if(mLastResponse.transactions == null || mLastResponse.transactions.size() <= 0)
                mItems.add(new ItemHistory(getString(R.string.title_no_transactions)));
            else
            {
                for (HistoryRecord rec : mLastResponse.transactions)
                    mItems.add(new ItemHistory(rec));
            }
        }
        layBalance.setBalance(UserWallet.get().balance, true);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh()
    {
        apiRefresh(false);
    }

    /**
     * One list entry. type is either a history record or a text prompt, and it doubles as the
     * RecyclerView view type.
     */
    class ItemHistory
    {
        static final int TYPE_HISTORY_RECORD = 0;
        private static final int TYPE_PROMPT = 1;
        /**
         * 0 stands for a record row and 1 for a prompt row. getItemViewType returns this value
         * directly.
         */
        int type = TYPE_HISTORY_RECORD;
        String prompt;
        HistoryRecord record;
        private ItemHistory(String prompt)
        {
            type = TYPE_PROMPT;
            this.prompt = prompt;
        }
        private ItemHistory(HistoryRecord record)
        {
            this.type = ItemHistory.TYPE_HISTORY_RECORD;
            this.record = record;
        }
    }

    class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder rowHolder;
            View v;
            // Any view type other than TYPE_HISTORY_RECORD gets the no-result layout and a
            // HolderSearchPrompt.
            if(viewType == ItemHistory.TYPE_HISTORY_RECORD)
            {
                v = getLayoutInflater().inflate(R.layout.row_history_item, parent, false);
                rowHolder = new HolderHistoryItem(v);
            }
            else
            {
                v = getLayoutInflater().inflate(R.layout.row_no_result, parent, false);
                rowHolder = new HolderSearchPrompt(v);
            }
            return rowHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            final ItemHistory item = mItems.get(position);
            if(item.type == ItemHistory.TYPE_HISTORY_RECORD)
            {
                final HistoryRecord record = item.record;
                HolderHistoryItem h = (HolderHistoryItem)holder;
                h.txtStatus.setText(record.statusTranslated(WalletActivity.this));
                // One status color tints all text views and the status icon of the row.
                int color = record.colorForStatus(WalletActivity.this);
                h.txtDate.setTextColor(color);
                h.txtHour.setTextColor(color);
                h.txtStatus.setTextColor(color);
                h.txtName.setTextColor(color);
                h.txtBalance.setTextColor(color);
                h.imgStatus.setColorFilter(color);
                h.txtName.setText(record.title);
                // The empty string turns the amount into text for setText.
                h.txtBalance.setText(record.amount + "");
                // updatedAt is parsed once. The same millis give both the date and the hour texts.
                long timeMillis = UtilsDate.stringToTimestamp(record.updatedAt);
                h.txtDate.setText(UtilsDate.getStringYMDFromTimestamp(timeMillis));
                h.txtHour.setText(UtilsDate.getStringHourFromTimestamp(timeMillis));

                // Holders are reused, so both branches must set the foreground, the arrow and the
                // click listener. Otherwise a recycled row would keep the clickable look of an
                // earlier episode row.
                if(record.leadsToEpisode())
                {
                    // The cast needs the root of row_history_item to be a FrameLayout; any other
                    // root throws ClassCastException.
                    Utils.setSelectableFg((FrameLayout)h.view, WalletActivity.this);
                    h.imgArrow.setVisibility(View.VISIBLE);
                    h.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItem(record);
                        }
                    });
                }
                else
                {
                    h.view.setForeground(null);
                    h.imgArrow.setVisibility(View.INVISIBLE);
                    h.view.setOnClickListener(null);
                }
            }
            else
            {
                HolderSearchPrompt h = (HolderSearchPrompt)holder;
                h.txtSubtitle.setText(item.prompt);
                // The prompt row hides its title. Tapping it retries the fetch with the spinner.
                h.txtTitle.setVisibility(View.GONE);
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiRefresh(true);
                    }
                });
            }
        }

        @Override
        public int getItemCount()
        {
            return (mItems != null) ? mItems.size() : 0;
        }

        @Override public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        class HolderHistoryItem extends RecyclerView.ViewHolder
        {
            View view;
            @BindView(R.id.imgCoin) ImageView imgCoin;
            @BindView(R.id.imgStatus) ImageView imgStatus;
            @BindView(R.id.imgArrow) ImageView imgArrow;
            @BindView(R.id.txtDate) TextView txtDate;
            @BindView(R.id.txtHour) TextView txtHour;
            @BindView(R.id.txtBalance) TextView txtBalance;
            @BindView(R.id.txtStatus) TextView txtStatus;
            @BindView(R.id.txtName) TextView txtName;

            HolderHistoryItem(View v)
            {
                super(v);
                view = v;
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void dialogDidCancel(DialogSimple d, boolean pressedXButton) {
        // When pressedXButton is true the dialog is not dismissed here.
        if(!pressedXButton)
            d.dismiss();
    }

    @Override
    public void dialogDidConfirm(DialogSimple d) {
        // Any confirmed dialog is dismissed, including the info dialog. Only a date-range dialog
        // leads to further work.
        d.dismiss();
        if(d instanceof DialogPickDateRange) {
            DateRangePredef newDateRange = ((DialogPickDateRange)d).mCurrItem;
            if(newDateRange != null && mCurrentDateRange != null)
            {
                // Ranges are compared by name. Picking the same range again does not refetch. A
                // null name on the new range would throw.
                if(!newDateRange.name.equals(mCurrentDateRange.name))
                {
                    mCurrentDateRange = newDateRange;
                    apiRefresh(true);
                }
            }
        }
    }

    /**
     * UnlockEpisodeHelper calls this once an episode passed to unlockAndRead may be opened.
     */
    @Override
    public void onEpisodeReadyToOpen(EpisodeHeader header) {
        apiGetEpisodeAndShow(
                header,
                false,
                false);
    }

    private void clickItem(HistoryRecord record)
    {
        // The check is repeated here, so clickItem alone never reads meta_data for a record that
        // does not lead to an episode.
        if(record.leadsToEpisode())
        {
            apiGetEpisodeHeaderAndStory(record.meta_data.episodeId, record.meta_data.storyId);
        }
    }


    private void apiGetEpisodeHeaderAndStory(final Integer episodeId, final Integer storyId)
    {
        // Both requests must succeed. The success handler reads the header at index 0 and the
        // story at index 1.
        startProgress();
        final Observable<EpisodeHeader> headerObservable = App.api().getEpisodeHeader(episodeId);
        final Observable<Story> storyObservable = App.api().getSpecificStory(storyId);
        Observable.zip(headerObservable, storyObservable, new Func2<EpisodeHeader, Story, Object>() {
            @Override
            public Object call(EpisodeHeader episodeHeader, Story story) {
                ArrayList<Object> list = new ArrayList<>();
                list.add(episodeHeader);
                list.add(story);
                return list;
            }
        }).compose(this.<Object>defaultCompose())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object result)
                    {
                        stopProgress();
                        ArrayList<Object> list = (ArrayList<Object>) result;
                        final EpisodeHeader episodeHeader = (EpisodeHeader) list.get(0);
                        final Story story = (Story) list.get(1);
                        // The story is cached before the unlock starts.
                        App.get().cacheStory(story);
                        mUnlockEpisodeHelper.unlockAndRead(episodeHeader);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        stopProgress();
                        UtilsRetro.handleThrowable(error, true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void reloadCoinsCount(boolean withProgress) {
        apiRefresh(true);
    }
}
