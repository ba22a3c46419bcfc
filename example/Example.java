/*
 * Drives the ad library the way an app would, with Robolectric standing in for the device. The
 * test registers an activity with BaseAgent and answers the GDPR dialog. It then loads and shows
 * AdMob interstitial, rewarded-video and banner models, and finally opens the in-app web screen
 * and reads the URL its WebView loaded. All three models share one printing listener and the same
 * platform and app key, so only the sub key tells their callback lines apart. The main looper is
 * idled after loads and shows, so that posted callbacks print before the next step's line.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zy.advert.admob.ADBannerModelOfMob;
import com.zy.advert.admob.ADInterstitialModelOfMob;
import com.zy.advert.admob.ADRewardsVideoModelOfMob;
import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.configs.ADOnlineConfig;
import com.zy.advert.basics.listener.OnAdListener;
import com.zy.advert.basics.models.ADBaseModel;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.polymers.R;
import com.zy.advert.polymers.polymer.gdpr.GdprDialog;
import com.zy.web.WebActivity;
import com.zy.web.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library as an app uses it, with Robolectric as the Android host. Run it with
 * `mvn -B test -Dtest=Example`; it prints each step and each callback as it arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static void print(String line) {
        System.out.println("example: " + line);
    }

    /**
     * One listener serves every model. The app key is left out of each line because all three
     * configs share it.
     */
    private final OnAdListener listener = new OnAdListener() {
        public void onAdLoad(String platform, String appKey, String subKey) {
            print("onAdLoad " + platform + " " + subKey);
        }

        public void onAdLoadFail(String platform, String appKey, String subKey, int code, String msg) {
            print("onAdLoadFail " + platform + " " + subKey + " " + code + " " + msg);
        }

        public void onAdShow(String platform, String appKey, String subKey) {
            print("onAdShow " + platform + " " + subKey);
        }

        public void onAdShowFail(String platform, String appKey, String subKey, int code, String msg) {
            print("onAdShowFail " + platform + " " + subKey + " " + code + " " + msg);
        }

        public void onAdClicked(String platform, String appKey, String subKey) {
            print("onAdClicked " + platform + " " + subKey);
        }

        public void onAdClosed(String platform, String appKey, String subKey) {
            print("onAdClosed " + platform + " " + subKey);
        }

        public void onAdCompleted(String platform, String appKey, String subKey) {
            print("onAdCompleted " + platform + " " + subKey);
        }
    };

    /** Hands the model its config and listener. */
    private <T extends ADBaseModel> T prepare(T model, String subKey) {
        // Each model gets its own config object, and only subKey differs between them.
        ADOnlineConfig config = new ADOnlineConfig();
        config.platform = "admob";
        config.appKey = "example-app";
        config.subKey = subKey;
        model.setConfig(config);
        model.setAdListener(listener);
        return model;
    }

    @Test
    public void run() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseAgent.onCreate(activity);
        print("activity started, current activity set: " + (BaseAgent.getCurrentActivity() == activity));

        GdprDialog dialog = new GdprDialog(activity);
        dialog.show();
        print("gdpr dialog showing: " + dialog.isShowing() + ", landscape: " + dialog.getLandscape());
        // Clicks the agree area of the inflated dialog layout. The next line reads back the global
        // GDPR state and whether the dialog is still up.
        dialog.findViewById(R.id.gdpr_agree_contain).performClick();
        print("gdpr agreed: " + Constant.gdprState + ", showing: " + dialog.isShowing());

        ADInterstitialModelOfMob interstitial = prepare(new ADInterstitialModelOfMob(), "interstitial");
        ADRewardsVideoModelOfMob video = prepare(new ADRewardsVideoModelOfMob(), "rewarded-video");
        ADBannerModelOfMob banner = prepare(new ADBannerModelOfMob(), "banner");
        // The first load in a fresh process starts AdMob's initialisation, which is why isReady is
        // printed before the second load makes the request.
        interstitial.loadAd(activity);
        print("first load started AdMob's init, interstitial ready: " + interstitial.isReady());
        interstitial.loadAd(activity);
        video.loadAd(activity);
        banner.loadAd(activity);
        // Runs the tasks queued on the main looper so the load callbacks fire before readiness is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        print("ready: interstitial " + interstitial.isReady() + ", rewarded video " + video.isReady()
                + ", banner " + banner.isReady());
        interstitial.showAd();
        // Idling after each show lets that ad's show and close callbacks print before the next ad
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        video.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = new FrameLayout(activity);
        banner.showAd(container);
        // getChildAt(0) is null if showAd added nothing, and getClass would then throw.
        print("banner container holds: " + container.getChildAt(0).getClass().getName());

        WebActivity.start(activity, "https://example.com/");
        // Under Robolectric, startActivity only records the intent, so the intent is fetched and
        // the web activity is built by hand from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The fragment is looked up by a tag equal to its class name.
        ViewGroup page = (ViewGroup) web.getSupportFragmentManager()
                .findFragmentByTag(WebFragment.class.getName()).getView();
        // Takes the page's last child as the WebView; the cast fails if another view is last.
        WebView webView = (WebView) page.getChildAt(page.getChildCount() - 1);
        print("web screen loaded: " + shadowOf(webView).getLastLoadedUrl());
    }
}
