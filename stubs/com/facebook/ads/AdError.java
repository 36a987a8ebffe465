// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// that this library calls, no network.
package com.facebook.ads;

/**
 * Holds only a message here; the SDK's AdError also has an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
