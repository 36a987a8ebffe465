// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// that this library calls, no network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAd answers at once: an empty placement id fails through onError; any other delivers an ad
 * whose texts are made from the placement id, with a plain blue icon.
 */
public class NativeBannerAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private String advertiserName;
    private String socialContext;
    private String callToAction;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning, unlike the SDK, whose load is asynchronous; onMediaDownloaded
     * and onLoggingImpression are never called here.
     */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError("No placement id"));
            return;
        }
        advertiserName = placementId + " advertiser";
        socialContext = placementId + " social context";
        callToAction = placementId + " action";
        listener.onAdLoaded(this);
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    /**
     * Shows the icon and sends clicks on the given views to onAdClicked.
     */
    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        adIconView.setImageDrawable(new ColorDrawable(Color.BLUE));
        for (View clickableView : clickableViews) {
            clickableView.setOnClickListener(v -> listener.onAdClicked(this));
            registeredViews.add(clickableView);
        }
    }

    public void unregisterView() {
        for (View registeredView : registeredViews) {
            registeredView.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
