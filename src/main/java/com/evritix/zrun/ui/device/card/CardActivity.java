/*
 * Shows a two-entry card list chosen by `type` and opens the push screen for the tapped entry.
 * `type` must hold its value before `init` runs, because `init` and `buildCards` each read it
 * once. `init` sets the toolbar title and makes the RecyclerView a linear list with a divider. It
 * then registers `setupAdapter` as the adapter setup and hands it the list from `buildCards`.
 * `setupAdapter` maps `CardModel` rows to the `item_card` layout, binds icon and name in
 * `setupAdapter$lambda$0`, and routes taps to `setupAdapter$lambda$1`, which navigates with the
 * row's own `type`.
 */
package com.evritix.zrun.ui.device.card;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.evritix.zrun.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;

import base.BaseActivity;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.drake.brv.BindingAdapter;

import app.binding.ItemCardBinding;
import app.binding.RecyclerBaseBinding;

import androidx.viewbinding.ViewBinding;

import com.drake.brv.utils.RecyclerUtilsKt;

import com.therouter.TheRouter;

public final class CardActivity extends BaseActivity<RecyclerBaseBinding> {

    /**
     * Picks the card set and title: 1 gives the wallet list, any other value (including the
     * default 0) gives the carte list.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void init() {
        // Nested ternary: only 1 gives `wallet_title`; 0 and every other value give `carte_title`,
        // so type 7, for example, gets `carte_title`.
        String title = type != 0 ? type != 1 ? getString(R.string.carte_title) : getString(R.string.wallet_title) : getString(R.string.carte_title);
        Intrinsics.checkNotNull(title);
        Toolbar toolbar = ((RecyclerBaseBinding) getBinding()).toolbar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        setupToolbar(title, toolbar);
        RecyclerView rv = ((RecyclerBaseBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        // `linear` and `divider` set up the same RecyclerView before `setup` builds the adapter,
        // and `setModels` is called on the adapter that `setup` returns, so the rows appear only
        // after the setup lambda has registered their type.
        RecyclerUtilsKt.setup(RecyclerUtilsKt.divider(RecyclerUtilsKt.linear(rv), R.drawable.divider), CardActivity::setupAdapter).setModels(buildCards());
    }

    /**
     * The third value of each entry becomes the push screen's step: type 1 yields steps 2 and 3,
     * any other type yields 5 and 4. These numbers must stay in line with the cases in
     * `CardPushActivity.init` and `pushCard`.
     */
    public final List<CardActivity.CardModel> buildCards() {
        return type == 1 ? CollectionsKt.listOf(new CardModel[]{new CardModel(R.mipmap.notify_wechat_icon, R.string.notify_wechat, 2), new CardModel(R.mipmap.notify_alipay_icon, R.string.notify_alipay, 3)}) : CollectionsKt.listOf(new CardModel[]{new CardModel(R.mipmap.notify_wechat_icon, R.string.notify_wechat, 5), new CardModel(R.mipmap.notify_qq_icon, R.string.notify_qq, 4)});
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Immutable row model: an icon drawable id, a title string id, and the step value passed on to
     * the push screen.
     */
    public static final class CardModel {
        public final int iconRes;
        public final int title;
        public final int type;

        public CardModel(int iconRes, int title, int type) {
            this.iconRes = iconRes;
            this.title = title;
            this.type = type;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return "CardModel(iconRes=" + this.iconRes + ", title=" + this.title + ", type=" + this.type + ')';
        }

        @Override
        public int hashCode() {
            // Folds the three fields with the usual multiplier 31, matching `equals`, which
            // compares the same three fields.
            int result = Integer.hashCode(this.iconRes);
            result = result * 31 + Integer.hashCode(this.title);
            result = result * 31 + Integer.hashCode(this.type);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CardModel)) {
                return false;
            } else {
                CardModel that = (CardModel) other;
                if (this.iconRes != that.iconRes) {
                    return false;
                } else if (this.title != that.title) {
                    return false;
                } else {
                    return this.type == that.type;
                }
            }
        }
    }

    /**
     * Tells the adapter how `CardModel` rows get a view type and what bind and click do. The
     * interface check picks the pool. `CardModel` is a class, so the type-pool entry with
     * `ItemTypeFunctionAlt` is the one taken, and either function returns `item_card` for every
     * row.
     */
    public static final Unit setupAdapter(BindingAdapter $this$setupAdapter, RecyclerView it) {
        Intrinsics.checkNotNullParameter($this$setupAdapter, "$this$setup");
        Intrinsics.checkNotNullParameter(it, "it");
        int modelId$iv = R.layout.item_card;
        if (Modifier.isInterface(CardModel.class.getModifiers())) {
            $this$setupAdapter.getInterfacePool().put(Reflection.typeOf(CardModel.class), new ItemTypeFunction(modelId$iv));
        } else {
            $this$setupAdapter.getTypePool().put(Reflection.typeOf(CardModel.class), new ItemTypeFunctionAlt(modelId$iv));
        }

        $this$setupAdapter.onBind(CardActivity::setupAdapter$lambda$0);
        // Only taps on the view with id `item_card` reach the click handler.
        $this$setupAdapter.onClick(new int[]{R.id.item_card}, CardActivity::setupAdapter$lambda$1);
        return Unit.INSTANCE;
    }

    /**
     * Binds one row: reuses the holder's cached binding if it is an `ItemCardBinding`, otherwise
     * creates one reflectively, then sets the icon and name from the row's model.
     */
    public static final Unit setupAdapter$lambda$0(BindingAdapter.BindingViewHolder $this$onBind) {
        try {
            Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
            CardModel model = (CardModel) $this$onBind.getModel();
            ViewBinding currentBinding = $this$onBind.getViewBinding();
            ItemCardBinding itemBinding = null;
            ViewBinding resolvedBinding = null;
            if (currentBinding == null) {
                // No binding cached on the holder yet: bind the item view reflectively and cache it
                try {
                    Class[] parameterTypes = {View.class};
                    // Calls the static binder "bind" on the item view reflectively. The result is
                    // cached on the holder, so later binds skip the reflection.
                    Object bound = ItemCardBinding.class.getMethod("bind", parameterTypes).invoke(null, $this$onBind.itemView);
                    // A result that is not an `ItemCardBinding` becomes null and null is stored,
                    // so this row is left unfilled and the next bind tries the reflective call
                    // again.
                    ItemCardBinding inflated = (ItemCardBinding) (!(bound instanceof ItemCardBinding) ? null : bound);
                    $this$onBind.setViewBinding(inflated);
                    itemBinding = inflated;
                    resolvedBinding = itemBinding;
                } catch (InvocationTargetException e) {
                }
            } else {
                ViewBinding existingBinding = $this$onBind.getViewBinding();
                // A cached binding of any other type leaves both references null, so the setters
                // below are skipped.
                if (existingBinding instanceof ItemCardBinding) {
                    resolvedBinding = existingBinding;
                }
                itemBinding = (ItemCardBinding) resolvedBinding;
                resolvedBinding = itemBinding;
            }
            // `itemBinding` and `resolvedBinding` are always assigned together, so this check also
            // guards `itemBinding`.
            if (resolvedBinding != null) {
                itemBinding.iconIv.setImageResource(model.getIconRes());
                itemBinding.nameTv.setText(model.getTitle());
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure other than an `InvocationTargetException`, such as the lookup of `bind`
            // failing, leaves the bind callback unchanged and undeclared.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final Unit setupAdapter$lambda$1(BindingAdapter.BindingViewHolder $this$onClick, int it) {
        Intrinsics.checkNotNullParameter($this$onClick, "$this$onClick");
        CardModel model = (CardModel) $this$onClick.getModel();
        // Passes the row's step under the key "type", which `CardPushActivity`'s injector copies
        // into `step`.
        TheRouter.build("/app/CardPushActivity").withInt("type", model.getType()).navigation();
        return Unit.INSTANCE;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
