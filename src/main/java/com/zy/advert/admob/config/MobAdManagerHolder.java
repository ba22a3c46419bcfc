/*
 * Keeps one process-wide holder for the AdMob SDK. init starts MobileAds once and logs an
 * analytics event. getAdRequest lazily builds a single AdRequest that every later caller shares.
 * The request reads Constant's test device id and GDPR state only when it is first built, so those
 * must be set before the first getAdRequest call.
 */
package com.zy.advert.admob.config;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.zy.advert.basics.utils.Constant;
import com.zy.advert.basics.utils.GDPRState;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.basics.utils.UmUtil;

public class MobAdManagerHolder {

        private static final MobAdManagerHolder ourInstance = new MobAdManagerHolder();

        private AdRequest adRequest;
        /**
         * Set before the SDK call, so any second init call is ignored even if it passes another
         * app id.
         */
        private boolean isInit = false;

        private MobAdManagerHolder() {}

        public static MobAdManagerHolder getInstance() {
            return ourInstance;
        }

        public void init(Context context, String mobAppId) {
            if (!isInit) {
                isInit = true;
                LogUtils.d("zy_admob init ok:appKey:"+mobAppId);
                MobileAds.initialize(context, mobAppId);
                UmUtil.customUmEvent(context,"admob","init","init","");
            }
        }

        public AdRequest getAdRequest() {
            // Double-checked: the lock is taken only while no request is cached, and after that
            // the same instance is returned.
            if (adRequest == null) {
                synchronized (MobAdManagerHolder.class) {
                    if (adRequest == null) {
                        adRequest = doAdRequest();
                    }
                }
            }
            return adRequest;
        }

        private AdRequest doAdRequest() {
            AdRequest.Builder  builder = new AdRequest.Builder();
            //开发模式下，添加测试设备
            if (LogUtils.isOpenDebug() && !TextUtils.isEmpty(Constant.adMobTestDeviceId)){
                builder.addTestDevice(Constant.adMobTestDeviceId);
            }
            Bundle extras = null;
            // Only an explicit DISAGREE adds the npa=1 extras; UNINT or any other state builds a
            // plain request.
            if (GDPRState.DISAGREE.equals(Constant.gdprState)){
                extras = new Bundle();
                //不能提供个性化广告，不传此参数，提供个性化广告
                extras.putString("npa", "1");
            }

            return extras!=null? builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build():builder.build();
        }

        public boolean isInit() {
            return isInit;
        }
}
