/*
 * A RelativeLayout that fetches one native banner ad from AdMob or the Facebook Audience Network
 * and shows it as its only child. loadAds checks the purchase flag and the configured banner
 * network, then starts a request. The load callbacks inflate a layout for that network, fill it
 * and hand it to showAd. A failure on the configured network triggers one attempt on the other
 * network, and only a failure there reaches the BannerNativeListener.
 */
package com.alnolor.base.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.alnolor.base.BaseApplication;
import com.alnolor.base.R;
import com.alnolor.base.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class BannerNative extends RelativeLayout {
    /**
     * Set by every constructor through initView; loading and the visibility override both read
     * config and purchase state from it.
     */
    BaseApplication baseApplication;
    /**
     * Stays null unless loadAds(listener) was called; every callback checks for null before
     * reporting a failure.
     */
    BannerNativeListener bannerNativeListener;
    private NativeBannerAd nativeBannerAd;
    private AdLoader adLoader;
    private AdRequest adRequest;
    UnifiedNativeAd nativeAd;
    private boolean isShowing = true;
    private int positionPage = 0;
    private long timeUpdated = 0;

    public BannerNative(Context context) {
        super(context);
        initView();
    }

    public BannerNative(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerNative(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setPositionPage(int positionPage) {
        this.positionPage = positionPage;
    }

    public int getPositionPage() {
        return positionPage;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Stores the listener before loading so that failure callbacks from either network can reach
     * it; a later call replaces the earlier listener.
     */
    public void loadAds(BannerNativeListener bannerNativeListener) {
        this.bannerNativeListener = bannerNativeListener;
        loadAds();
    }

    /**
     * Once the app is bought nothing is requested: setVisibility's rule hides this view and tells
     * the listener.
     */
    public void loadAds() {
        if (baseApplication.isPurchase()) {
            setVisibility(View.VISIBLE);
        } else if (baseApplication.getBaseConfig().getAds_network_new().getBanner().equals("admob")) {
            loadAdmob();
        } else {
            loadFacebook();
        }
    }

    private void initView() {
        // The application context must be a BaseApplication, otherwise this cast throws and the
        // view cannot be created.
        baseApplication = (BaseApplication) getContext().getApplicationContext();
    }

    private void loadAdmob() {
        String key = baseApplication.getBaseConfig().getKey().getAdmob().getBanner_native();
        Log.d("key native ads admob: " + key);
        adRequest = new AdRequest.Builder().build();
        // Both listeners hold this view: the unified listener receives a loaded ad and displays
        // it, and the ad listener handles the failure fallback.
        adLoader = new AdLoader.Builder(getContext(), key)
                .forUnifiedNativeAd(new BannerNativeUnifiedAdListener(this))
                .withAdListener(new BannerNativeAdmobListener(this))
                .build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Shows adView in place of an earlier ad.
     */
    void showAd(View adView) {
        // The ad layouts are inflated without being attached, so addView here is their only
        // attachment, and clearing first keeps a single ad child.
        removeAllViews();
        addView(adView);
    }

    final void loadFacebook() {
        Log.d("key native ads facebook: " + baseApplication.getBaseConfig().getKey().getFacebook().getBanner_native());
        nativeBannerAd = new NativeBannerAd(getContext(), baseApplication.getBaseConfig().getKey().getFacebook().getBanner_native());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("banner native facebook fail: " + adError.getErrorMessage());
                // Fallback rule: if Facebook fails as the primary network (config not "admob"),
                // AdMob is tried once; if it fails as the fallback, the failure is reported. With
                // config "admob": AdMob fails, Facebook is tried, Facebook fails, onAdFailed fires
                // and loading stops.
                if (!baseApplication.getBaseConfig().getAds_network_new().getBanner().equals("admob")) {
                    loadAdmob();
                } else {
                    if (bannerNativeListener != null) {
                        bannerNativeListener.onAdFailed();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                NativeAdLayout adLayout = (NativeAdLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.banner_native_facebook, BannerNative.this, false);
                inflateAd(nativeBannerAd, adLayout);
                showAd(adLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Paid impression
            }
        };
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Binds the four asset views by id from the AdMob layout, then fills each one from the ad. A
     * missing text asset makes its view INVISIBLE, so it keeps its space, while a missing icon
     * uses GONE to collapse it; any view absent from the layout is skipped.
     */
    void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        if (nativeAd.getHeadline() == null) {
            if (adView.getHeadlineView() != null) {
                adView.getHeadlineView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getHeadlineView() != null) {
                adView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
        }
        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        // Set last, once every asset view is registered and filled, which ties this ad to the
        // view.
        adView.setNativeAd(nativeAd);

    }

    private void inflateAd(NativeBannerAd nativeBannerAd, NativeAdLayout adLayout) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad Choices icon
        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.native_banner_facebook_choices_container);
        // The icon is built with the ad and this layout, then put at index 0 of an emptied
        // container, so the container holds one AdChoices icon.
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeBannerAd, adLayout);
        adOptionsView.setIconSizeDp(4);
        adOptionsView.setSingleIcon(true);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adLayout.findViewById(R.id.native_banner_facebook_tvTitle);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_banner_facebook_tvContent);
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_banner_facebook_ic);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_banner_facebook_btAction);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call-to-action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(nativeBannerAd.getAdSocialContext());

        // Register the title, body, icon and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);
        // The icon view is passed both as the ad icon and as one of the four clickable views; the
        // whole adLayout is the registered container.
        nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews);
    }

    @Override
    public void setVisibility(int visibility) {
        // After a purchase, a request for VISIBLE turns into GONE and is reported to the listener
        // as a failed ad; INVISIBLE, GONE and every request before purchase pass through
        // unchanged.
        if (visibility == View.VISIBLE && baseApplication.isPurchase()) {
            if (bannerNativeListener != null) {
                bannerNativeListener.onAdFailed();
            }
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}
