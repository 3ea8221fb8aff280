/*
 * Keeps the switch in memory only; Crashlytics persists it across launches.
 */
package com.google.firebase.crashlytics;

/**
 * Stand-in for the crash reporting service, which is not served here and not rebuilt: it only
 * keeps the collection switch, so that MainActivity's start-up runs.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
