/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served in the version the
 * app calls: no ad network here, so every load ends in onError with a no-fill AdError, posted to
 * the main looper.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
