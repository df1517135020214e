package pl.belsazo.popcomics;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Page;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.network.dto.TsukkomuRequestPost;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.ReaderGesturesLayout;
import pl.belsazo.popcomics.ui.TooltipLayout;
import pl.belsazo.popcomics.ui.TskDragHelper;
import pl.belsazo.popcomics.ui.TsukkomuActionListener;
import pl.belsazo.popcomics.ui.TsukkomuPosition;
import pl.belsazo.popcomics.ui.TsukkomuRenderModel;
import pl.belsazo.popcomics.ui.TsukkomuRenderer;
import pl.belsazo.popcomics.ui.TsukkomuSource;
import pl.belsazo.popcomics.ui.TsukkomuView;
import pl.belsazo.popcomics.utils.Benchmark;
import pl.belsazo.popcomics.utils.HookEpisode;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.ReaderHintHelper;
import pl.belsazo.popcomics.utils.Utils;

/**
 * Reader for episodes whose reading mode is "scroll": the pages one under another in a vertical
 * list, then the end-of-episode summary. One bubble layer over the list draws the tsukkomis of the
 * pages on screen; ReaderGesturesLayout reports pinch zoom, long-press (add a tsukkomu, or pick one
 * up to drag it) and the drag. All API work goes through ReaderHelper, as in ReaderFlipActivity.
 */
public class ReaderScrollActivity extends ReaderBaseActivity implements TsukkomuSource, TsukkomuActionListener {

    private static final float MAX_SCALE = 3f;

    @BindView(R.id.wrapper_tooltip_in_reader)
    ViewGroup layToolipWrapper;
    @BindView(R.id.tooltip_layout_in_reader)
    TooltipLayout tooltip;
    @BindView(R.id.recycler_reader)
    RecyclerView mRecyclerView;
    @BindView(com.popcomics.R.id.lay_reader_toolbar)
    ReaderToolbarLayout mBottomBar;
    @BindView(R.id.lay_gestures)
    ReaderGesturesLayout layGestures;
    @BindView(R.id.lay_tsukkomis)
    FrameLayout layTsukkomis;
    @BindView(R.id.bottom_toolbar_wrapper)
    LinearLayout layBottom;
    @BindView(R.id.txtProgress)
    TextView txtProgress;

    private final ArrayList<ItemReader> mItems = new ArrayList<>();
    private ScrollAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private final TsukkomuRenderer mTsukkomuRenderer = new TsukkomuRenderer();
    private final TskDragHelper mDragHelper = new TskDragHelper();
    private float mScale = 1f;
    /** Raw index of the item last reported to ReaderHelper.didShowPage; -1 before the first. */
    private int mShownRawIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isShowingTsukkomu = true;
        ReaderHintHelper.didOpenReader();

        this.mHelper = new ReaderHelper(this);
        mHelper.loadVariables(savedInstanceState, getIntent());

        if (mHelper.isVertical()) {
            setupSwipeBack(R.layout.a_reader_scroll);
        }
        setupOrientationAndStyles();
        setContentView(R.layout.a_reader_scroll);

        ButterKnife.bind(this);

