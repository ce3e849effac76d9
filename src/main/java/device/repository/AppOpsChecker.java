/*
 * Asks AppOpsManager whether an app operation is allowed for this package, calling checkOpNoThrow
 * through reflection; isOpAllowed fixes the operation to 11.
 */
package device.repository;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

public class AppOpsChecker {

    // 11 = AppOpsManager.OP_POST_NOTIFICATION
    public static boolean isOpAllowed(Context context) {
        return checkOp(context, 11);
    }

    public static boolean checkOp(Context context, int op) {
        String packageName = context.getPackageName();
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // Any failure, such as the method being absent or a non-Integer result, lands in the
            // catch and yields false.
            Method checkOpNoThrow = appOpsManager.getClass().getDeclaredMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            // Outside a binder call, getCallingUid returns this process's own uid.
            Object result = checkOpNoThrow.invoke(appOpsManager, op, Binder.getCallingUid(), packageName);
            if (result != null && (Integer) result == AppOpsManager.MODE_ALLOWED) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
