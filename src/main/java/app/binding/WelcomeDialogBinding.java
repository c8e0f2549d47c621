/*
 * Holds final references to the views of the WelcomeDialog layout: the logo ImageView, the text
 * views welcomeContentTv, appContentTv and describeTv, a LinearLayout btLl, and closeBtn and
 * agreeBtn, both TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeDialogBinding extends ViewDataBinding {


    public final TextView agreeBtn;
    public final TextView appContentTv;
    public final LinearLayout btLl;
    public final TextView closeBtn;
    public final TextView describeTv;
    public final ImageView logoIv;
    public final TextView welcomeContentTv;

    /**
     * Parameters are alphabetical by field name. Five are TextViews, so a reordered call still
     * compiles but swaps the text views.
     */
    public WelcomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agreeBtn, TextView appContentTv, LinearLayout btLl, TextView closeBtn, TextView describeTv
        , ImageView logoIv, TextView welcomeContentTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeBtn = agreeBtn;
        this.appContentTv = appContentTv;
        this.btLl = btLl;
        this.closeBtn = closeBtn;
        this.describeTv = describeTv;
        this.logoIv = logoIv;
        this.welcomeContentTv = welcomeContentTv;
    }
}
