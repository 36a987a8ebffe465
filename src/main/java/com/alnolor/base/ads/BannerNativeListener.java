/*
 * Takes no arguments, so the cause of a failure is not passed on.
 */
package com.alnolor.base.ads;

/**
 * Told when BannerNative shows no ad: both networks failed, or the app is bought.
 */
public interface BannerNativeListener {
    void onAdFailed();
}
