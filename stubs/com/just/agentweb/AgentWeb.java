// Stand-in for the AgentWeb library's entry point: builds a real WebView in the given parent.
package com.just.agentweb;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Wraps one WebView, reached through small web creator, URL loader and lifecycle views.
 */
public class AgentWeb {

    /** Gives access to the wrapped WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Reloads the current page. */
    public interface UrlLoader {
        void reload();
    }

    /** Passes the host's lifecycle on to the WebView. */
    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /** Starts a builder that uses the fragment's activity as context. */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader() {
            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            /** Takes the WebView out of its parent and destroys it. */
            @Override
            public void onDestroy() {
                ViewParent parent = webView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /** Goes back in the WebView's history if it can; returns whether it did. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in history; every other key is left unhandled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    /**
     * Collects the parent, settings and clients. The indicator, error view, other-page way,
     * permission interceptor and unknown-URL interception are accepted but have no effect.
     */
    public static class Builder {

        private final Context context;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        private Builder(Context context) {
            this.context = context;
        }

        /** Index -1 adds the WebView at the end of the parent. */
        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color, int height) {
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            return this;
        }

        /** Creates the WebView, adds it to the parent, then applies the settings and clients. */
        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(context);
            parent.addView(webView, index, layoutParams);
            AgentWeb agentWeb = new AgentWeb(webView);
            if (settings != null) {
                settings.apply(webView, agentWeb);
            }
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            return agentWeb;
        }
    }
}
