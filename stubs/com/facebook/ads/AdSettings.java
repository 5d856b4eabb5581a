/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served in the version the
 * app calls: no ad network here, so every load ends in onError with a no-fill AdError, posted to
 * the main looper.
 */
package com.facebook.ads;

public final class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
