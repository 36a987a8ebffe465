package com.alnolor.base.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives loaded AdMob native ads for the BannerNative passed to it.
 */
class BannerNativeUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final BannerNative bannerNative;

    BannerNativeUnifiedAdListener(BannerNative bannerNative) {
        this.bannerNative = bannerNative;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    }
}
