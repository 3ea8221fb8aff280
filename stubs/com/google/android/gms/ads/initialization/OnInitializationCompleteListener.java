package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's start-up callback (see MobileAds in stubs/).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
