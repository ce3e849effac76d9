/*
 * Static helpers reporting notification permission, this app's version and device build fields.
 * The version lookups read PrefsHelper.context, so PrefsHelper.init must have run first.
 */
package device.repository;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceUtils {

    public static boolean isNotificationEnabled(Context context) {
        // Below API 24 this app-op check is the whole answer.
        boolean allowed = AppOpsChecker.isOpAllowed(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (allowed) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // && binds tighter than ||, so the app-op result is overridden when notifications are
            // off app-wide (API 24+), or on API 26+ when channel stepChannelId exists with
            // IMPORTANCE_NONE; e.g. API 29, notifications on, channel importance NONE gives false.
            // A missing channel leaves the result unchanged.
            if (sdkVersion >= Build.VERSION_CODES.N && (!notificationManager.areNotificationsEnabled()
                    || sdkVersion >= Build.VERSION_CODES.O
                    && notificationManager.getNotificationChannel("stepChannelId") != null
                    && notificationManager.getNotificationChannel("stepChannelId").getImportance() == NotificationManager.IMPORTANCE_NONE)) {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * 获取App versionName
     */
    public static String getAppVersionName() {
        try {
            PackageInfo packageInfo =
                    PrefsHelper.context.getPackageManager().getPackageInfo(PrefsHelper.context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取App versionCode
     */
    public static int getAppVersionCode() {
        try {
            PackageInfo packageInfo =
                    PrefsHelper.context.getPackageManager().getPackageInfo(PrefsHelper.context.getPackageName(), 0);
            // On API 28+ the long version code is cast to int, keeping only its low 32 bits.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    (int) packageInfo.getLongVersionCode() :
                    packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 signals that the package lookup failed.
            return -1;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
