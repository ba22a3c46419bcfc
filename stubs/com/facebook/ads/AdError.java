// Stand-in for the Audience Network SDK's AdError: a service that can't be had here; an error code and message.
package com.facebook.ads;

public class AdError {

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
