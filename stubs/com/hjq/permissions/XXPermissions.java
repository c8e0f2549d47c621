// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: asks for permissions through the activity and tells the callback which were granted.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions are asked for in one system request; the notification-listener permission
 * opens the system settings page and is checked when the user comes back. Permissions that do not
 * exist on the running Android version count as granted.
 */
public final class XXPermissions {
    /** The Android version each permission appeared in (runtime permissions are 23 and on). */
    private static final Map<String, Integer> SINCE = new HashMap<>();

    static {
        SINCE.put("android.permission.POST_NOTIFICATIONS", 33);
        SINCE.put("android.permission.BLUETOOTH_SCAN", 31);
        SINCE.put("android.permission.BLUETOOTH_CONNECT", 31);
        SINCE.put("android.permission.BLUETOOTH_ADVERTISE", 31);
        SINCE.put("android.permission.READ_MEDIA_IMAGES", 33);
        SINCE.put("android.permission.READ_MEDIA_VIDEO", 33);
        SINCE.put("android.permission.READ_MEDIA_AUDIO", 33);
        SINCE.put("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", 34);
        SINCE.put("android.permission.ANSWER_PHONE_CALLS", 26);
        SINCE.put("android.permission.READ_PHONE_NUMBERS", 26);
        SINCE.put("android.permission.ACCESS_BACKGROUND_LOCATION", 29);
    }

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (p != null && !this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    /** Asks for the permissions not granted yet; the callback runs once the user has answered. */
    public void request(OnPermissionCallback callback) {
        // No manifest check is made; in debug builds the library throws when a requested
        // permission is not declared in the manifest.
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        // Only a FragmentActivity is accepted; the library also works from a plain Activity.
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Permissions are requested through a FragmentActivity, not " + context);
        }
        PermissionFragment.start((FragmentActivity) activity, new ArrayList<>(permissions), missing, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
        Integer since = SINCE.get(permission);
        if (Build.VERSION.SDK_INT < (since == null ? 23 : since)) return true;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isSpecial(String permission) {
        return Permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
