/*
 * Receives a loaded AdMob unified native ad and keeps it on the BannerNative. It inflates the
 * AdMob banner layout without attaching it, fills it through populateUnifiedNativeAdView and shows
 * it with showAd, which replaces any earlier ad.
 */
package com.alnolor.base.ads;

import android.view.LayoutInflater;

import com.alnolor.base.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class BannerNativeUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final BannerNative bannerNative;

    BannerNativeUnifiedAdListener(BannerNative bannerNative) {
        this.bannerNative = bannerNative;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        bannerNative.nativeAd = unifiedNativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(bannerNative.getContext())
                .inflate(R.layout.banner_native_admob, bannerNative, false);
        // Filling comes before showAd so the view is complete when it is attached.
        bannerNative.populateUnifiedNativeAdView(unifiedNativeAd, adView);
        bannerNative.showAd(adView);
    }
}
