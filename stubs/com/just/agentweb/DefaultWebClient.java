// Stand-in for the AgentWeb library's default WebViewClient; only its OpenOtherPageWays enum is used.
package com.just.agentweb;

public class DefaultWebClient {

    /** How links that would open other apps are handled. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
