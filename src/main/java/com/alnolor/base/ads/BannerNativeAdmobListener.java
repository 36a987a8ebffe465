/*
 * Handles an AdMob load failure for a BannerNative: when AdMob was the configured network it falls
 * back to Facebook, otherwise AdMob was itself the fallback and the failure goes to the view's
 * listener, if any.
 */
package com.alnolor.base.ads;

import com.google.android.gms.ads.AdListener;
import com.alnolor.base.utils.Log;

class BannerNativeAdmobListener extends AdListener {
    final BannerNative bannerNative;

    BannerNativeAdmobListener(BannerNative bannerNative) {
        this.bannerNative = bannerNative;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("onAdFailedToLoad native admob: " + errorCode);
        if (bannerNative.baseApplication.getBaseConfig().getAds_network_new().getBanner().equals("admob")) {
            bannerNative.loadFacebook();
        } else {
            if (bannerNative.bannerNativeListener != null) {
                bannerNative.bannerNativeListener.onAdFailed();
            }
        }
    }
}
