// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// this library calls, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * loadAd answers at once: an empty ad unit id fails through the AdListener with error code 1 (an
 * invalid request); any other delivers an ad whose texts are made from the id, with a plain green
 * icon.
 */
public class AdLoader {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onLoaded = builder.onLoaded;
        adListener = builder.adListener;
    }

    /**
     * Ignores the request and calls back before returning, unlike the SDK, where loading is
     * asynchronous.
     */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId + " headline", adUnitId + " body",
                adUnitId + " action", new UnifiedNativeAd.Image(new ColorDrawable(Color.GREEN))));
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
