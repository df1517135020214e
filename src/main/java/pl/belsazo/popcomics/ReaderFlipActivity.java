/*
 * Shows one episode as a flip-book reader in which each flip position is a comic page, the
 * trailing summary view or, when ads are on, an ad slot. onCreate loads state through
 * ReaderHelper, picks a vertical or horizontal layout and wires the FlipView callbacks. Once an
 * episode is present, initUIForCurrentEpisode builds mItems and attaches FlipAdapter either
 * directly or wrapped in MoPubAdAdapterPager. Raw flip positions count ad slots while item indexes
 * do not, so getItemReaderForRawIndex, gotoPage and onSaveInstanceState convert between them
 * through mAdapterAds whenever it is non-null. Tsukkomu and toolbar updates reach only the holders
 * tagged on the FlipView's current, next and previous page views.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.mopub.nativeads.HouseAdRenderer;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.UriFilterInterface;
import com.mopub.nativeads.ViewBinder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import pl.belsazo.popcomics.flipview.FlipView;
import pl.belsazo.popcomics.flipview.OverFlipMode;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Page;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.TsukkomuView;
import pl.belsazo.popcomics.utils.Benchmark;
import pl.belsazo.popcomics.utils.HookEpisode;
import pl.belsazo.popcomics.utils.LinkHelper;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.ReaderHintHelper;
import pl.belsazo.popcomics.utils.Utils;

public class ReaderFlipActivity extends ReaderBaseActivity
        implements FlipView.OnFlipListener, FlipView.OnOverFlipListener
        , FlipView.OnFlipViewReady, UriFilterInterface
{

	/**
	 * Incremented on each shown page and once per initUIForCurrentEpisode call; when it reaches 4,
	 * checkAndDisplayHint hides the hint.
	 */
	private int numberOfFlips = 0;
	@BindView(R.id.flip_view)
	FlipView mFlipView;
	FlipAdapter mAdapter;
	
	/**
	 * Item index order is episode page order plus, outside the editor, one trailing extra item;
	 * FlipAdapter reads this list directly, so its count and positions change whenever reloadItems
	 * runs.
	 */
	private ArrayList<ItemReader> mItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before anything else because initUIForCurrentEpisode can run later in this same
		// onCreate and calls reloadItems on it.
		mItems = new ArrayList<>();
		this.isShowingTsukkomu = true;
		ReaderHintHelper.didOpenReader();

		this.mHelper = new ReaderHelper(this);
		mHelper.loadVariables(savedInstanceState, getIntent());

		// A vertical reader sets up swipe-back on a_reader and then uses that layout; a horizontal
		// reader uses a_reader_horizontal.
		if (this.mHelper.isVertical()) {
			setupSwipeBack(R.layout.a_reader);
		}
		this.setupOrientationAndStyles();
		
		if (this.mHelper.isVertical()) {
			this.setContentView(R.layout.a_reader);
		} else {
			this.setContentView(R.layout.a_reader_horizontal);
		}

		// Binding must follow setContentView so that mFlipView is found in the inflated layout;
		// the listener calls below would otherwise hit null.
		ButterKnife.bind(this);

		setupCommonViews();
		if (this.mHelper.isViewedFromEditor) {
			this.mToolbar.setBackgroundColor(this.getResources().getColor(R.color.primaryBlue));
		}
		// Ready leads to didFlipViewStarted, a settled flip leads to didShowPage, and over-flip
		// leads to onOverFlip, which does nothing.
		this.mFlipView.setOnFlipViewReady(this);
		this.mFlipView.setOnFlipListener(this);
		this.mFlipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
		this.mFlipView.setOnOverFlipListener(this);

		this.mFlipView.clearAnimation();
		
		// The adapter is only created here; initUIForCurrentEpisode attaches it, either bare or
		// inside the ad adapter.
		mAdapter = new FlipAdapter(this);
		
		if (this.mHelper.isViewedFromEditor) {
			this.mHelper.apiSendReadData(mHelper.mEpisodeStartPageIndexPlus1);
		}
		
		// With no episode yet, it is requested by id and the UI build is skipped here; otherwise
		// the episode goes through HookEpisode.process before the items are built.
		if (this.getEpisode() == null) {
			this.mHelper.apiGetEpisode(this.mHelper.mEpisodeId);
		} else {
			HookEpisode.process(this.getEpisode());
			this.initUIForCurrentEpisode();
		}

		this.initAndShowHintIfNeeded();		
	}

	/**
	 * Example: an episode with 5 pages gives items 0 to 4 with page positions 0 to 4, plus the
	 * extra ItemReader(1) at index 5, for 6 items in all; from the editor it gives 5. An episode
	 * with no pages gives no items, not even the extra one.
	 */
	private void reloadItems() {
		this.mItems.clear();
		for (int i = 0; i < this.getEpisode().pages.size(); i++) {
			ItemReader itemReader = new ItemReader(this.getEpisode().pages.get(i), i);	
			this.mItems.add(itemReader);
		}
		if (!this.mHelper.isViewedFromEditor) {
			if (this.mItems.size() > 0) {
				ItemReader item = new ItemReader(1);
				this.mItems.add(item);
			}
		}

		Utils.log("Items count %d", this.mItems.size());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The counter shows the page's own getPageNumber over the item count less the trailing
		// extra item. Example: 6 items outside the editor on a page numbered 3 gives "3 / 5". On
		// an ad slot the item is null and the text keeps its inflated value, and any failure while
		// formatting leaves it empty.
		this.getMenuInflater().inflate(R.menu.menu_reader, menu);

		MenuItem menuItem = menu.findItem(R.id.action_goto_page);
		ViewGroup layMain = (ViewGroup) menuItem.getActionView();
		TextView txt = (TextView) layMain.findViewById(R.id.txt_page_number);
		ItemReader item = this.getItemReaderForRawIndex(this.getCurrentRawIndex());
		if (this.getEpisode() != null && item != null) {
			int numberOfTotalPages = this.mItems.size();
			if (!this.mHelper.isViewedFromEditor) {
				numberOfTotalPages --;
			}
			String str;
			try {
				Page page = this.mHelper.pageForId(item.mPageId);
				int currentPageNumber = page.getPageNumber();
				str = String.format("%d / %d", currentPageNumber, numberOfTotalPages);
			} catch (Exception e) {
				Utils.logException(e);
				str = "";
			} 
			txt.setText(str);	
		}
		
		// Tapping the counter opens page selection through clickGotoPage.
		layMain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ReaderFlipActivity.this.clickGotoPage();
			}
		});

		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad adapter is destroyed and dropped so that later calls see it as absent.
		if (this.mAdapterAds != null) {
			this.mAdapterAds.destroy();
			this.mAdapterAds = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		int pageNumber = this.mHelper.mEpisodeStartPageIndexPlus1;
		try {

			if (!this.isFirstRun) {
				pageNumber = this.getCurrentRawIndex();
				if (this.mAdapterAds != null) {
					while (this.mAdapterAds.isAd(pageNumber)) {
						pageNumber++;
					}
					pageNumber = 1 + this.mAdapterAds.getOriginalPosition(pageNumber);
				} else {
					pageNumber++;
				}
			}
			outState.putInt("episodePageKey", pageNumber);
			
			this.mHelper.saveVariables(outState);	
		} catch (Exception e) {
			Utils.logException(e);
		}	
	}


	/**
	 * Null when ads are not shown or when the FlipView rejected it in setupAds; every raw-to-item
	 * conversion branches on this.
	 */
	MoPubAdAdapterPager mAdapterAds;

	@Override
	public void didAddTsukkomu(Tsukkomu tsukkomu) {
		ReaderHintHelper.setShowHintInReader(false);
		this.hideHint(true, true);
		if (tsukkomu != null) {
			final HolderForPageInFlip holder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
			if (holder != null) {
				Handler handler = new Handler();
				this.reloadTsukkomisForHolder(holder, true, true);
				this.reloadToolbarForHolder(holder);
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						try {
							holder.hideTooltip(true);
						} catch (Exception e) {
							// ignore
						}
					}
				}, 150);
			}			
		}
	}

	@Override
	protected void hideTooltip() {
		HolderForPageInFlip holder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
		HolderForPageInFlip holderNext = this.getHolderForFlipPage(this.mFlipView.mNextPage);
		HolderForPageInFlip holderPrevious = this.getHolderForFlipPage(this.mFlipView.mPreviousPage);
		
		if (holder != null) {
			holder.hideTooltip(false);
		}
		if (holderNext != null) {
			holderNext.hideTooltip(false);
		}
		if (holderPrevious != null) {
			holderPrevious.hideTooltip(false);
		}
	}

	@Override
	public float getScale() {
		HolderForPageInFlip holder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
		if (holder != null && holder.imgMain != null) {
			return holder.imgMain.getScale();
		}
		return 1f;
	}

	@Override
	public void didFlipViewStarted() {
		int pageForReaderStart = Utils.betweenInt(
				this.mHelper.mEpisodeStartPageIndexPlus1 - 1, 
				0, 
				this.getEpisode().pages.size());
		
		if (this.isFirstRun && !this.mHelper.mDidLoadNextEpisode) {
			int rawStart = pageForReaderStart;
			if (this.mAdapterAds != null) {
				try {
					rawStart = this.mAdapterAds.getAdjustedPosition(pageForReaderStart);
				} catch (Exception e) {
					Utils.logException(e);
				}
			}
			
			try {
				ItemReader item = this.mAdapter.getItem(pageForReaderStart);
				ItemReader item0 = this.mAdapter.getItem(0);
				Utils.log("iiii, initially flipping to page %d, desired page number %d, origPageNumber %d, item0 = %d"
						, rawStart, item.mPagePosition, this.mHelper.mEpisodeStartPageIndexPlus1, item0.mPagePosition);
				// gotoPage adjusts for ads with getAdjustedPosition, so the episode index is
				// passed here.
				this.gotoPage(pageForReaderStart);
				this.isFirstRun = false;	
				
				
			} catch (Exception e) {
				Utils.logException(e);
			}
		}
	}


	
	@Override
	public void didShowPage(FlipView v, int page, long posX) {
		this.mHelper.didShowPage(page, posX);
		this.mHelper.mLastAddedTsukkomuId = 0L;

		ItemReader item = this.getItemReaderForRawIndex(page);
		this.loadAdForVisiblePage(item);

		this.reloadNavbar();
		this.hideTooltip();
		this.numberOfFlips++;
		Utils.log("number Of flips %d", this.numberOfFlips);

		this.checkAndDisplayHint(page);
	}

	@Override
	public int getCurrentPageIndex() {
		int index = 0;
		ItemReader item = this.getItemReaderForRawIndex(this.getCurrentRawIndex());
		if (item != null) {
			index = item.mPagePosition;
		}
		return index;
	}	


	@Override
	public void clickToggleTsukkomu() {
		super.clickToggleTsukkomu();
		try {
			// After the base toggle, the FlipView recycler's scrapped views are invalidated; a
			// failure is only logged.
			this.mFlipView.mRecycler.invalidateScraps();
		} catch (Exception e) {
			Utils.logException(e);
		}
	}

	@Override
	public int getCurrentRawIndex() {
		return this.mFlipView.getCurrentPage();
	}

	@Override
	public CallbackManager getFbCallbackManager() {
		return this.mFbCallbackManager;
	}

	/**
	 * Returns the page holder stored as the view tag, or null for empty slots, views without a tag
	 * and views whose tag is another type, such as ad or summary views.
	 */
	private HolderForPageInFlip getHolderForFlipPage(FlipView.Page p) {
		HolderForPageInFlip holder = null;

		if (p != null && p.aView != null && p.aView.getTag() != null) {
			try {
				if (p.aView.getTag() instanceof HolderForPageInFlip) {
					holder = (HolderForPageInFlip) p.aView.getTag();	
				}
			} catch (Exception e) {
				Utils.logException(e);
			}	
		}
		return holder;
	}

	@Override
	public ItemReader getItemReaderForRawIndex(int page) {
		ItemReader currentItem = null; 

		int index = page;
		if (this.mAdapterAds != null) {
			if (!this.mAdapterAds.isAd(index)) {
				index = this.mAdapterAds.getOriginalPosition(index);	
			} else {
				index = -1;
			}	
		}
		
		if (index >= 0 && index < this.mItems.size()) {
			currentItem = this.mItems.get(index);
		}
		
		
		
		return currentItem;
	}

	@Override
	public void gotoPage(int pageIndex) {
		if (pageIndex >= 0) {
			int newIndex = pageIndex;			
			if (this.mAdapterAds != null) {
				newIndex = this.mAdapterAds.getAdjustedPosition(pageIndex);
			}
			this.mFlipView.flipTo(newIndex);
		}
	}	

	@Override
	public void clickGotoEpisode(EpisodeHeader episodeHeader) {
		if (episodeHeader.getId().equals(this.getEpisode().episodeHeader.getId())) {
			// if we are at the same episode as now - just go to start/top
			try {
				if (this.mAdapter.getCount() > 10) {
					this.mFlipView.flipTo(0);
				} else {
					this.mFlipView.smoothFlipTo(0);	
				}
				
			} catch (Exception e) {
				Utils.logException(e);
			}
		} else {
			super.clickGotoEpisode(episodeHeader);
		}
	}	

	@Override
	public void initUIForCurrentEpisode() {
		this.getEpisode().ensureTskArrays(false);
		this.reloadItems();
		if (this.shouldShowAds()) {
			this.setupAds();
		} else {
			this.mFlipView.setAdapter(this.mAdapter);
		}		
		if (this.mHelper.getStory() == null) {
			this.mHelper.apiGetStoryAndReloadSummary();
		}
		if (!this.mHelper.mDidLoadNextEpisode) {
			if (this.mHelper.mEpisodeStartPageIndexPlus1 == 1) {
				if (!this.didPeekStartPage) {
					this.didPeekStartPage = true;
					ReaderFlipActivity main = this;
					this.mFlipView.postDelayed(new Runnable() {
						public void run() {
							try {
								if (!main.isFinishing()) {
									main.mFlipView.peekNext(true);	
								}
							} catch (Exception e) {
								Utils.logException(e);
							}
							
						}
					}, 800);
				}		
			}
		}
		this.numberOfFlips++;

		this.checkAndDisplayHint(this.getCurrentRawIndex());
		this.reloadNavbar();
	}

	/**
	 * Passes the item's page position to the ad adapter so it can load ads for that page; nothing
	 * happens without ads or an item.
	 */
	private void loadAdForVisiblePage(ItemReader item) {
		
		if (this.mAdapterAds != null) {
			if (item != null && this.mAdapterAds != null) {
				this.mAdapterAds.loadAdsForVisiblePage(item.mPagePosition);	
			}	
		}
	}

	private HolderForPageInFlip getCurrentHolder() {
		return this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
	}

	@Override
	public void reloadToolbar() {
		HolderForPageInFlip holder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
		HolderForPageInFlip holderNext = this.getHolderForFlipPage(this.mFlipView.mNextPage);
		HolderForPageInFlip holderPrevious = this.getHolderForFlipPage(this.mFlipView.mPreviousPage);
		if (holder != null) {
			this.reloadToolbarForHolder(holder);
		}
		if (holderNext != null && (holder == null || (holderNext == null || holder.mItem.mPagePosition != holderNext.mItem.mPagePosition))) {
			this.reloadToolbarForHolder(holderNext);			
		}
		if (holderPrevious != null && (holder == null || (holderPrevious == null || holder.mItem.mPagePosition != holderPrevious.mItem.mPagePosition))) {
			this.reloadToolbarForHolder(holderPrevious);			
		}
	}
	/**
	 * A failure in one toolbar is logged so that the other holders still get refreshed.
	 */
	private void reloadToolbarForHolder(HolderForPageInFlip holder) {
		if (holder != null) {
			try {
				holder.layToolbar.reloadButtons(this.getEpisode(), this.isShowingTsukkomu);
			} catch (Exception e) {
				Utils.logException(e);
			}
		}
	}

	@Override
	public void reloadSummaryView() {
		// Delegates to the adapter, which refreshes the last summary view it returned.
		this.mAdapter.reloadSummaryView();
	}


	/**
	 * Only items of type 0, which are comic pages, carry tsukkomis; summary and other items are
	 * skipped.
	 */
	private void reloadTsukkomisForHolder(HolderForPageInFlip currentHolder, boolean hideOthers, boolean animateAppearance) {
		if (currentHolder != null && currentHolder.mItem != null && currentHolder.mItem.mType == 0) {
			currentHolder.reloadTsukkomis(hideOthers, animateAppearance);
		}		
	}	

	@Override
	public void reloadTsukkomis(boolean hideOthers, boolean animateAppearance) {
		Utils.log("RELOAD page current");
		HolderForPageInFlip holder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
		HolderForPageInFlip holderNext = this.getHolderForFlipPage(this.mFlipView.mNextPage);
		HolderForPageInFlip holderPrevious = this.getHolderForFlipPage(this.mFlipView.mPreviousPage);
		
		this.reloadTsukkomisForHolder(holder, hideOthers, animateAppearance);
		if (holderPrevious != null && (holder == null || holder.mItem.mPagePosition != holderPrevious.mItem.mPagePosition)) {
			this.reloadTsukkomisForHolder(holderPrevious, hideOthers, animateAppearance);			
		}
		if (holderNext != null && (holder == null || holder.mItem.mPagePosition != holderNext.mItem.mPagePosition)) {
			this.reloadTsukkomisForHolder(holderNext, hideOthers, animateAppearance);
		}
	}

	/**
	 * Both orientations bind the same view ids and differ only in row layout. The listener
	 * forwards loaded and removed ad indexes to the helper, passing the ad adapter's item for
	 * loaded ones. houseRenderer.mFilter is this activity, which makes didClickUrlString available
	 * to the renderer. If the FlipView throws IllegalArgumentException for the ad adapter, the
	 * plain adapter is attached instead, mAdapterAds becomes null and no ads are requested. The
	 * listener and the ad load come only after the adapter is accepted.
	 */
	private void setupAds() {
		ViewBinder viewBinder = null;
		
		if (this.mHelper.isVertical()) {
			viewBinder = new ViewBinder.Builder(R.layout.row_reader_ad)
            		.mainImageId(R.id.img_native_ad_main)
            		.iconImageId(R.id.img_native_ad_icon)
            		.textId(R.id.txt_native_ad_desc)
            		.titleId(R.id.txt_native_ad_main)
            		.callToActionId(R.id.btn_native_ad_action)
            		.privacyInformationIconImageId(R.id.img_privacy)
            		.build();	
		} else {
			viewBinder = new ViewBinder.Builder(R.layout.row_reader_ad_horizontal)
            		.mainImageId(R.id.img_native_ad_main)
            		.iconImageId(R.id.img_native_ad_icon)
            		.textId(R.id.txt_native_ad_desc)
            		.titleId(R.id.txt_native_ad_main)
            		.callToActionId(R.id.btn_native_ad_action)
            		.privacyInformationIconImageId(R.id.img_privacy)
            		.build();		
		}
		MoPubNativeAdLoadedListener mAdLoadedListener = new MoPubNativeAdLoadedListener() {

			@Override
			public void onAdLoaded(int index) {
				ReaderFlipActivity.this.mHelper.didLoadAd(index, ReaderFlipActivity.this.mAdapterAds.getItem(index));
			}

			@Override
			public void onAdRemoved(int index) {
				Utils.log("removing ad %d", index);
				ReaderFlipActivity.this.mHelper.didRemoveAd(index);
			}
		};


		MoPubNativeAdPositioning.MoPubServerPositioning adPositioning = MoPubNativeAdPositioning.serverPositioning();
				
		HouseAdRenderer houseRenderer = new HouseAdRenderer(viewBinder);
		houseRenderer.mFilter = this;

		this.mAdapterAds = new MoPubAdAdapterPager(this, this.mAdapter, adPositioning);
		this.mAdapterAds.registerAdRenderer(houseRenderer);

		try {
			this.mFlipView.setAdapter(this.mAdapterAds);
		} catch (IllegalArgumentException iae) {
			Utils.log("something went wrong here");
			this.mFlipView.setAdapter(this.mAdapter);
			this.mAdapterAds = null;
			return;
		}
		
		this.mAdapterAds.setAdLoadedListener(mAdLoadedListener);
		
		App.get().enableMopubLogging();
		this.mAdapterAds.loadAds("YOUR_MOPUB_AD_UNIT_ID");
	}

	@Override
	public void onOverFlip(FlipView v, OverFlipMode m, boolean overFlippingPrevious, float x, float y) {
	}

	@Override
	public void updateOwnedTsukkomis(Episode episode) {
		HolderForPageInFlip holderCurrent = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
		HolderForPageInFlip holderNext = this.getHolderForFlipPage(this.mFlipView.mNextPage);
		HolderForPageInFlip holderPrevious = this.getHolderForFlipPage(this.mFlipView.mPreviousPage);
		boolean didUpdateTooltipTskState = false;

		Tsukkomu tooltipTsukkomu = null;
		if (holderCurrent != null) {
			if (holderCurrent.tooltip.mTsukkomuId != null) {
				tooltipTsukkomu = this.mHelper.tsukkomuForId(holderCurrent.tooltip.mTsukkomuId);		
			}
		}
		
		episode.ensureTskArrays(false);

		for (Tsukkomu tsk : this.getEpisode().allTsukkomis()) {
			Tsukkomu freshlyGotten = episode.tsukkomuForId(tsk.id);
			if (freshlyGotten == null) {
				continue;
			}
			if (tooltipTsukkomu != null && tooltipTsukkomu.id != null) {
				if (tooltipTsukkomu.id.equals(tsk.id)) {
					if (freshlyGotten.owned != tsk.owned) {
						didUpdateTooltipTskState = true;
					}
				}	
			}		
			tsk.owned = freshlyGotten.owned;
		}
		
		if (didUpdateTooltipTskState) {
			holderCurrent.showTooltip(tooltipTsukkomu, false);
		}
		
		this.updateOwnedTsukkomisForHolder(holderCurrent);
		this.updateOwnedTsukkomisForHolder(holderNext);
		this.updateOwnedTsukkomisForHolder(holderPrevious);
	}

	@Override
	public void didUpdateTsukkomuViaApi(Tsukkomu tsukkomu, boolean showAlert) {
		Tsukkomu currentTsukkomu = this.mHelper.tsukkomuForId(tsukkomu.getId());
		if (currentTsukkomu != null) {
			currentTsukkomu.posX = tsukkomu.posX;
			currentTsukkomu.posY = tsukkomu.posY;
			currentTsukkomu.body = tsukkomu.body;
			currentTsukkomu.pageId = tsukkomu.pageId;
			
		}
		if (showAlert) {
			Utils.alertShort(this.getString(R.string.alert_poppin_edited), this);	
		}		
		this.reloadTooltip();
	}

	@Override
	protected void reloadTooltip() {
		try {
			HolderForPageInFlip currentHolder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
			if (currentHolder.tooltip.isShowingBubble) {
				if (currentHolder.tooltip.mTsukkomuId != null) {
					Tsukkomu freshlyGotten = this.mHelper.tsukkomuForId(currentHolder.tooltip.mTsukkomuId);
					if (freshlyGotten == null) {
						currentHolder.hideTooltip(true);
					} else {
						currentHolder.showTooltip(freshlyGotten, true);	
					}	
				}	
			}	
		} catch (Exception e) {
			Utils.logException(e);
		}	
	}

	@Override
	public void didDeleteTsukkomu(Integer tsukkomuId) {
		HolderForPageInFlip holder = this.getHolderForFlipPage(this.mFlipView.mCurrentPage);
		this.removeTsukkomuViewFromHolder(holder, tsukkomuId, true);

		holder = this.getHolderForFlipPage(this.mFlipView.mNextPage);
		this.removeTsukkomuViewFromHolder(holder, tsukkomuId, false);

		holder = this.getHolderForFlipPage(this.mFlipView.mPreviousPage);
		this.removeTsukkomuViewFromHolder(holder, tsukkomuId, false);
	}

	/**
	 * Removes views for the id repeatedly until no attached one is found, hides the tooltip if it
	 * shows that id and refreshes the toolbar buttons; a null holder or id does nothing.
	 */
	private void removeTsukkomuViewFromHolder(HolderForPageInFlip holder, Integer tskId, boolean showAnimation) {
		if (holder != null && tskId != null) {
			TsukkomuView tskView = holder.tsukkomiViewForId(tskId);
			while (tskView != null && tskView.getParent() != null) {
				holder.removeTsukkomuView(tskView, showAnimation);
				tskView = holder.tsukkomiViewForId(tskId);
			}
			if (holder.tooltip.isShowingBubble && tskId.equals(holder.tooltip.mTsukkomuId)) {
				holder.hideTooltip(showAnimation);
			}

			holder.layToolbar.reloadButtons(this.getEpisode(), isShowingTsukkomu);	
		}		
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void clickEditTsukkomu(Integer tsukkomuId) {
		this.mHelper.clickEditTsukkomu(tsukkomuId);		
	}

	@Override
	public boolean didClickUrlString(String url) {
		boolean processed = false;
		try {
			Uri uri = Uri.parse(url);
			Integer storyId = LinkHelper.getStoryIdFromUrl(uri, this);
			if (storyId != null) {
				processed = true;
				this.openStory(storyId);
			}	
		} catch (Exception e) {
			Utils.logException(e);
		}	
		return !processed;		
	}

	/**
	 * Restyles each rendered tsukkomu view by its owned flag; views whose id is not in the episode
	 * keep their style.
	 */
	private void updateOwnedTsukkomisForHolder(HolderForPageInFlip holder) {
		if (holder == null) {
			return;
		}
		for (int i = 0; i < holder.mTsukkomuRenderer.arrayTsukkomiViews.size(); i++) {
			TsukkomuView tsukkomuView = holder.mTsukkomuRenderer.arrayTsukkomiViews.get(i);
			Tsukkomu tsk = this.getEpisode().tsukkomuForId(tsukkomuView.mTsukkomuId);
			if (tsk != null) {
				tsukkomuView.styleNormal(tsk.owned);
			}
		}
	}


	/**
	 * Serves mItems to the FlipView with two view types: 0 for comic pages and 1 for any other
	 * item, rendered as the summary. Item ids are positions, declared stable.
	 */
	class FlipAdapter extends BaseAdapter {

		private final LayoutInflater inflater;
		private View mSummaryView;

		private FlipAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			ItemReader item = ReaderFlipActivity.this.mItems.get(position);
			if (item.mType == 0) {
				return 0;
			}
            return 1;
        }

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getCount() {
			return ReaderFlipActivity.this.mItems.size();
		}

		@Override
		public ItemReader getItem(int position) {
			return ReaderFlipActivity.this.mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			ItemReader item = ReaderFlipActivity.this.mItems.get(position);
            Utils.log("[LOL]getting view for coords %d", position);
			if (item.mType == 0) {
				return getViewForPage(position, null, container);
			} else {
                View v;
                if (convertView != null) {
                    v = convertView;

                } else {
                    if (ReaderFlipActivity.this.mHelper.isVertical()) {
                        v = inflater.inflate(R.layout.row_reader_summary_flip, container, false);
                    } else {
                        v = inflater.inflate(R.layout.row_reader_summary_flip_horizontal, container, false);
                    }
                    HolderForSummaryInFlip holder = new HolderForSummaryInFlip(v);
                    v.setTag(holder);
                }
                this.mSummaryView = v;
                HolderForSummaryInFlip holderSummary = ((HolderForSummaryInFlip)v.getTag());
                holderSummary.reloadData(ReaderFlipActivity.this);
                return v;
            }
		}


		/**
		 * When page dimensions are known, a grey RGB_565 bitmap of that exact size is set at once,
		 * so the image view and tsukkomu positions are laid out before the download. Example: 800
		 * by 1200 gives 1,920,000 bytes at 2 bytes per pixel. The success callback then skips
		 * repositioning, which runs there only when no dimensions were given. The HTTP request
		 * benchmark is stopped on both success and error.
		 */
		private View getViewForPage(int position, View oldView, ViewGroup container) {
			View v;
			ItemReader item = ReaderFlipActivity.this.mItems.get(position);
			final Page page = ReaderFlipActivity.this.mHelper.pageForId(item.mPageId);
			final HolderForPageInFlip holder;

			if (oldView != null) {
				v = oldView;
				holder = (HolderForPageInFlip) v.getTag();
			} else {
				if (ReaderFlipActivity.this.mHelper.isVertical()) {
					v = inflater.inflate(R.layout.row_reader, container, false);
				} else {
					v = inflater.inflate(R.layout.row_reader_horizontal, container, false);
				}
				holder = new HolderForPageInFlip(v);
				// mItem is set only on a newly built holder; a reused old view keeps the item it
				// was built with.
				holder.mItem = item;
				v.setTag(holder);

				ReaderFlipActivity.this.setupBottomToolbarListeners(holder.layToolbar);
				holder.setReaderActivity(ReaderFlipActivity.this);

				ReaderFlipActivity.this.reloadToolbarForHolder(holder);
				ReaderFlipActivity.this.reloadTsukkomisForHolder(holder, false, false);
			}

            holder.imgMain.reset();
			
			BitmapDrawable bdrawable = null;

			boolean skipReloadTsukkomus = false;
			
			if (page.image_dimensions != null) {
				holder.imgMain.setDimensions(page.image_dimensions.width, page.image_dimensions.height);
				Bitmap nBitmap = Bitmap.createBitmap(page.image_dimensions.width, page.image_dimensions.height, Bitmap.Config.RGB_565);
				nBitmap.eraseColor(getResources().getColor(R.color.grey_default));
				bdrawable = new BitmapDrawable(getResources(), nBitmap);
				holder.imgMain.setImageBitmap(nBitmap);
				holder.mTsukkomuRenderer.updatePositionsForTsukkomis(holder);
				skipReloadTsukkomus = true;
			}

			int pageId = item.mPageId;

			Benchmark benchmark = new Benchmark();
			benchmark.start();


			// reqId pairs this request's benchmark start with its stop in either callback.
			final long reqId = App.get().startHttpRequestBenchmark();

			RequestCreator s = Picasso.with(ReaderFlipActivity.this).load(page.getReaderOrMainImageUrl());
			if (bdrawable != null) {
				s.placeholder(bdrawable);
			}
			final boolean finalSkipReloadTsukkomus = skipReloadTsukkomus;
			s.priority(Picasso.Priority.HIGH)
					.into(holder.imgMain, new Callback() {

						@Override
						public void onSuccess() {

							App.get().stopHttpRequestBenchmark(reqId);

							holder.imgMain.mDidLoadFinalImage = true;

							benchmark.stop();
							long time = benchmark.getTimeAtStepInMs(20);
							Stats.logPageLoaded(pageId, time, ReaderFlipActivity.this.mFirebaseAnals);
							if (!finalSkipReloadTsukkomus) {
								holder.mTsukkomuRenderer.updatePositionsForTsukkomis(holder);
							}
						}

						@Override
						public void onError() {
							App.get().stopHttpRequestBenchmark(reqId);
						}
					});

			didStartLoadingForPage(position);
			return v;
		}

		/**
		 * Prefetches the images for this position and the next two, skipping non-page items and
		 * stopping at the end of the list. Example: position 4 of 6 items fetches item 4, skips
		 * item 5 if it is the extra item, then stops at 6.
		 */
		private void didStartLoadingForPage(int position) {
			for (int i = 0; i < 3; i++) {
				int no = i + position;
				if (no >= getCount()) {
					break;
				}
				ItemReader item = getItem(no);
				if (item.mType == 0) {
					Page page = ReaderFlipActivity.this.mHelper.pageForId(item.mPageId);
					Picasso.with(ReaderFlipActivity.this).load(page.getReaderOrMainImageUrl()).fetch();
				}
			}
		}

		/**
		 * Only the last summary view returned by getView is refreshed; a failure is logged.
		 */
		private void reloadSummaryView() {
			try {
				if (this.mSummaryView != null) {
					HolderForSummaryInFlip holder = (HolderForSummaryInFlip)this.mSummaryView.getTag();
					holder.reloadData(ReaderFlipActivity.this);	
				}
			} catch (Exception e) {
				Utils.logException(e);
			}
			
		}
	}


	/**
	 * From the fourth flip on, the hint is hidden. If the hint layout still exists, its visibility
	 * then follows the current slot: visible on a comic page, invisible on ad or summary slots.
	 */
	private void checkAndDisplayHint(int position) {
		if (this.numberOfFlips >= 4) {
			Utils.log("number Of flips %d => hiding the hint", this.numberOfFlips);
			this.hideHint(true, true);
		}
		if (layHint != null) {
			ItemReader item = this.getItemReaderForRawIndex(this.getCurrentRawIndex());
			if (item != null && item.mType == 0) {
				Utils.log("it is page, ok");
				layHint.setVisibility(View.VISIBLE);
			} else {
				Utils.log("hide, cause it is not a page");
				layHint.setVisibility(View.INVISIBLE);
			}	
		}
	}
}
