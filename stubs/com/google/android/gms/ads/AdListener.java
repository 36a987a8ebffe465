// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// this library calls, no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The only callback in this stub; the SDK's AdListener has more, such as onAdLoaded.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
