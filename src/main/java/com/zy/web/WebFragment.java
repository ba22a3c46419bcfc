/*
 * Shows a web page in an AgentWeb-managed WebView below a toolbar with back, close and
 * overflow-menu buttons. The page comes from the "url_key" argument, with a fixed default.
 * onViewCreated builds the AgentWeb from the client objects held in fields, adjusts WebView
 * settings and then wires up the toolbar. The clients update the back-bar visibility and the title
 * as pages load. The host activity forwards key events through handleKeyEvent, and the fragment
 * lifecycle is passed on to AgentWeb's web lifecycle.
 */
package com.zy.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.download.DownloadListenerAdapter;

//子页面，WebView
public class WebFragment extends Fragment {

    protected AgentWeb agentWeb;

    private Toolbar toolbar;
    private ImageView backView;
    private View lineView;
    private ImageView finishView;
    private TextView titleView;

    private ImageView moreView;
    private PopupMenu popupMenu;

    /**
     * Returns false for every URL and permission set, so this interceptor holds back no request.
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    protected DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {
    };

    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The back arrow and divider are shown only while the page being loaded differs from
            // the starting URL. Reloading getUrl() itself hides them, which keeps back from
            // appearing on the first page.
            setBarsVisibility(!url.equals(getUrl()) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // From Lollipop on, the request's Uri is turned into a string by the "" +
            // concatenation and passed to the string overload, so both overloads end up in one
            // handler.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? this.shouldOverrideUrlLoading(view, "" + request.getUrl()) : super.shouldOverrideUrlLoading(view, request);
        }
    };

    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles longer than 10 characters are cut to their first 10 plus "...", so "Hello
            // World!" (12) becomes "Hello Worl...". Titles of 10 or fewer characters are shown
            // unchanged.
            if (titleView != null && !TextUtils.isEmpty(title) && title.length() > 10) {
                title = title.substring(0, 10);
                title += "...";
            }
            titleView.setText(title);
        }
    };

    /**
     * A null bundle leaves no arguments, so getUrl falls back to its default.
     */
    public static WebFragment newInstance(Bundle bundle) {
        WebFragment webFragment = new WebFragment();
        if (bundle != null) {
            webFragment.setArguments(bundle);
        }
        return webFragment;
    }

    /**
     * bindAgentWebSupport is overridden with an empty body, so only the base class's settings
     * apply. Subclasses can override this method to supply other settings.
     */
    public IAgentWebSettings createWebSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
    }

    public String getUrl() {
        // Used when there are no arguments or when "url_key" is missing or empty.
        String mUrl = "http://www.baidu.com/";
        if (getArguments() != null) {
            String bundleUrl = getArguments().getString("url_key");
            if (!TextUtils.isEmpty(bundleUrl)) {
                mUrl = bundleUrl;
            }
        }
        return mUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.uilayout_fragment_agentweb, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web view fills the inflated LinearLayout. DISALLOW keeps links from opening other
        // apps. Loading of getUrl() starts at go().
        this.agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(view.getContext(), R.color.webviewIndicatorColor), 3)// 使用默认进度条
                .setAgentWebWebSettings(createWebSettings())//设置 IAgentWebSettings。
                .setWebViewClient(webViewClient)//WebViewClient
                .setWebChromeClient(webChromeClient) //WebChromeClient
                .setPermissionInterceptor(permissionInterceptor) //权限拦截
                .setMainFrameErrorView(R.layout.uilayout_error_webview, View.NO_ID)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme

                .createAgentWeb()
                .ready()
                .go(getUrl());

        // The raw WebView is taken from AgentWeb's creator to set options that the builder above
        // does not cover.
        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Must run before the toolbar is used. setBarsVisibility and the title update rely on the
        // views that initViews looks up.
        initViews(view);

        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Needs agentWeb to be set, so it must not be called before onViewCreated has run.
        return this.agentWeb.handleKeyEvent(keyCode, event);
    }

    protected void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);

        backView = view.findViewById(R.id.iv_back);
        lineView = view.findViewById(R.id.view_line);
        finishView = view.findViewById(R.id.iv_finish);
        titleView = view.findViewById(R.id.toolbar_title);
        backView.setOnClickListener(clickListener);
        finishView.setOnClickListener(clickListener);
        moreView = view.findViewById(R.id.iv_more);
        moreView.setOnClickListener(clickListener);
        // Bars start hidden because the first page is the starting URL.
        setBarsVisibility(View.GONE);
    }

    private void setBarsVisibility(int visibility) {
        backView.setVisibility(visibility);
        lineView.setVisibility(visibility);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back steps through web history first. getActivity().finish() runs only when agentWeb.back()
            // returns false, and a null getActivity() is ignored.
            int id = v.getId();
            if (id == R.id.iv_back) {
                if (!agentWeb.back()) {
                    if (getActivity() == null) return;
                    getActivity().finish();
                }
            } else if (id == R.id.iv_finish) {
                if (getActivity() == null) return;
                getActivity().finish();
            } else if (id == R.id.iv_more) {
                showMenu(v);
            }
        }
    };

    private void showMenu(View anchor) {
        // The menu is built on the first tap, anchored to that view, and reused on every later
        // tap.
        if (popupMenu == null) {
            popupMenu = new PopupMenu(anchor.getContext(), anchor);
            popupMenu.getMenuInflater().inflate(R.menu.uilayout_toolbar_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItemListener);
        }
        popupMenu.show();
    }


    //菜单点击事件
    private PopupMenu.OnMenuItemClickListener menuItemListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            // Each known item reports itself handled, even when agentWeb is null and nothing
            // happens. Unknown ids return false.
            if (id == R.id.refresh) {
                //刷新
                if (agentWeb != null)
                    agentWeb.getUrlLoader().reload();
                return true;
            } else if (id == R.id.copy) {
                //复制链接
                if (agentWeb != null)
                    copyToClipboard(getContext(), agentWeb.getWebCreator().getWebView().getUrl());
                return true;
            } else if (id == R.id.default_browser) {
                //使用浏览器打开
                if (agentWeb != null)
                    openInBrowser(agentWeb.getWebCreator().getWebView().getUrl());
                return true;
            }
            return false;
        }
    };

    //复制到剪贴板
    private void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // The text is the WebView's current URL from the copy menu item, stored as plain text
            // with no label.
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    private void openInBrowser(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("file://")) {
            Toast.makeText(getContext(), url + " 该链接无法使用浏览器打开。", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    @Override
    public void onResume() {
        // AgentWeb's lifecycle is notified before the fragment's own super call. Like onPause and
        // onDestroy below, this assumes agentWeb was created in onViewCreated.
        this.agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        this.agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
