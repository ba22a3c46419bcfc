/*
 * Sends statistics events to a server as asynchronous HTTP POSTs. trackFbBid and appsMsgPush each
 * name an event and hand it to sendEvent, which adds device information to the parameters and
 * posts them to ConstantUtil.statisticsUrl. The outcome is only logged. The other overridden hooks
 * have empty bodies here.
 */
package com.zy.advert.polymers.polymer.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.utils.LogUtils;
import com.zy.advert.polymers.polymer.utils.ConstantUtil;
import com.zy.advert.polymers.polymer.utils.http.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送事件入口
 */

public class DataAgent extends BaseAgent {

    private static DataAgent instance;

    /**
     * Created on first call and shared afterwards.
     */
    public static DataAgent getInstance() {
        if (instance == null) {
            instance = new DataAgent();
        }
        return instance;
    }



    @Override
    public void appLaunch(Context context) {
    }

    @Override
    public void trackFbBid(Context context) {
        // No extra parameters, so only the data DeviceInfo supplies is sent.
        sendEvent(context, "facebook_bid", null);
    }

    @Override
    public void appsMsgPush(Context context, String methodName, int action) {
        LogUtils.d("zy_appsMsgPush");
        // The caller's method name becomes the event type and the action code travels under the
        // "etype" key.
        Map<String, Object> params = new HashMap<>();
        params.put("etype", action);
        sendEvent(context, methodName, params);
    }

    private static void sendEvent(Context context, String eventType, Map<String, Object> params) {
        // With no context or event name, nothing is built or sent.
        if (context == null || TextUtils.isEmpty(eventType)) {
            return;
        }
        // DeviceInfo is built per event from the context and event type and produces the map that
        // is posted, with the caller's params passed in.
        Map<String, Object> tmpParams = new DeviceInfo(context, eventType).getPubInfo(params);
        // The request runs asynchronously, so this returns before it completes; the URL is read at
        // call time, so changing ConstantUtil.statisticsUrl redirects later events.
        HttpConnectionUtil.asyncConnect(ConstantUtil.statisticsUrl, tmpParams, HttpConnectionUtil.HttpMethod.POST, null,
                new HttpConnectionUtil.HttpConnectionCallback() {
                    // Both outcomes are only logged; a failed event is not retried or queued.
                    @Override
                    public void onComplete(String result, Object tag) {
                        if (LogUtils.isOpenDebug()) {
                            LogUtils.d("zy_track event success!");
                        }
                    }

                    @Override
                    public void onFault() {
                        LogUtils.d("zy_track event fail");
                    }
                });
    }

    @Override
    public void trackSelfEvent(Context context, String adType, String adImei, String reward, String orderNo, String adPos, String scoreList) {

    }

    @Override
    public void trackLevelEvent(String adLevel, String adPos) {

    }

    @Override
    public void trackUserLevelEvent(String adLevel) {

    }

    @Override
    public void trackTaskEvent(Context context, String adType, String adImei, String reward, String orderNo, String adPos, String scoreList) {

    }

    @Override
    public void trackAdEvent(Context context, String adType, String adImei, String reward, String orderNo, String adPos, String scoreList) {

    }
}
