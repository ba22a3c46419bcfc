// Stand-in for the AgentWeb library's base settings: enables JavaScript and DOM storage.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    /** Turns on JavaScript and DOM storage, then lets the subclass bind to the AgentWeb. */
    @Override
    public void apply(WebView webView, AgentWeb agentWeb) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        bindAgentWebSupport(agentWeb);
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
