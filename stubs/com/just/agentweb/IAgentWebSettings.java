// Stand-in for the AgentWeb library's settings interface: configures an AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {

    /** Applies these settings to the WebView that the given AgentWeb wraps. */
    void apply(WebView webView, AgentWeb agentWeb);
}
