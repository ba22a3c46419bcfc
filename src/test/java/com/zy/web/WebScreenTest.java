/*
 * Opens WebActivity through its start method, rebuilds the started intent into a live activity and
 * pulls the fragment and its WebView into fields that every test shares. The tests cover the
 * toolbar layout, the default address, title shortening, back navigation by button and by key,
 * closing, and each item of the more menu. They also check the toast for file URLs and when the
 * back button and divider show. Clicks go to real views, while page events are sent straight to
 * the fragment's chrome and view clients.
 */
package com.zy.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web screen as an app opens it: WebActivity.start from an activity, then the started intent
 * run through the activity's lifecycle, with the fragment, its layout and the WebView stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private static final String URL = "https://example.com/page";

    private WebActivity activity;
    private WebFragment fragment;
    private WebView webView;

    /**
     * Starting from a plain caller activity, the intent that start records on the application
     * builds WebActivity; the fragment is found by its class-name tag and the WebView comes from
     * its agentWeb.
     */
    private void open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(caller, url);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        fragment = (WebFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WebFragment.class.getName());
        webView = fragment.agentWeb.getWebCreator().getWebView();
    }

    private ShadowWebView web() {
        return shadowOf(webView);
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void startOpensTheUrlInAWebViewUnderTheToolbar() {
        open(URL);
        assertEquals(URL, web().getLastLoadedUrl());
        // The fragment's root sits in container_framelayout and holds the WebView directly.
        assertEquals(R.id.container_framelayout, ((View) fragment.getView().getParent()).getId());
        assertSame(fragment.getView(), webView.getParent());
        assertNotNull(view(R.id.toolbar));
        assertNotNull(view(R.id.toolbar_title));
        assertTrue(view(R.id.iv_finish).isShown());
        assertTrue(view(R.id.iv_more).isShown());
        // The back button stays hidden while on the start URL.
        assertEquals(View.GONE, view(R.id.iv_back).getVisibility());
    }

    @Test
    public void withoutAUrlTheDefaultLoads() {
        open(null);
        // A null URL loads the default address.
        assertEquals("http://www.baidu.com/", web().getLastLoadedUrl());
    }

    @Test
    public void titlesOverTenCharactersAreCut() {
        open(URL);
        TextView title = (TextView) view(R.id.toolbar_title);
        // Exactly ten characters stay whole, the 15 of 0123456789abcde become the first ten plus
        // "...", and an empty title stays empty.
        fragment.webChromeClient.onReceivedTitle(webView, "0123456789");
        assertEquals("0123456789", title.getText().toString());
        fragment.webChromeClient.onReceivedTitle(webView, "0123456789abcde");
        assertEquals("0123456789...", title.getText().toString());
        fragment.webChromeClient.onReceivedTitle(webView, "");
        assertEquals("", title.getText().toString());
    }

    @Test
    public void backGoesThroughHistoryThenFinishes() {
        open(URL);
        // Two history entries give the WebView one page to go back to.
        web().pushEntryToHistory(URL);
        web().pushEntryToHistory("https://example.com/next");
        view(R.id.iv_back).performClick();
        assertEquals(1, web().getGoBackInvocations());
        assertEquals(URL, webView.getUrl());
        assertFalse(activity.isFinishing());
        view(R.id.iv_back).performClick();
        // With no history left, the second click finishes the activity instead of going back, so
        // the count stays at 1.
        assertEquals(1, web().getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyGoesToTheFragmentFirst() {
        open(URL);
        web().pushEntryToHistory(URL);
        web().pushEntryToHistory("https://example.com/next");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The key must be consumed and go back one page instead of closing the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(URL, webView.getUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeFinishes() {
        open(URL);
        web().pushEntryToHistory(URL);
        web().pushEntryToHistory("https://example.com/next");
        view(R.id.iv_finish).performClick();
        assertTrue(activity.isFinishing());
        // Closing finishes even with history left and never calls goBack.
        assertEquals(0, web().getGoBackInvocations());
    }

    @Test
    public void moreMenuRefreshesCopiesAndOpensInABrowser() {
        open(URL);
        view(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        // The menu's listener is called directly for each item, and each call must return true.
        PopupMenu.OnMenuItemClickListener click = shadowOf(menu).getOnMenuItemClickListener();

        assertTrue(click.onMenuItemClick(menu.getMenu().findItem(R.id.refresh)));
        assertEquals(1, web().getReloadInvocations());

        assertTrue(click.onMenuItemClick(menu.getMenu().findItem(R.id.copy)));
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the current URL on the clipboard as text.
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(click.onMenuItemClick(menu.getMenu().findItem(R.id.default_browser)));
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(URL, browse.getDataString());
        // A web URL opens in a browser without any toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void fileUrlsAreNotOpenedInABrowser() {
        open("file:///android_asset/PrivacyAgreement.html");
        view(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.default_browser));
        // A file URL is not handed to a browser: no activity starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The toast shows the URL, a space, then a fixed message.
        assertEquals("file:///android_asset/PrivacyAgreement.html 该链接无法使用浏览器打开。",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndLineShowOnlyAwayFromTheStartUrl() {
        open(URL);
        // Any page other than the start URL shows the back button and divider line, and returning
        // to the start URL hides both again.
        fragment.webViewClient.onPageStarted(webView, "https://example.com/next", null);
        assertEquals(View.VISIBLE, view(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.view_line).getVisibility());
        fragment.webViewClient.onPageStarted(webView, URL, null);
        assertEquals(View.GONE, view(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, view(R.id.view_line).getVisibility());
    }
}
