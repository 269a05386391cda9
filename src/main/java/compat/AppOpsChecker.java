package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls for WireDecoder.checkPermissionGranted, in the no-throw forms, so that a refusal
 * comes back as a mode.
 */
public final class AppOpsChecker {

    public static int noteProxyOp(Context context, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
    }

    public static final class AppOpsApi29 {

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
