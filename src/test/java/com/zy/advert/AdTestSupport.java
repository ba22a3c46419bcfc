/*
 * Shared base for ad model tests. Before each test it uses reflection to set the wrapper holders'
 * init flags and each network SDK's own "initialized" field back to false. It also puts the GDPR
 * answer back to UNINT, so no process-wide singleton carries state over from an earlier test.
 * Tests build models through model(), which attaches the shared recording listener. Tests then
 * compare the events list, kept in arrival order, with an expected list.
 */
package com.zy.advert;

import android.app.Activity;

import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.configs.ADOnlineConfig;
import com.zy.advert.basics.listener.OnAdListener;
import com.zy.advert.basics.models.ADBaseModel;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared set-up of the ad model tests: a started activity handed to BaseAgent, the networks'
 * process-wide state put back to "never initialised", and a listener that records each event.
 */
public abstract class AdTestSupport {
    protected Activity activity;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    protected final List<String> events = new ArrayList<>();

    /**
     * Load lines carry platform, app key and sub key, while the others carry only the sub key,
     * plus a code for failures. For example, an empty sub key failing with code 1 gives "loadFail
     * 1", with two spaces.
     */
    protected final OnAdListener listener = new OnAdListener() {
        public void onAdLoad(String platform, String appKey, String subKey) {
            events.add("load " + platform + " " + appKey + " " + subKey);
        }

        public void onAdLoadFail(String platform, String appKey, String subKey, int code, String msg) {
            events.add("loadFail " + subKey + " " + code);
        }

        public void onAdShow(String platform, String appKey, String subKey) {
            events.add("show " + subKey);
        }

        public void onAdShowFail(String platform, String appKey, String subKey, int code, String msg) {
            events.add("showFail " + subKey + " " + code);
        }

        public void onAdClicked(String platform, String appKey, String subKey) {
            events.add("clicked " + subKey);
        }

        public void onAdClosed(String platform, String appKey, String subKey) {
            events.add("closed " + subKey);
        }

        public void onAdCompleted(String platform, String appKey, String subKey) {
            events.add("completed " + subKey);
        }
    };

    @Before
    public void setUpNetworks() throws Exception {
        // The GDPR answer is a static, so a value one test sets would otherwise be seen by the
        // next.
        Constant.gdprState = GDPRState.UNINT;
        // Classes are named by string and found with Class.forName, so a renamed class or field
        // fails setup with an exception. Clearing both the holder flag and the SDK's own field
        // makes initialisation run again from scratch.
        reset("com.zy.advert.admob.config.MobAdManagerHolder", "isInit", false);
        reset("com.zy.advert.admob.config.MobAdManagerHolder", "adRequest", null);
        reset("com.zy.advert.fb.config.FbAdMangerHolder", "isInit", false);
        reset("com.facebook.ads.AudienceNetworkAds", "initialized", false);
        reset("com.zy.advert.unity.config.UnityAdManagerHolders", "isInit", false);
        reset("com.unity3d.ads.UnityAds", "initialized", false);
        reset("com.zy.advert.vungle.config.VungleAdManagerHolder", "isInit", false);
        reset("com.zy.advert.vungle.config.VungleAdManagerHolder", "isInitIng", false);
        reset("com.vungle.warren.Vungle", "initialized", false);
        reset("com.zy.advert.ironsrc.config.IronSrcAdManagerHolder", "isInit", false);
        reset("com.ironsource.mediationsdk.IronSource", "initialized", false);
        // Each test gets a fresh started activity, registered with BaseAgent before any model
        // loads.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAgent.onCreate(activity);
    }

    /** Sets a static field, or the field of the class's ourInstance singleton. */
    protected static void reset(String className, String fieldName, Object value) throws Exception {
        Class<?> type = Class.forName(className);
        Field field = type.getDeclaredField(fieldName);
        field.setAccessible(true);
        Object target = null;
        // An instance field is set on the object held in the class's static ourInstance, e.g.
        // IronSrcAdManagerHolder.isInit. A static field is set with a null target.
        // getDeclaredField throws if the class has no such field.
        if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
            Field instance = type.getDeclaredField("ourInstance");
            instance.setAccessible(true);
            target = instance.get(null);
        }
        field.set(target, value);
    }

    protected static ADOnlineConfig config(String platform, String appKey, String subKey) {
        ADOnlineConfig config = new ADOnlineConfig();
        config.platform = platform;
        config.appKey = appKey;
        config.subKey = subKey;
        return config;
    }

    protected <T extends ADBaseModel> T model(T model, String platform, String subKey) {
        // For example, platform "admob" gives app key "app-admob".
        model.setConfig(config(platform, "app-" + platform, subKey));
        model.setAdListener(listener);
        return model;
    }

    /** Gives each model an empty sub key; the first load only starts init, then each loads once. */
    protected void loadWithEmptySubKey(String platform, ADBaseModel... ads) {
        for (ADBaseModel ad : ads) {
            model(ad, platform, "");
        }
        // The extra load of the first model starts initialisation. The loop then idles after each
        // load so that model's callback arrives before the next load. An empty array makes this
        // index throw.
        ads[0].loadAd(activity);
        for (ADBaseModel ad : ads) {
            ad.loadAd(activity);
            idle();
        }
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so posted network callbacks are delivered
        // now.
        ShadowLooper.idleMainLooper();
    }
}
