/*
 * Holds final references to two groups of views, wallet and carte, each a RelativeLayout with an
 * ImageView and a TextView, plus the ToolbarBinding of an included toolbar; the subclass
 * constructor supplies them once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WalletCardBinding extends ViewDataBinding {


    public final ImageView walletIv;
    public final RelativeLayout walletRl;
    public final TextView walletTv;
    public final ToolbarBinding toolbar;
    public final ImageView carteIv;
    public final RelativeLayout carteRl;
    public final TextView carteTv;

    /**
     * The order is wallet image, layout, text, then the toolbar, then carte image, layout, text.
     */
    public WalletCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView walletIv, RelativeLayout walletRl, TextView walletTv, ToolbarBinding toolbar, ImageView carteIv
        , RelativeLayout carteRl, TextView carteTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletIv = walletIv;
        this.walletRl = walletRl;
        this.walletTv = walletTv;
        this.toolbar = toolbar;
        this.carteIv = carteIv;
        this.carteRl = carteRl;
        this.carteTv = carteTv;
    }
}
