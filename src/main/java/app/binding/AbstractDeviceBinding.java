/*
 * Holds the device screen's sixteen view references as final fields, assigned in the constructor
 * in the same alphabetical order as its parameters. A subclass must pass views in exactly that
 * order, because several neighbours share a type and a swap would still compile.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDeviceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView connectStateTv;
    @NonNull
    public final RelativeLayout deviceAddDeviceLayout;
    @NonNull
    public final ImageView deviceBatteryIcon;
    @NonNull
    public final TextView deviceBatteryTv;
    /**
     * The connected and disconnected state layouts are held side by side. This class sets no
     * visibility, so the code using them decides which one is shown.
     */
    @NonNull
    public final LinearLayout deviceConnectedStateLayout;
    @NonNull
    public final LinearLayout deviceDisconnectedStateLayout;
    @NonNull
    public final TextView deviceMacTv;
    @NonNull
    public final TextView deviceNameTv;
    @NonNull
    public final ImageView deviceStateIcon;
    @NonNull
    public final TextView deviceVersionTv;
    /**
     * Two RecyclerViews are held, dialRv here and rv below. Because they share a type, callers
     * must attach each adapter to the intended one.
     */
    @NonNull
    public final RecyclerView dialRv;
    @NonNull
    public final View dividingLine;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout homeDeviceBar;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textView;

    /**
     * _bindingComponent is typed Object here and passed straight to the base along with the root
     * and the local field count.
     */
    public AbstractDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView connectStateTv
        , RelativeLayout deviceAddDeviceLayout
        , ImageView deviceBatteryIcon
        , TextView deviceBatteryTv
        , LinearLayout deviceConnectedStateLayout
        , LinearLayout deviceDisconnectedStateLayout
        , TextView deviceMacTv
        , TextView deviceNameTv
        , ImageView deviceStateIcon
        , TextView deviceVersionTv
        , RecyclerView dialRv
        , View dividingLine
        , FrameLayout frameLayout
        , RelativeLayout homeDeviceBar
        , RecyclerView rv
        , TextView textView
    ) {
        // The base is initialised first. The fields are then set once and, being final, never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.connectStateTv = connectStateTv;
        this.deviceAddDeviceLayout = deviceAddDeviceLayout;
        this.deviceBatteryIcon = deviceBatteryIcon;
        this.deviceBatteryTv = deviceBatteryTv;
        this.deviceConnectedStateLayout = deviceConnectedStateLayout;
        this.deviceDisconnectedStateLayout = deviceDisconnectedStateLayout;
        this.deviceMacTv = deviceMacTv;
        this.deviceNameTv = deviceNameTv;
        this.deviceStateIcon = deviceStateIcon;
        this.deviceVersionTv = deviceVersionTv;
        this.dialRv = dialRv;
        this.dividingLine = dividingLine;
        this.frameLayout = frameLayout;
        this.homeDeviceBar = homeDeviceBar;
        this.rv = rv;
        this.textView = textView;
    }

}
