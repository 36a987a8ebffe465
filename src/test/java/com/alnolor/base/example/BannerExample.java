/*
 * Shows how an app uses BannerNative: an Activity creates it, makes it the content view and calls
 * loadAds in onCreate, while BaseApplication reads the shipped config. The test starts the
 * Activity through Robolectric and prints the texts of whichever ad view was added.
 */
package com.alnolor.base.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnolor.base.BaseApplication;
import com.alnolor.base.ads.BannerNative;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's example, kept out of the test run: a tiny app whose one Activity shows a
 * BannerNative with the shipped config. Run it with {@code mvn -q test -Dtest=BannerExample}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BannerExample {

    public static class ExampleActivity extends Activity {
        BannerNative banner;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The Activity works as the context because BannerNative gets the application from it,
            // and @Config makes that a BaseApplication.
            banner = new BannerNative(this);
            setContentView(banner);
            banner.loadAds(() -> System.out.println("Loading failed: no ad is shown"));
        }
    }

    @Test
    public void run() {
        // setup() runs onCreate through onResume, so loadAds has returned; with no child, the
        // listener was told and nothing prints.
        BannerNative banner = Robolectric.buildActivity(ExampleActivity.class).setup().get().banner;
        if (banner.getChildCount() > 0) {
            View ad = banner.getChildAt(0);
            System.out.println("Banner shows an ad in the " + (ad instanceof UnifiedNativeAdView ? "AdMob" : "Facebook") + " layout:");
            print(ad);
        }
    }

    /**
     * Walks the tree depth-first and prints only TextViews, by id name; images and other views add
     * nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            String id = view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
