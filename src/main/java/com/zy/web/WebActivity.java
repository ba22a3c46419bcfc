/*
 * Hosts a WebFragment in a container layout. start puts the URL into the intent, onCreate passes
 * it on as the fragment's arguments, and key presses go to the fragment before default handling.
 */
package com.zy.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

public class WebActivity extends FragmentActivity {

    private WebFragment webFragment;

    /**
     * The URL goes under url_key, the key WebFragment.getUrl reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url_key", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uilayout_web_activity);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        String url = getIntent().getStringExtra("url_key");
        Bundle bundle = new Bundle();
        webFragment = WebFragment.newInstance(bundle);
        ft.add(R.id.container_framelayout, webFragment, WebFragment.class.getName());
        // The URL goes into the same Bundle object that newInstance received. The fragment reads
        // its arguments only when its view is created, which happens after this commit.
        bundle.putString("url_key", url);
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webFragment != null) {
            // A true result means the fragment consumed the key, so default activity handling is
            // skipped.
            if (webFragment.handleKeyEvent(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
