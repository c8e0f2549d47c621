/*
 * Holds the About layout's view references and the included toolbar binding as final fields,
 * filled once by the constructor from slots a subclass maps. It has no binding logic of its own,
 * so rebinding behaviour lives in the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAboutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView appVersionCodeTv;
    @NonNull
    public final TextView appVersionNameTv;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final RelativeLayout privacyPolicyRl;
    @NonNull
    public final RelativeLayout serviceRl;
    /**
     * Marked nullable, unlike the views above; AboutBindingImpl passes the binding found in its
     * include slot.
     */
    @Nullable
    public final ToolbarBinding toolbar;

    public AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appVersionCodeTv
        , TextView appVersionNameTv
        , ImageView logoIv
        , RelativeLayout privacyPolicyRl
        , RelativeLayout serviceRl
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersionCodeTv = appVersionCodeTv;
        this.appVersionNameTv = appVersionNameTv;
        this.logoIv = logoIv;
        this.privacyPolicyRl = privacyPolicyRl;
        this.serviceRl = serviceRl;
        this.toolbar = toolbar;
    }

}
