/*
 * Robolectric tests of BannerNative against the stub ad SDKs, which answer before loadAds returns,
 * so each test can check the added ad view or the failure count at once. Each test gives
 * TestApplication a config built from a JSON string, where an empty id makes that network's stub
 * fail; this drives the fallback and failure cases. Settings is cleared first so that a purchase
 * flag from one test cannot hide ads in the next.
 */
package com.alnolor.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnolor.base.BaseApplication;
import com.alnolor.base.R;
import com.alnolor.base.models.BaseConfig;
import com.alnolor.base.utils.Settings;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BannerNativeTest.TestApplication.class)
public class BannerNativeTest {

    /** Reads the config that the test sets instead of the shipped file. */
    public static class TestApplication extends BaseApplication {
        /**
         * Static because Robolectric creates the application itself; load sets it before each
         * BannerNative is constructed.
         */
        static BaseConfig config;

        @Override
        public BaseConfig getBaseConfig() {
            return config;
        }
    }

    /**
     * Counts onAdFailed calls; load resets it, so it reflects only the latest load.
     */
    private int failures;

    @Before
    public void clearStore() {
        Settings.clear();
    }

    private BannerNative load(String first, String admobKey, String facebookKey) {
        // Gson parses this lenient JSON with single quotes and bare names. For example,
        // load("admob", "", "fb") gives an empty AdMob id, so the AdMob stub fails and the
        // Facebook stub serves "fb advertiser".
        TestApplication.config = new Gson().fromJson("{key:{admob:{banner_native:'" + admobKey
                + "'},facebook:{banner_native:'" + facebookKey + "'}},ads_network_new:{banner:'" + first + "'}}",
                BaseConfig.class);
        failures = 0;
        BannerNative banner = new BannerNative(RuntimeEnvironment.getApplication());
        banner.loadAds(() -> failures++);
        return banner;
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void admobFirstShowsTheAdmobAd() {
        // The stub built "adm headline" and the other texts from the ad unit id "adm".
        View ad = load("admob", "adm", "fb").getChildAt(0);
        assertTrue(ad instanceof UnifiedNativeAdView);
        assertEquals("adm headline", text(ad, R.id.ad_headline));
        assertEquals("adm body", text(ad, R.id.ad_body));
        assertEquals("adm action", text(ad, R.id.ad_call_to_action));
        assertEquals(0, failures);
    }

    @Test
    public void facebookFirstShowsTheFacebookAd() {
        View ad = load("facebook", "adm", "fb").getChildAt(0);
        assertTrue(ad instanceof NativeAdLayout);
        assertEquals("fb advertiser", text(ad, R.id.native_banner_facebook_tvTitle));
        assertEquals("fb social context", text(ad, R.id.native_banner_facebook_tvContent));
        ViewGroup choices = ad.findViewById(R.id.native_banner_facebook_choices_container);
        // One child only: the choices mark must be added once.
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void aFailedFirstNetworkFallsBackToTheOther() {
        assertTrue(load("admob", "", "fb").getChildAt(0) instanceof NativeAdLayout);
        assertTrue(load("facebook", "adm", "").getChildAt(0) instanceof UnifiedNativeAdView);
        // load resets failures, so this checks just the second load; the first passes on the
        // layout type alone.
        assertEquals(0, failures);
    }

    @Test
    public void bothFailingTellsTheListenerOnce() {
        for (String first : new String[]{"admob", "facebook"}) {
            BannerNative banner = load(first, "", "");
            // Both orders end in exactly one callback, not one per failed network.
            assertEquals(first, 1, failures);
            assertEquals(first, 0, banner.getChildCount());
        }
    }

    @Test
    public void boughtAppShowsAndRequestsNothing() {
        Settings.setPurchase(RuntimeEnvironment.getApplication().getPackageName(), true);
        BannerNative banner = load("admob", "adm", "fb");
        assertEquals(View.GONE, banner.getVisibility());
        // A bought app still calls onAdFailed once, but no ad view is built.
        assertEquals(1, failures);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void admobAdWithoutHeadlineActionOrIconHidesThoseViews() {
        BannerNative banner = load("admob", "adm", "fb");
        // Calls the AdMob callback directly with an ad lacking headline, action and icon. The ad
        // from load is replaced, since only one child remains.
        new BannerNativeUnifiedAdListener(banner).onUnifiedNativeAdLoaded(new UnifiedNativeAd(null, "body", null, null));
        assertEquals(1, banner.getChildCount());
        View ad = banner.getChildAt(0);
        // Missing texts become INVISIBLE and keep their space; the missing icon becomes GONE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_headline).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals("body", text(ad, R.id.ad_body));
    }
}
