// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions granted (when any was); allGranted when every one asked for was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions denied (when any was); doNotAskAgain when one was denied for good. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
