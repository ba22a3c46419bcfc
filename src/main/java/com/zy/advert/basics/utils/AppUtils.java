/*
 * Static helpers used across the ad SDK for package and device info, unit conversion, locale
 * codes, lenient number parsing, APK installation and debug-only toasts. Many helpers catch their
 * own failures and return a fallback such as null, 0, -1, "1.0", "EN" or "default" instead of
 * throwing. The WebView user agent is cached in a static field that initUserAgent fills on the
 * main thread, posting through BaseAgent.HANDLER when called from another thread. The toast
 * overload without an activity takes its activity from BaseAgent.getCurrentActivity.
 */
package com.zy.advert.basics.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.zy.advert.basics.BaseAgent;
import com.zy.advert.basics.configs.adconfigbean.AdIdBean;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Stays empty until loadUserAgent succeeds; once set it is never cleared, so later
     * initUserAgent calls return at once.
     */
    private static String userAgent;

    /**
     * Shared lookup for package name, version code and version name. A null context or unknown
     * package gives null, which each caller maps to its own fallback.
     */
    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        } else {
            PackageManager pm = context.getPackageManager();
            try {
                return pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private static void loadUserAgent(Context context) {
        try {
            // Any exception from creating the WebView leaves the cache empty and is logged only in
            // debug mode.
            AppUtils.userAgent = new WebView(context).getSettings().getUserAgentString();
        } catch (Exception e) {
            if (LogUtils.isOpenDebug()) {
                LogUtils.e("zy_" + e.getMessage());
            }
        }
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so
            // those count as present.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5, and plus
        // 0.5 gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getChannel(Context context) {
        try {
            String channel = AnalyticsConfig.getChannel(context);
            try {
                // The analytics config can hand back null, an empty string or the text "null"; all
                // three become "default".
                if (channel == null || TextUtils.isEmpty(channel) || TextUtils.equals("null", channel)) {
                    channel = "default";
                }
            } catch (NoClassDefFoundError e) {
                return channel;
            }
            return channel;
        } catch (NoClassDefFoundError e) {
            // Reached when the analytics library is absent at runtime, so builds without it still
            // get "default".
            return "default";
        }
    }

    public static Intent getInstallApkIntent(Context context, File file) {
        if (context == null) {
            return null;
        }
        try {
            Uri uri;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // android >= 7.0 且 targetSdkVersion 大于23
            if (isTargetOver(context, Build.VERSION_CODES.N) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Content URIs are used only when the app targets N or later and the device also
                // runs N or later. The FileProvider authority is the package name plus
                // ".fileprovider", which must match a provider declared in the manifest, and the
                // read-grant flag lets the installer open the URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            return intent;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String getLanguage(Context context) {
        String countryCode = "EN";
        try {
            // getLocales exists only from API 24, so older devices read the single deprecated
            // locale field.
            Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
            String tag = locale.getLanguage() + "-" + locale.getCountry();
            // Codes depend on the language only, except for Chinese: zh-CN gives "CN", any other
            // zh region such as zh-TW gives "CT", and an unlisted language like pt-BR keeps "EN".
            if (tag.startsWith("zh-")) {
                if (tag.startsWith("zh-CN")) {
                    countryCode = "CN";
                } else {
                    countryCode = "CT";
                }
            } else if (tag.startsWith("fr-")) {
                countryCode = "FR";
            } else if (tag.startsWith("de-")) {
                countryCode = "GE";
            } else if (tag.startsWith("it-")) {
                countryCode = "IT";
            } else if (tag.startsWith("ja-")) {
                countryCode = "JP";
            } else if (tag.startsWith("ko-")) {
                countryCode = "KR";
            } else if (tag.startsWith("ru-")) {
                countryCode = "RU";
            } else if (tag.startsWith("es-")) {
                countryCode = "SP";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryCode;
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // The pattern removes whitespace anywhere in the model, so "Pixel 3 XL" becomes
            // "Pixel3XL"; a null model yields an empty string.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    public static synchronized String getPackageName(Context context) {
        if (context == null) {
            return null;
        } else {
            PackageInfo pi = getPackageInfo(context);
            return pi != null ? pi.packageName : null;
        }
    }

    public static int getScreenHeightPx(Activity context) {
        if (context == null)
            return 0;
        WindowManager wm = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidthPx(Activity context) {
        if (context == null)
            return 0;
        WindowManager wm = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static String getUserAgent(Context context) {
        // Returns the cached value if present. Otherwise it triggers loading and returns null for
        // this call, so the first caller, and any caller before a posted load runs, gets null.
        if (!TextUtils.isEmpty(AppUtils.userAgent)) {
            return AppUtils.userAgent;
        } else {
            initUserAgent(context);
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo(context);
        return pi != null ? pi.versionCode : -1;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        return pi != null ? pi.versionName : "1.0";
    }

    public static boolean hasClass(String className) {
        try {
            // Class.forName loads and initializes the class, so its static initializers run as
            // part of the check.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            if (LogUtils.isOpenDebug()) {
                LogUtils.e("zy_ClassNotFoundException:" + className);
            }
            return false;
        }
    }

    public static void initUserAgent(final Context context) {
        if (!TextUtils.isEmpty(AppUtils.userAgent))
            return;

        // WebView must be created on the main thread, so callers on other threads post the load to
        // the shared handler and return before it completes.
        if (isMainThread()) {
            loadUserAgent(context);
        } else {
            Runnable run = new Runnable() {
                public void run() {
                    AppUtils.loadUserAgent(context);
                }
            };
            try {
                BaseAgent.HANDLER.post(run);
            } catch (Exception e) {
                if (LogUtils.isOpenDebug()) {
                    LogUtils.e("zy_" + e.getMessage());
                }
            }

        }
    }

    /**
     * When both the target and the device are at O or later, installing needs the user's
     * unknown-sources grant. Without it, the settings screen opens and the call ends without
     * installing, so the caller must call again after the user returns.
     */
    public static void installApk(Context context, File apkFile) {
        // 适配 android 8.0
        if (isTargetOver(context, Build.VERSION_CODES.O) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // 判断安装APK权限是否开启
            if (!context.getPackageManager().canRequestPackageInstalls()){
                startInstallPermissionSettingActivity(context);
                return;
            }
        }

        try {
            final Intent installApkIntent =getInstallApkIntent(context,apkFile);
            // Starts the installer only if some activity resolves the intent; a null intent or any
            // other exception is printed and swallowed.
            if (context.getPackageManager().queryIntentActivities(installApkIntent, 0).size() > 0) {
                context.startActivity(installApkIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isLandScapeScreen(Activity act) {
        if (act != null && !act.isFinishing()) {
            // Any orientation other than portrait, including undefined, counts as landscape; a
            // null or finishing activity gives false.
            return act.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
        } else {
            return false;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * AndroidManifest.xml 中的targetSdkVersion的目标版本
     */
    public static boolean isTargetOver(Context context, int targetVersion) {
        // Compares the app's declared targetSdkVersion, not the device's API level, which is why
        // callers also check Build.VERSION.SDK_INT.
        return context.getApplicationInfo().targetSdkVersion >= targetVersion;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Detaches view from its parent; its siblings stay.
     */
    public static void removeParentView(View view) {
        if (view != null){
            final ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Shows nothing unless debug logging is on. The text gets a "debug:" prefix, and calls from
     * other threads are moved to the UI thread through runOnUiThread.
     */
    public static void showToast(final Activity activity, final String toastText) {
        if (activity == null) {
            return;
        }
        if (LogUtils.isOpenDebug()) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(activity, "debug:" + toastText, Toast.LENGTH_SHORT).show();
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "debug:" + toastText, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public static void showToast(final String toastText) {
        if (LogUtils.isOpenDebug()) {
            // Returns silently when BaseAgent knows no live activity, so toasts before the first
            // onCreate or after the activity finishes are dropped.
            final Activity activity = BaseAgent.getCurrentActivity();
            if (activity == null) {
                return;
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(activity, "debug:" + toastText, Toast.LENGTH_SHORT).show();
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "debug:" + toastText, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    /**
     * Sorts the given list in place with the highest number first and returns that same list. Null
     * or empty input comes back unchanged, and a null element compares equal to everything.
     */
    public static List<AdIdBean> sortMaxToMin(List<AdIdBean> data) {
        if (data != null && data.size() > 0){
            Collections.sort(data, new Comparator<AdIdBean>() {
                @Override
                public int compare(AdIdBean o1, AdIdBean o2) {
                    if (o1 == null || o2 == null){
                        return 0;
                    }else{
                        //降序排列
                        return o2.getNumber().compareTo(o1.getNumber());
                    }
                }
            });
        }
        return data;
    }

    // 从设置界面开启8.0安装权限对话框
    public static void startInstallPermissionSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Null, empty or unparseable text gives 0, so callers cannot tell a real 0 from a bad value;
     * "1.5" gives 1.5.
     */
    public static float stringToFloat(String value) {
        if (!TextUtils.isEmpty(value)){
            try{
                return Float.parseFloat(value);
            }catch (NumberFormatException e){
                if (LogUtils.isOpenDebug()){
                    LogUtils.e("zy_stringToInteger NumberFormatException:"+e.getMessage());
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * Uses the same fallback as stringToFloat. A decimal such as "12.5", or a value beyond int
     * range, gives 0 rather than being truncated.
     */
    public static int stringToInteger(String value) {
        if (!TextUtils.isEmpty(value)){
            try{
                return Integer.parseInt(value);
            }catch (NumberFormatException e){
                if (LogUtils.isOpenDebug()){
                    LogUtils.e("zy_stringToInteger NumberFormatException:"+e.getMessage());
                }
                return 0;
            }
        }
        return 0;
    }
}
