// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the invisible fragment that makes the request for the activity and receives the answer.
package com.hjq.permissions;

import android.content.Intent;
import android.provider.Settings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    private List<String> requested = new ArrayList<>();
    private List<String> missing = new ArrayList<>();
    private OnPermissionCallback callback;
    private boolean started;
    private final List<String> deniedForGood = new ArrayList<>();

    private final ActivityResultLauncher<String[]> runtimeLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onRuntimeResult);
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finish());

    static void start(FragmentActivity activity, List<String> requested, List<String> missing, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = requested;
        fragment.missing = missing;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission-request").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started || callback == null) return;
        started = true;
        List<String> runtime = new ArrayList<>();
        for (String p : missing) {
            // Only the notification-listener permission counts as special in this stub.
            // XXPermissions also sends other special permissions, such as overlay or all-files
            // access, through their own settings pages instead of the runtime request.
            if (!XXPermissions.isSpecial(p)) runtime.add(p);
        }
        if (runtime.isEmpty()) requestSpecial();
        else runtimeLauncher.launch(runtime.toArray(new String[0]));
    }

    private void onRuntimeResult(Map<String, Boolean> result) {
        for (Map.Entry<String, Boolean> e : result.entrySet()) {
            if (Boolean.TRUE.equals(e.getValue())) {
                missing.remove(e.getKey());
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), e.getKey())) {
                deniedForGood.add(e.getKey());
            }
        }
        requestSpecial();
    }

    /** The notification-listener permission: the settings page, checked again on return. */
    private void requestSpecial() {
        for (String p : missing) {
            if (XXPermissions.isSpecial(p)) {
                settingsLauncher.launch(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                return;
            }
        }
        finish();
    }

    private void finish() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            boolean stillMissing = missing.contains(p) && (!XXPermissions.isSpecial(p) || !XXPermissions.isGranted(requireContext(), p));
            (stillMissing ? denied : granted).add(p);
        }
        OnPermissionCallback cb = callback;
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) cb.onDenied(denied, !deniedForGood.isEmpty());
    }
}
