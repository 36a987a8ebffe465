// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// that this library calls, no network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The ad choices mark: a plain grey square of the given size.
 */
public class AdOptionsView extends View {
    /**
     * Ignores both ad arguments; the SDK's view links them to the ad's choices page.
     */
    public AdOptionsView(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setIconSizeDp(int iconSizeDp) {
        int pixels = Math.round(iconSizeDp * getResources().getDisplayMetrics().density);
        setMinimumWidth(pixels);
        setMinimumHeight(pixels);
    }

    /** This stand-in always shows a single icon. */
    public void setSingleIcon(boolean singleIcon) {
    }
}
