/*
 * Renders static native ads into an inflated layout and wires their clicks so that a URL filter
 * can choose how each click is handled. createAdView inflates the binder's layout. renderAdView
 * then looks up or builds a view holder for that view, fills in text, images and the privacy icon,
 * attaches click listeners, and makes the root visible. Every listener goes through clickedAd,
 * which asks mFilter whether the ad handles the click itself or only has it reported. mFilter is a
 * public field set from outside and is read at click time, so it has to be set before a click
 * arrives.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.common.Preconditions;
import com.popcomics.R;

import java.util.WeakHashMap;

import pl.belsazo.popcomics.utils.LinkHelper;

public class HouseAdRenderer implements MoPubAdRenderer<StaticNativeAd> {
    private final ViewBinder mViewBinder;
    /**
     * Caches one view holder per inflated view, so rendering again into a recycled view skips the
     * findViewById lookups. The weak keys let an entry drop once its view is garbage collected.
     */
    private final WeakHashMap<View, StaticNativeViewHolder> mViewHolderMap;
    /**
     * Decides for each click whether the ad handles it. Being non-null also lets
     * setupClickListenersRecursive pass listeners down to child views for house ads.
     */
    public UriFilterInterface mFilter;

    public HouseAdRenderer(final ViewBinder viewBinder) {
        mViewBinder = viewBinder;
        mViewHolderMap = new WeakHashMap<View, StaticNativeViewHolder>();
    }

    @Override
    public View createAdView(final Context context, final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(mViewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(final View view, final StaticNativeAd nativeAd) {
        // A reused view keeps the holder from its first render, so the binder's ids are resolved
        // only once per view.
        StaticNativeViewHolder staticNativeViewHolder = mViewHolderMap.get(view);
        if (staticNativeViewHolder == null) {
            staticNativeViewHolder = StaticNativeViewHolder.fromViewBinder(view, mViewBinder);
            mViewHolderMap.put(view, staticNativeViewHolder);
        }

        update(staticNativeViewHolder, nativeAd);
        NativeRendererHelper.updateExtras(staticNativeViewHolder.mainView,
                mViewBinder.extras, nativeAd.getExtras());
        setViewVisibility(staticNativeViewHolder, View.VISIBLE);
    }

    @Override
    public boolean supports(final BaseNativeAd nativeAd) {
        Preconditions.checkNotNull(nativeAd);
        return nativeAd instanceof StaticNativeAd;
    }

    private void update(final StaticNativeViewHolder staticNativeViewHolder, final StaticNativeAd nativeAd) {
        NativeRendererHelper.addTextView(staticNativeViewHolder.titleView, nativeAd.getTitle());
        NativeRendererHelper.addTextView(staticNativeViewHolder.textView, nativeAd.getText());
        NativeRendererHelper.addTextView(staticNativeViewHolder.callToActionView, nativeAd.getCallToAction());

        NativeImageHelper.loadImageView(nativeAd.getMainImageUrl(), staticNativeViewHolder.mainImageView);

        NativeImageHelper.loadImageView(nativeAd.getIconImageUrl(), staticNativeViewHolder.iconImageView);

        NativeRendererHelper.addPrivacyInformationIcon(staticNativeViewHolder.privacyInformationIconImageView,
                nativeAd.getPrivacyInformationIconImageUrl(), nativeAd.getPrivacyInformationIconClickThroughUrl());

        // Listeners start at the root. The extra call covers the R.id.lay_reader_ad container and
        // does nothing when the layout lacks it, because setSmartClickListener ignores null.
        setupClickListenersRecursive(staticNativeViewHolder.mainView, staticNativeViewHolder, nativeAd);
        setSmartClickListener(staticNativeViewHolder.mainView.findViewById(R.id.lay_reader_ad), nativeAd);
    }

    /**
     * Sets a listener on the current view but skips the privacy icon, so the icon keeps its own
     * click behaviour. It descends into children only when a filter exists, the click destination
     * is a house ad and the view is a ViewGroup; otherwise only the starting view gets a listener.
     * For a house ad whose root holds a title and an image, all three views get the same listener.
     */
    private void setupClickListenersRecursive(final Object currentObject, final StaticNativeViewHolder staticNativeViewHolder, final StaticNativeAd nativeAd) {
        if (staticNativeViewHolder.privacyInformationIconImageView != currentObject) {
            setSmartClickListener((View) currentObject, nativeAd);
        }

        if (mFilter == null || !LinkHelper.isHouseAd(nativeAd.getClickDestinationUrl()) || !(currentObject instanceof ViewGroup)) {
            return;
        }

        for (int i = 0; i < ((ViewGroup) currentObject).getChildCount(); i++) {
            setupClickListenersRecursive(((ViewGroup) currentObject).getChildAt(i), staticNativeViewHolder, nativeAd);
        }
    }

    private void setSmartClickListener(View view, StaticNativeAd nativeAd) {
        if (view == null) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedAd(v, nativeAd);
            }
        });
    }

    /**
     * When the filter returns true, the ad runs its own click handling on the tapped view. When it
     * returns false, only notifyAdClicked is called and the ad does not handle the click itself.
     */
    private void clickedAd(View v, StaticNativeAd nativeAd) {
        if (mFilter.didClickUrlString(nativeAd.getClickDestinationUrl())) {
            nativeAd.handleClick(v);
        } else {
            nativeAd.notifyAdClicked();
        }
    }

    /**
     * Skips the change when the holder has no main view.
     */
    private void setViewVisibility(final StaticNativeViewHolder staticNativeViewHolder, final int visibility) {
        if (staticNativeViewHolder.mainView != null) {
            staticNativeViewHolder.mainView.setVisibility(visibility);
        }
    }
}
