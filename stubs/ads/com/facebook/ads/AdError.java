// Stand-in for the Facebook Audience Network SDK, not the SDK: only the members this app calls.
package com.facebook.ads;

public class AdError {
    /** The SDK's "no fill" error, which every load of this stand-in reports. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
