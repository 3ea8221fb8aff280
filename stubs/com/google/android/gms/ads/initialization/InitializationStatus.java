package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's start-up status (see MobileAds in stubs/); it carries nothing.
 */
public interface InitializationStatus {
}
