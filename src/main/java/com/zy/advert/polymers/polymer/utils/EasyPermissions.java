package com.zy.advert.polymers.polymer.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {
    public static final int SETTINGS_REQ_CODE = 16061;
    private static EasyPermissions instance;

    public static EasyPermissions getInstance() {
        if (instance == null) {
            synchronized (EasyPermissions.class) {
                if (instance == null) {
                    instance = new EasyPermissions();
                }
            }
        }
        return instance;
    }
    public interface CheckPermListener {
        void superPermission(int requestCode);
    }

    public void checkPermission(final Activity activity, String rationaleForSettings, int requestCode, @NonNull String... perms) {
        if (hasPermissions(activity, perms)) {
            if (activity instanceof CheckPermListener) {
                ((CheckPermListener) activity).superPermission(requestCode);
            }
        } else {
            requestPermissions(activity, rationaleForSettings, requestCode, perms);
        }
    }
    public static boolean hasPermissions(Activity activity,@NonNull String... perms) {
        // Always return true for SDK < M, let the system deal with the permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean result = true;
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                result = false;
                break;
            }
        }

        return result;
    }
    /**
     * Request a set of permissions, showing a rationale if required.
     *
     * @param object            Activity or Fragment requesting permissions.
     * @param rationaleForSettings rationale to explain why the app needs this set of permissions.
     * @param requestCode       requestCode to track this request.
     * @param perms             a set of permissions to be requested.
     */
    public static void requestPermissions(final Object object, final String rationaleForSettings, final int requestCode, @NonNull final String... perms) {
        requestPermissions(object, rationaleForSettings, android.R.string.ok, android.R.string.cancel, requestCode, perms);
    }

    /**
     * Request a set of permissions, showing a rationale if required.
     *
     * @param object            Activity or Fragment requesting permissions.
     * @param rationaleForSettings rationale to explain why the app needs this set of permissions.
     * @param positiveButton    positive button string resource.
     * @param negativeButton    negative button string resource.
     * @param requestCode       requestCode to track this request.
     * @param perms             a set of permissions to be requested.
     */
    public static void requestPermissions(final Object object, final String rationaleForSettings, @StringRes int positiveButton,
                                          @StringRes int negativeButton, final int requestCode, @NonNull final String... perms) {
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            shouldShowRationale = shouldShowRationale || shouldShowRequestPermissionRationale(object, perm);
        }

        if (shouldShowRationale) {
            final Activity activity = toActivity(object);
            if (activity == null) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(rationaleForSettings)
                    .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissionsNative(object, perms, requestCode);
                        }
                    })
                    .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // act as if the permissions were denied
                            if (object instanceof EasyPermissions.PermissionCallbacks) {
                                ((PermissionCallbacks) object).onPermissionsDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .create()
                    .show();
        } else {
            requestPermissionsNative(object, perms, requestCode);
        }
    }

    /**
     * Permission result callback handler, to be called from an Activity or Fragment's
     * {@code onRequestPermissionsResult()} method.
     *
     * @param requestCode passed into {@link #requestPermissions(Object, String, int, String[])}
     * @param permissions passed into {@link #requestPermissions(Object, String, int, String[])}
     * @param grantResults passed into {@link #requestPermissions(Object, String, int, String[])}
     * @param object caller implementing {@link PermissionCallbacks}.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object object) {
        dispatchPermissionResult(object);

        // Make a collection of granted and denied permissions from the request.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // Report granted permissions, if any.
        if (!granted.isEmpty()) {
            if (object instanceof PermissionCallbacks) {
                ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
            }
        }

        // Report denied permissions, if any.
        if (!denied.isEmpty()) {
            if (object instanceof PermissionCallbacks) {
                ((PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
            }
        }
        if(!granted.isEmpty() && denied.isEmpty()) {
            if (object instanceof PermissionCallbacks) {
                ((PermissionCallbacks) object).onPermissionsAllGranted();
            }
        }
    }
    /**
     * Check if at least one permission in the list of denied permissions has been permanently
     * denied (user clicked "Never ask again").
     *
     * Should be called after {@link PermissionCallbacks#onPermissionsDenied(int, List)}
     * callback to check if any permissions have been permanently denied. Can be used to conditionally
     * show a dialog after permission requests are denied.
     *
     * @param object                   Activity or Fragment requesting permissions to be checked.
     * @param rationale                a message explaining to the user why the app needs those permissions.
     * @param positiveButton           positive button string resource.
     * @param negativeButton           negative button string resource.
     * @param deniedPermissions        a list of permissions that have been denied.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale,
                                                              @StringRes int positiveButton,
                                                              @StringRes int negativeButton,
                                                              List<String> deniedPermissions) {
        return checkDeniedPermissionsNeverAskAgain(object, rationale, positiveButton,
                negativeButton, null, deniedPermissions);
    }
    /**
     * Check if at least one permission in the list of denied permissions has been permanently
     * denied (user clicked "Never ask again").
     *
     * Should be called after {@link PermissionCallbacks#onPermissionsDenied(int, List)}
     * callback to check if any permissions have been permanently denied. Can be used to conditionally
     * show a dialog after permission requests are denied.
     *
     * @param object                   Activity or Fragment requesting permissions to be checked.
     * @param rationale                a message explaining to the user why the app needs those permissions.
     * @param positiveButton           positive button string resource.
     * @param negativeButton           negative button string resource.
     * @param negativeButtonOnClickListener optional click listener (can stay null) for negative button.
     * @param deniedPermissions        a list of permissions that have been denied.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object object, String rationale,
                                                              @StringRes int positiveButton,
                                                              @StringRes int negativeButton,
                                                              DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPermissions) {
        for (String perm : deniedPermissions) {
            if (!shouldShowRequestPermissionRationale(object, perm)) {
                final Activity activity = toActivity(object);
                if (activity == null) {
                    return true;
                }

                // Show dialog to take user to app settings
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                startActivityFor(object, intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                        .create()
                        .show();
                return true;
            }
        }

        return false;
    }

    /**
     * No-op hook.
     *
     * @param object caller implementing {@link PermissionCallbacks}.
     */
    private static void dispatchPermissionResult(Object object) {

    }
    /**
     * Asks the system for the permissions through the Activity or Fragment given.
     * @param object caller implementing {@link PermissionCallbacks}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermissionsNative(Object object, String[] perms, int requestCode) {
        dispatchPermissionResult(object);
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        } else if (object instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) object).requestPermissions(perms, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        }
    }

    /**
     * Get an Activity reference from a Fragment or Activity.
     *
     * @param object Fragment or Activity.
     * @return Activity reference extracted from Fragment or Activity.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Activity toActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) object).getActivity();
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return null;
    }

    /**
     * Whether the rationale for perm should be shown; false after a denial means "never ask again".
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldShowRequestPermissionRationale(Object object, String perm) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
        } else if (object instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        }
        return false;
    }

    /**
     * Start a native settings activity.
     *
     * @param object     Activity or Fragment to receive {@code onActivityResult()}
     * @param intent     intent to launch a native settings screen.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void startActivityFor(Object object, Intent intent) {
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, SETTINGS_REQ_CODE);
        } else if (object instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) object).startActivityForResult(intent, SETTINGS_REQ_CODE);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, SETTINGS_REQ_CODE);
        }
    }
    /**
     * Callback interface to receive the results of {@code ActivityCompat.requestPermissions()} calls.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsAllGranted();

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
