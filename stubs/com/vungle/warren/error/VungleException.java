// Stand-in for the Vungle SDK's error: a service that can't be had here; carries an error code.
package com.vungle.warren.error;

public class VungleException extends Exception {

    private final int exceptionCode;

    public VungleException(int code) {
        super("Vungle error, code " + code);
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
