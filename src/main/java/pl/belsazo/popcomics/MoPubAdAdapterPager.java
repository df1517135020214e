package pl.belsazo.popcomics;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubStreamAdPlacer;

/**
 * The flip reader's page adapter with native ad pages placed between the pages, for FlipView.
 * Unlike MoPub's MoPubAdAdapter it does not track visible list rows (a flip view shows one page):
 * the reader asks for the ads around the page it shows through loadAdsForVisiblePage. Positions
 * are "adjusted" (pages and ads, as the flip view counts) or "original" (pages of the wrapped
 * adapter); with no ad filled both are the same.
 */
public class MoPubAdAdapterPager extends BaseAdapter {

    private final BaseAdapter mOriginalAdapter;
    private final MoPubStreamAdPlacer mStreamAdPlacer;
    private MoPubNativeAdLoadedListener mAdLoadedListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mStreamAdPlacer.setItemCount(mOriginalAdapter.getCount());
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public MoPubAdAdapterPager(Activity activity, BaseAdapter originalAdapter,
                               MoPubNativeAdPositioning.MoPubServerPositioning adPositioning) {
        mOriginalAdapter = originalAdapter;
        mStreamAdPlacer = new MoPubStreamAdPlacer(activity, adPositioning);
        mStreamAdPlacer.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
            @Override
            public void onAdLoaded(int position) {
                notifyDataSetChanged();
                if (mAdLoadedListener != null) {
                    mAdLoadedListener.onAdLoaded(position);
                }
            }

            @Override
            public void onAdRemoved(int position) {
                notifyDataSetChanged();
                if (mAdLoadedListener != null) {
                    mAdLoadedListener.onAdRemoved(position);
                }
            }
        });
        mStreamAdPlacer.setItemCount(mOriginalAdapter.getCount());
        mOriginalAdapter.registerDataSetObserver(mObserver);
    }

    public void registerAdRenderer(MoPubAdRenderer adRenderer) {
        mStreamAdPlacer.registerAdRenderer(adRenderer);
    }

    public void setAdLoadedListener(MoPubNativeAdLoadedListener listener) {
        mAdLoadedListener = listener;
    }

    public void loadAds(String adUnitId) {
        mStreamAdPlacer.loadAds(adUnitId);
    }

    /**
     * Places the ads that belong next to the page shown and the one after it, so an ad is ready
     * before the reader flips to it.
     *
     * @param pagePosition the page's original position
     */
    public void loadAdsForVisiblePage(int pagePosition) {
        int adjusted = getAdjustedPosition(pagePosition);
        mStreamAdPlacer.placeAdsInRange(adjusted, Math.min(adjusted + 2, getCount()));
    }

    public void destroy() {
        mOriginalAdapter.unregisterDataSetObserver(mObserver);
        mStreamAdPlacer.destroy();
    }

    public boolean isAd(int position) {
        return mStreamAdPlacer.isAd(position);
    }

    public int getOriginalPosition(int position) {
        return mStreamAdPlacer.getOriginalPosition(position);
    }

    public int getAdjustedPosition(int originalPosition) {
        return mStreamAdPlacer.getAdjustedPosition(originalPosition);
    }

    @Override
    public int getCount() {
        return mStreamAdPlacer.getAdjustedCount(mOriginalAdapter.getCount());
    }

    /**
     * The ad's NativeAd at an ad position, else the wrapped adapter's item.
     */
    @Override
    public Object getItem(int position) {
        Object ad = mStreamAdPlacer.getAdData(position);
        return ad != null ? ad : mOriginalAdapter.getItem(getOriginalPosition(position));
    }

    @Override
    public long getItemId(int position) {
        Object ad = mStreamAdPlacer.getAdData(position);
        return ad != null ? -System.identityHashCode(ad) : mOriginalAdapter.getItemId(getOriginalPosition(position));
    }

    @Override
    public boolean hasStableIds() {
        return mOriginalAdapter.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return mOriginalAdapter.getViewTypeCount() + mStreamAdPlacer.getAdViewTypeCount();
    }

    /**
     * Ad view types follow the wrapped adapter's types (the placer numbers them from 1).
     */
    @Override
    public int getItemViewType(int position) {
        int adType = mStreamAdPlacer.getAdViewType(position);
        if (adType != MoPubStreamAdPlacer.CONTENT_VIEW_TYPE) {
            return mOriginalAdapter.getViewTypeCount() + adType - 1;
        }
        return mOriginalAdapter.getItemViewType(getOriginalPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View adView = mStreamAdPlacer.getAdView(position, convertView, parent);
        if (adView != null) {
            return adView;
        }
        return mOriginalAdapter.getView(getOriginalPosition(position), convertView, parent);
    }
}
