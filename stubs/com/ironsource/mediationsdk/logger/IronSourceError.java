// Stand-in for the ironSource SDK's error: a service that can't be had here; a code and a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int getErrorCode() {
        return code;
    }

    /** The error message. */
    public String getErrorMessage() {
        return message;
    }
}