        setupCommonViews();
        if (mHelper.isViewedFromEditor) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
        }

        mBottomBar.bindViews();
        setupBottomToolbarListeners(mBottomBar);
        layGestures.init(this);
        // Touches go to the list; bubbles are hit-tested by the renderer, as in the flip reader.
        layTsukkomis.setEnabled(false);
        tooltip.initWithListener(this);
        mTsukkomuRenderer.hideTooltip(false, this);

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ScrollAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                didScroll();
            }
        });
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clickInPoint(e.getRawX(), e.getRawY());
                return false;
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                tapDetector.onTouchEvent(e);
                return false;
            }
        });

        if (mHelper.isViewedFromEditor) {
            mHelper.apiSendReadData(mHelper.mEpisodeStartPageIndexPlus1);
        }

        if (getEpisode() == null) {
            mHelper.apiGetEpisode(mHelper.mEpisodeId);
        } else {
            HookEpisode.process(getEpisode());
            initUIForCurrentEpisode();
        }

        initAndShowHintIfNeeded();
    }

    private void reloadItems() {
        mItems.clear();
        for (int i = 0; i < getEpisode().pages.size(); i++) {
            mItems.add(new ItemReader(getEpisode().pages.get(i), i));
        }
        // As in the flip reader: the summary follows the last page, except in the editor preview
        // and for an episode without pages.
        if (!mHelper.isViewedFromEditor && mItems.size() > 0) {
            mItems.add(new ItemReader(ItemReader.TYPE_SUMMARY));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reader, menu);

        MenuItem menuItem = menu.findItem(R.id.action_goto_page);
        ViewGroup layMain = (ViewGroup) menuItem.getActionView();
        TextView txt = layMain.findViewById(R.id.txt_page_number);
        ItemReader item = getItemReaderForRawIndex(getCurrentRawIndex());
        if (getEpisode() != null && item != null) {
            try {
                if (item.isPage()) {
                    Page page = mHelper.pageForId(item.mPageId);
                    txt.setText(String.format("%d / %d", page.getPageNumber(), getEpisode().pages.size()));
                } else {
                    txt.setText(String.format("%d / %d", getEpisode().pages.size(), getEpisode().pages.size()));
                }
            } catch (Exception e) {
                Utils.logException(e);
                txt.setText("");
            }
        }
        layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGotoPage();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            int pageNumber = mHelper.mEpisodeStartPageIndexPlus1;
            if (!isFirstRun) {
                pageNumber = getCurrentRawIndex() + 1;
            }
            outState.putInt("episodePageKey", pageNumber);
            mHelper.saveVariables(outState);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    // ReaderBaseActivity

    @Override
    public void initUIForCurrentEpisode() {
        getEpisode().ensureTskArrays(false);
        reloadItems();
        mAdapter.notifyDataSetChanged();
        if (mHelper.getStory() == null) {
            mHelper.apiGetStoryAndReloadSummary();
        }
        if (isFirstRun && !mHelper.mDidLoadNextEpisode) {
            isFirstRun = false;
            gotoPage(Utils.betweenInt(mHelper.mEpisodeStartPageIndexPlus1 - 1, 0, Math.max(0, mItems.size() - 1)));
        }
        reloadToolbar();
        reloadNavbar();
        reloadProgress();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    didScroll();
                }
            }
        });
    }

    @Override
    public void gotoPage(int pageIndex) {
        if (pageIndex >= 0 && pageIndex < mItems.size()) {
            mLayoutManager.scrollToPositionWithOffset(pageIndex, 0);
        }
    }

    @Override
    protected int getCurrentPageIndex() {
        ItemReader item = getItemReaderForRawIndex(getCurrentRawIndex());
        return item != null ? item.mPagePosition : 0;
    }

    @Override
    public float getScale() {
        return mScale;
    }

    @Override
    public ItemReader getItemReaderForRawIndex(int i) {
        if (i >= 0 && i < mItems.size()) {
            return mItems.get(i);
        }
        return null;
    }

    /**
     * The item under the middle of the list counts as the one being read.
     */
    @Override
    public int getCurrentRawIndex() {
        if (mRecyclerView == null || mLayoutManager == null) {
            return 0;
        }
        View child = mRecyclerView.findChildViewUnder(mRecyclerView.getWidth() / 2f, mRecyclerView.getHeight() / 2f);
        int index = child != null ? mRecyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
        if (index == RecyclerView.NO_POSITION) {
            index = mLayoutManager.findFirstVisibleItemPosition();
        }
        return Math.max(index, 0);
    }

    @Override
    public void clickGotoEpisode(EpisodeHeader episodeHeader) {
        if (getEpisode() != null && episodeHeader.getId().equals(getEpisode().episodeHeader.getId())) {
            // the same episode: back to its top
            mRecyclerView.scrollToPosition(0);
        } else {
            super.clickGotoEpisode(episodeHeader);
        }
    }

    @Override
    public void reloadSummaryView() {
        int last = mItems.size() - 1;
        if (last >= 0 && mItems.get(last).isSummmary()) {
            mAdapter.notifyItemChanged(last);
        }
    }

    @Override
    public void reloadToolbar() {
        mBottomBar.reloadButtons(getEpisode(), isShowingTsukkomu);
    }

    @Override
    protected void reloadTooltip() {
        try {
            if (tooltip.isShowingBubble && tooltip.mTsukkomuId != null) {
                Tsukkomu fresh = mHelper.tsukkomuForId(tooltip.mTsukkomuId);
                if (fresh == null || renderModelForTskId(fresh.id) == null) {
                    mTsukkomuRenderer.hideTooltip(true, this);
                } else {
                    mTsukkomuRenderer.showTooltip(fresh, true, this);
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    @Override
    protected void hideTooltip() {
        mTsukkomuRenderer.hideTooltip(false, this);
    }

    /**
     * Shows the tsukkomis of the pages now on screen: all of them, or with tsukkomis switched off
     * only the one just added.
     */
    @Override
    protected void reloadTsukkomis(boolean animate, boolean wiggle) {
        Episode episode = getEpisode();
        if (episode == null || mRecyclerView == null) {
            return;
        }
        LinkedHashSet<Integer> toShow = new LinkedHashSet<>();
        for (Tsukkomu tsk : episode.allTsukkomis()) {
            boolean wanted = isShowingTsukkomu
                    || (mHelper.mLastAddedTsukkomuId > 0 && tsk.id != null && tsk.id == mHelper.mLastAddedTsukkomuId)
                    || mDragHelper.isDraggingTskId(tsk.id);
            // Only bubbles whose page is laid out on screen can be placed.
            if (wanted && tsk.id != null && renderModelForTskId(tsk.id) != null) {
                toShow.add(tsk.id);
            }
        }
        mTsukkomuRenderer.updateTsukkomis(toShow, animate, wiggle, this);
        if (tooltip.isShowingBubble && (tooltip.mTsukkomuId == null || !toShow.contains(tooltip.mTsukkomuId))) {
            mTsukkomuRenderer.hideTooltip(false, this);
        }
    }

    @Override
    public void didAddTsukkomu(Tsukkomu tsukkomu) {
        ReaderHintHelper.setShowHintInReader(false);
        hideHint(true, true);
        if (tsukkomu != null) {
            reloadTsukkomis(true, true);
            reloadToolbar();
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTsukkomuRenderer.hideTooltip(true, ReaderScrollActivity.this);
                }
            }, 150);
        }
    }

    @Override
    public void didUpdateTsukkomuViaApi(Tsukkomu tsukkomu, boolean showAlert) {
        Tsukkomu current = mHelper.tsukkomuForId(tsukkomu.getId());
        if (current != null) {
            current.posX = tsukkomu.posX;
            current.posY = tsukkomu.posY;
            current.body = tsukkomu.body;
            current.pageId = tsukkomu.pageId;
        }
        if (showAlert) {
            Utils.alertShort(getString(R.string.alert_poppin_edited), this);
        }
        reloadTsukkomis(false, false);
        reloadTooltip();
    }

    @Override
    public void didDeleteTsukkomu(Integer tsukkomuId) {
        if (tsukkomuId == null) {
            return;
        }
        TsukkomuView view = mTsukkomuRenderer.tsukkomuViewForId(tsukkomuId);
        while (view != null && view.getParent() != null) {
            mTsukkomuRenderer.removeTsukkomuView(view, true);
            view = mTsukkomuRenderer.tsukkomuViewForId(tsukkomuId);
        }
        if (tooltip.isShowingBubble && tsukkomuId.equals(tooltip.mTsukkomuId)) {
            mTsukkomuRenderer.hideTooltip(true, this);
        }
        reloadToolbar();
    }

    @Override
    public void updateOwnedTsukkomis(Episode episode) {
        episode.ensureTskArrays(false);
        boolean tooltipChanged = false;
        for (Tsukkomu tsk : getEpisode().allTsukkomis()) {
            Tsukkomu fresh = episode.tsukkomuForId(tsk.id);
            if (fresh == null) {
                continue;
            }
            if (tooltip.isShowingBubble && tsk.id != null && tsk.id.equals(tooltip.mTsukkomuId)
                    && fresh.owned != tsk.owned) {
                tooltipChanged = true;
            }
            tsk.owned = fresh.owned;
        }
        for (TsukkomuView view : mTsukkomuRenderer.arrayTsukkomiViews) {
            Tsukkomu tsk = getEpisode().tsukkomuForId(view.mTsukkomuId);
            if (tsk != null) {
                view.styleNormal(tsk.owned);
            }
        }
        if (tooltipChanged) {
            mTsukkomuRenderer.showTooltip(getEpisode().tsukkomuForId(tooltip.mTsukkomuId), false, this);
        }
    }

    // Scrolling

    private void didScroll() {
        int rawIndex = getCurrentRawIndex();
        if (getEpisode() != null && mItems.size() > 0 && rawIndex != mShownRawIndex) {
            mShownRawIndex = rawIndex;
            mHelper.didShowPage(rawIndex, 0);
            mHelper.mLastAddedTsukkomuId = 0L;
            reloadNavbar();
            reloadProgress();
        }
        reloadTsukkomis(false, false);
    }

    private void reloadProgress() {
        int pages = getEpisode() != null ? getEpisode().pages.size() : 0;
        if (pages == 0) {
            txtProgress.setText("");
            return;
        }
        ItemReader item = getItemReaderForRawIndex(getCurrentRawIndex());
        int read = (item == null || item.isSummmary()) ? pages : item.mPagePosition + 1;
        txtProgress.setText(String.format("%d%%", Math.round(100f * read / pages)));
    }

    // ReaderGesturesLayout callbacks

    public boolean shouldGestureLayoutProcessTouches() {
        return getEpisode() != null;
    }

    public boolean canStartZoom(ScaleGestureDetector detector) {
        return getEpisode() != null;
    }

    public void didStartZooming(ScaleGestureDetector detector) {
        hideTooltip();
        if (mScale <= 1f) {
            // The zoom grows around the point between the fingers.
            mRecyclerView.setPivotX(detector.getFocusX());
            mRecyclerView.setPivotY(detector.getFocusY());
        }
    }

    public void didZoom(ScaleGestureDetector detector) {
        mScale = Utils.between(mScale * detector.getScaleFactor(), 1f, MAX_SCALE);
        mRecyclerView.setScaleX(mScale);
        mRecyclerView.setScaleY(mScale);
        reloadTsukkomis(false, false);
    }

    public void didEndZooming(ScaleGestureDetector detector) {
        if (mScale < 1.05f) {
            mScale = 1f;
            mRecyclerView.setScaleX(1f);
            mRecyclerView.setScaleY(1f);
        }
        reloadTsukkomis(false, false);
    }

    /**
     * A long-press on a bubble picks it up for dragging (true); elsewhere on a page it starts
     * adding a tsukkomu at that point (false).
     */
    public boolean onLongPress(MotionEvent e) {
        TsukkomuView selected = mTsukkomuRenderer.tsukkomuViewForRawCoords(e.getRawX(), e.getRawY());
        if (selected != null) {
            mDragHelper.startDrag(selected.mTsukkomuId, e.getRawX(), e.getRawY(), this);
            mTsukkomuRenderer.hideTooltip(false, this);
            reloadTsukkomis(false, false);
            return mDragHelper.mTskDraggedId != null;
        }
        TsukkomuPosition position = pageIdAndCoordsForRawXY(e.getRawX(), e.getRawY());
        if (position != null) {
            clickAddTsukkomu(position.coords, (int) position.pageId);
        }
        return false;
    }

    public void didDragTsukkomu(float[] rawXY) {
        if (mDragHelper.mTskDraggedId != null) {
            mDragHelper.mPointDragCurrent = rawXY;
            float[] center = mDragHelper.updatedCenterInRawXY();
            TsukkomuPosition position = pageIdAndCoordsForRawXY(center[0], center[1]);
            // Off the pages the bubble stays at its last valid spot.
            if (position != null) {
                getTskPositionOverrides().put(mDragHelper.mTskDraggedId, position);
                reloadTsukkomis(false, false);
            }
        }
    }

    public void didFinishDraggingTsukkomu(float[] rawXY) {
        didDragTsukkomu(rawXY);
        if (mDragHelper.mTskDraggedId != null) {
            TsukkomuPosition position = getTskPositionOverrides().get(mDragHelper.mTskDraggedId);
            if (position != null) {
                didMoveTsukkomu(mDragHelper.mTskDraggedId, position);
            }
        }
        mDragHelper.clearDragState();
        reloadTsukkomis(false, false);
    }

    private void clickInPoint(float rawX, float rawY) {
        TsukkomuView tapped = mTsukkomuRenderer.tsukkomuViewForRawCoords(rawX, rawY);
        if (tapped == null) {
            mTsukkomuRenderer.hideTooltip(true, this);
        } else if (tooltip.isShowingTooltipForTsukkomu(tapped.mTsukkomuId, this)) {
            mTsukkomuRenderer.hideTooltip(true, this);
        } else {
            Tsukkomu tsk = getTsukkomuForId(tapped.mTsukkomuId);
            if (tsk != null) {
                mTsukkomuRenderer.showTooltip(tsk, true, this);
            }
        }
    }

    // Page geometry

    private ImageView imageForPageId(long pageId) {
        for (int i = 0; i < mItems.size(); i++) {
            ItemReader item = mItems.get(i);
            if (item.isPage() && item.mPageId != null && item.mPageId == pageId) {
                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof HolderPage && holder.itemView.getWidth() > 0) {
                    return ((HolderPage) holder).imgPage;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * The page under a screen point and the point normalised to that page (0..1 each way), or null
     * outside the pages on screen.
     */
    private TsukkomuPosition pageIdAndCoordsForRawXY(float rawX, float rawY) {
        int[] loc = new int[2];
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (!(holder instanceof HolderPage) || ((HolderPage) holder).mItem == null) {
                continue;
            }
            ImageView img = ((HolderPage) holder).imgPage;
            float width = img.getWidth() * mScale;
            float height = img.getHeight() * mScale;
            if (width <= 0 || height <= 0) {
                continue;
            }
            img.getLocationOnScreen(loc);
            float[] normalized = new float[]{(rawX - loc[0]) / width, (rawY - loc[1]) / height};
            if (TsukkomuRequestPost.areCoordsValid(normalized)) {
                return new TsukkomuPosition(normalized[0], normalized[1], ((HolderPage) holder).mItem.mPageId);
            }
        }
        return null;
    }

    // TsukkomuSource

    @Override
    public TsukkomuRenderModel renderModelForTskId(Integer tskId) {
        Tsukkomu tsk = getEpisode() != null ? getTsukkomuForId(tskId) : null;
        if (tsk == null) {
            return null;
        }
        TsukkomuPosition position = realPageIdAndXYForTsk(tsk);
        ImageView img = imageForPageId(position.pageId);
        if (img == null) {
            return null;
        }
        int[] loc = new int[2];
        img.getLocationOnScreen(loc);
        TsukkomuRenderModel model = new TsukkomuRenderModel();
        model.mTsk = tsk;
        model.isDragged = mDragHelper.isDraggingTskId(tskId);
        model.centerXOnScreen = loc[0] + position.coords[0] * img.getWidth() * mScale;
        model.centerYOnScreen = loc[1] + position.coords[1] * img.getHeight() * mScale;
        return model;
    }

    @Override
    public ViewGroup parentForTsukkomis() {
        return layTsukkomis;
    }

    @Override
    public ViewGroup getTooltipParent() {
        return layToolipWrapper;
    }

    @Override
    public TooltipLayout getTooltip() {
        return tooltip;
    }

    // Adapter

    class HolderPage extends RecyclerView.ViewHolder {
        final ImageView imgPage;
        ItemReader mItem;

        HolderPage(View itemView) {
            super(itemView);
            imgPage = itemView.findViewById(R.id.img_page);
        }
    }

    class HolderSummary extends RecyclerView.ViewHolder {
        final HolderForSummaryInFlip summary;

        HolderSummary(View itemView) {
            super(itemView);
            summary = new HolderForSummaryInFlip(itemView);
        }
    }

    class ScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).mType;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == ItemReader.TYPE_PAGE) {
                return new HolderPage(inflater.inflate(R.layout.row_reader_scroll, parent, false));
            }
            return new HolderSummary(inflater.inflate(R.layout.row_reader_summary_in_scroll, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemReader item = mItems.get(position);
            if (holder instanceof HolderSummary) {
                ((HolderSummary) holder).summary.reloadData(ReaderScrollActivity.this);
                return;
            }
            HolderPage pageHolder = (HolderPage) holder;
            pageHolder.mItem = item;
            final Page page = mHelper.pageForId(item.mPageId);

            // With known dimensions the page takes its final height at once, so the list does not
            // jump and bubbles can be placed before the image arrives.
            ViewGroup.LayoutParams lp = pageHolder.imgPage.getLayoutParams();
            if (page.image_dimensions != null && page.image_dimensions.width > 0) {
                int width = Utils.getScreenWidth(ReaderScrollActivity.this);
                lp.height = Math.round((float) width * page.image_dimensions.height / page.image_dimensions.width);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            pageHolder.imgPage.setLayoutParams(lp);

            final int pageId = item.mPageId;
            final Benchmark benchmark = new Benchmark();
            benchmark.start();
            final long reqId = App.get().startHttpRequestBenchmark();
            Picasso.with(ReaderScrollActivity.this)
                    .load(page.getReaderOrMainImageUrl())
                    .priority(Picasso.Priority.HIGH)
                    .into(pageHolder.imgPage, new Callback() {
                        @Override
                        public void onSuccess() {
                            App.get().stopHttpRequestBenchmark(reqId);
                            benchmark.stop();
                            Stats.logPageLoaded(pageId, benchmark.getTimeAtStepInMs(20), mFirebaseAnals);
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        reloadTsukkomis(false, false);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            App.get().stopHttpRequestBenchmark(reqId);
                        }
                    });

            // Prefetches the next two pages.
            for (int i = position + 1; i <= position + 2 && i < mItems.size(); i++) {
                if (mItems.get(i).isPage()) {
                    Picasso.with(ReaderScrollActivity.this)
                            .load(mHelper.pageForId(mItems.get(i).mPageId).getReaderOrMainImageUrl()).fetch();
                }
            }
        }
    }
}
