/*
 * Shows a non-cancelable consent dialog that loads a bundled privacy page into a WebView and
 * records the user's choice. The constructor measures the screen, picks the portrait or landscape
 * layout and sizes its parts from the screen size. Tapping agree or disagree writes the shared
 * Constant.gdprState and dismisses the dialog. getLandscape reports which layout was chosen.
 */
package com.zy.advert.polymers.polymer.gdpr;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zy.advert.basics.utils.AppUtils;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.polymers.R;

public class GdprDialog extends Dialog implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, even if the device rotates later.
     */
    private boolean landscape;//方式横向显示

    public GdprDialog(Activity activity) {
        super(activity, R.style.sdk_gdpr_dialog);
        // Back press and outside taps do not close the dialog, so it closes only through onClick
        // on one of the two choice areas.
        setCancelable(false);

        int width = AppUtils.getScreenWidthPx(activity);
        int height = AppUtils.getScreenHeightPx(activity);

        // A square screen fails this test and gets the landscape layout.
        if (height > width) {
            landscape = false;
            layoutPortrait(width, height);
        } else {
            landscape = true;
            layoutLandscape(width, height);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // Each choice has one id per layout, so both orientations share this handler; any other id
        // leaves the state unchanged and keeps the dialog open.
        if (id == R.id.gdpr_agree_contain || id == R.id.gdpr_agree_contain_land) {
            Constant.gdprState = GDPRState.AGREE;
            dismiss();
        } else if (id == R.id.gdpr_disagree_contain || id == R.id.gdpr_disagree_contain_land) {
            Constant.gdprState = GDPRState.DISAGREE;
            dismiss();
        }
    }

    private void layoutLandscape(int width, int height) {
        // For a 1920x1080 screen this gives a 1680x864 dialog.
        int dialogWidth = width * 7 / 8;
        int dialogHeight = height * 4 / 5;

        View rootView = getLayoutInflater().inflate(R.layout.sdk_gdpr_land_layout, null);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout contentContainer = rootView.findViewById(R.id.gdpr_contain_land);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, dialogHeight));

        LinearLayout titleContainer = rootView.findViewById(R.id.gdpr_topContain_land);
        // Title and buttons each take a sixth of the height and the page two thirds, so 864 splits
        // into 144 + 576 + 144; integer division can leave a few pixels unused.
        int topHeight = dialogHeight / 6;
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(dialogWidth, topHeight);
        titleContainer.setLayoutParams(titleLp);

        //内容部分
        WebView webView = rootView.findViewById(R.id.gdpr_content_land);
        configureWebView(webView);
        webView.loadUrl("file:///android_asset/PrivacyAgreement.html");
        LinearLayout.LayoutParams webLp = new LinearLayout.LayoutParams(dialogWidth, dialogHeight * 2 / 3);
        webView.setLayoutParams(webLp);

        //按钮部分
        LinearLayout bottomContainer = rootView.findViewById(R.id.gdpr_bottom_land);
        LinearLayout.LayoutParams bottomLp = new LinearLayout.LayoutParams(dialogWidth, topHeight);
        bottomContainer.setLayoutParams(bottomLp);
        RelativeLayout disagreeContainer = rootView.findViewById(R.id.gdpr_disagree_contain_land);
        disagreeContainer.setOnClickListener(this);
        RelativeLayout agreeContainer = rootView.findViewById(R.id.gdpr_agree_contain_land);
        agreeContainer.setOnClickListener(this);

        // The root fills the window while the inner container carries the computed size.
        addContentView(rootView, lp);
    }

    private void layoutPortrait(int width, int height) {
        // Portrait swaps the ratios: a 1080x1920 screen gives 864x1680.
        int dialogWidth = width * 4 / 5;
        int dialogHeight = height * 7 / 8;

        View rootView = getLayoutInflater().inflate(R.layout.sdk_gdpr_layout, null);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout contentContainer = rootView.findViewById(R.id.gdpr_contain);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, dialogHeight));

        LinearLayout titleContainer = rootView.findViewById(R.id.topContainer);
        // Title and buttons each take a tenth and the page eight tenths, so 1680 splits into 168 +
        // 1344 + 168.
        int topHeight = dialogHeight / 10;
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(dialogWidth, topHeight);
        titleContainer.setLayoutParams(titleLp);

        //内容部分
        WebView webView = rootView.findViewById(R.id.gdpr_content);
        configureWebView(webView);
        webView.loadUrl("file:///android_asset/PrivacyAgreement.html");
        LinearLayout.LayoutParams webLp = new LinearLayout.LayoutParams(dialogWidth, dialogHeight * 8 / 10);
        webView.setLayoutParams(webLp);

        //按钮部分
        LinearLayout bottomContainer = rootView.findViewById(R.id.gdpr_bottom);
        LinearLayout.LayoutParams bottomLp = new LinearLayout.LayoutParams(dialogWidth, topHeight);
        bottomContainer.setLayoutParams(bottomLp);
        RelativeLayout disagreeContainer = rootView.findViewById(R.id.gdpr_disagree_contain);
        disagreeContainer.setOnClickListener(this);
        RelativeLayout agreeContainer = rootView.findViewById(R.id.gdpr_agree_contain);
        agreeContainer.setOnClickListener(this);

        addContentView(rootView, lp);
    }

    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode scales the page to the WebView's width, and
        // zoom lets the user enlarge it.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * True when the landscape layout was built in the constructor.
     */
    public boolean getLandscape(){
        return landscape;
    }
}
