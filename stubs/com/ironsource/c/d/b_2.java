// Stand-in for the ironSource SDK's error (obfuscated name b_2): a service that can't be had here; a code and a message.
package com.ironsource.c.d;

public class b_2 {

    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int a() {
        return code;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
