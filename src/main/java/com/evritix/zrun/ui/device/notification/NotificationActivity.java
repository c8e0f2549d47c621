/*
 * Shows a device settings list with one on/off switch per notification source, backed by a single
 * int bitmask kept in MmkvStore under "notify_value". init sets the toolbar title and configures a
 * BRV RecyclerView whose rows come from buildItems, which reads one bit of the mask for each row.
 * Tapping a row's switch flips that row's model, changes the matching bit, sends the whole mask to
 * the device through AppBleManager and then writes it back to the store. The bit positions appear
 * twice, in indexByType for writes and as literals in buildItems for reads, so the two must be
 * kept in step. Four rows are listed only when a flag in the stored "function_bytes" allows them.
 */
package com.evritix.zrun.ui.device.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import app.ble.AppBleManager;

import kotlin.jvm.internal.Reflection;

import com.evritix.zrun.R;

import app.binding.NotificationItemBinding;
import app.binding.RecyclerToolbarBinding2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.health.model.NotificationModel;
import app.health.model.NotificationType;

import com.drake.brv.utils.RecyclerUtilsKt;

import adapter.MmkvStore;
import adapter.ProtocolBits;

public final class NotificationActivity extends BaseActivity<RecyclerToolbarBinding2> {
    // Bit position of each notification type inside the stored "notify_value"
    public final Map<NotificationType, Integer> indexByType = MapsKt.mapOf(
            TuplesKt.to(NotificationType.CALL, 0),
            TuplesKt.to(NotificationType.SMS, 1),
            TuplesKt.to(NotificationType.QQ, 2),
            TuplesKt.to(NotificationType.WECHAT, 3),
            TuplesKt.to(NotificationType.FACEBOOK, 4),
            TuplesKt.to(NotificationType.X, 5),
            TuplesKt.to(NotificationType.WHATSAPP, 6),
            TuplesKt.to(NotificationType.INSTAGRAM, 7),
            TuplesKt.to(NotificationType.LINKEDIN, 8),
            TuplesKt.to(NotificationType.MESSENGER, 9),
            TuplesKt.to(NotificationType.SKYPE, 10),
            TuplesKt.to(NotificationType.LINE, 11),
            TuplesKt.to(NotificationType.ALIPAY, 12),
            TuplesKt.to(NotificationType.TAOBAO, 13),
            TuplesKt.to(NotificationType.KAKAO_TALK, 15),
            TuplesKt.to(NotificationType.SNAPCHAT, 16),
            TuplesKt.to(NotificationType.GMAIL, 17),
            TuplesKt.to(NotificationType.REDBOOK, 18),
            TuplesKt.to(NotificationType.TITOK, 19),
            TuplesKt.to(NotificationType.KUAISHOU, 20),
            TuplesKt.to(NotificationType.WEIBO, 21),
            TuplesKt.to(NotificationType.OTHER, 31)
    );


    /**
     * Gives BaseActivity the layout resource to inflate for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    /**
     * Runs the screen setup: toolbar first, then the list adapter, whose models are filled once
     * from buildItems at the end of the setup chain.
     */
    @Override
    public void init() {
        String string = getString(R.string.device_message_push);
        // The Kotlin non-null check throws at once if the resource lookup returns null, before the
        // value reaches setupToolbar.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setupToolbar(string, ((RecyclerToolbarBinding2) getBinding()).toolbar.toolbar);
        RecyclerView rv = ((RecyclerToolbarBinding2) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        // linear and divider prepare the RecyclerView before setup, and setup's lambda registers
        // the row type, bind and click handlers. The setModels call chained after it supplies the
        // data only after the adapter knows how to show it.
        RecyclerUtilsKt.setup(RecyclerUtilsKt.divider(RecyclerUtilsKt.linear(rv), R.drawable.divider), (Function2<? super BindingAdapter, ? super RecyclerView, Unit>) (recyclerSetup, recyclerView) -> {
            // Every NotificationModel maps to the same item layout, whatever its position, so the
            // list has a single view type.
            Function2<NotificationModel, Integer, Integer> itemType = (notificationModel, i) -> {
                Intrinsics.checkNotNullParameter(notificationModel, "$this$addType");
                return R.layout.item_notification;
            };
            // BRV keeps interface types and class types in separate pools. The check puts the
            // NotificationModel registration in whichever pool matches how that type is declared.
            if (Modifier.isInterface(NotificationModel.class.getModifiers())) {
                recyclerSetup.getInterfacePool().put(Reflection.typeOf(NotificationModel.class), (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(itemType, 2));
            } else {
                recyclerSetup.getTypePool().put(Reflection.typeOf(NotificationModel.class), (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(itemType, 2));
            }
            // Called for each row shown. It gets or creates a NotificationItemBinding for the
            // holder and copies the model's icon, name and open state into it.
            recyclerSetup.onBind((bindingHolder) -> {
                Intrinsics.checkNotNullParameter(bindingHolder, "$this$onBind");
                ViewBinding current = bindingHolder.getViewBinding();
                NotificationItemBinding binding;
                // A holder without a cached binding gets one created through the static "bind" method
                // of the binding class and stored, so later binds take the else branch.
                if (current == null) {
                    // The static bind(View) method is found and invoked with a null receiver
                    // because it is static. The result is cast only if it really is a
                    // NotificationItemBinding.
                    try {
                        Method bindMethod = NotificationItemBinding.class.getMethod("bind", View.class);
                        Object bound = bindMethod.invoke((Object) null, bindingHolder.itemView);
                        NotificationItemBinding itemBinding = bound instanceof NotificationItemBinding ? (NotificationItemBinding) bound : null;
                        // Storing a null here leaves the holder without a cache, so the next bind
                        // of this holder tries the reflective path again.
                        bindingHolder.setViewBinding(itemBinding);
                        binding = itemBinding;
                    } catch (InvocationTargetException e) {
                        binding = null;
                    } catch (NoSuchMethodException | IllegalAccessException e) {
                        // Lookup or access failures are rethrown unchecked through sneakyThrow.
                        // Writing it as a throw statement ends this branch, so the compiler
                        // accepts that binding is assigned on every path that continues.
                        throw sneakyThrow(e);
                    }
                } else {
                    current = bindingHolder.getViewBinding();
                    // A cached binding of some other class leaves binding null, and that row is
                    // then skipped.
                    binding = current instanceof NotificationItemBinding ? (NotificationItemBinding) current : null;
                }

                if (binding != null) {
                    // The cast assumes every model in this adapter is a NotificationModel, which
                    // holds because setModels only receives the list from buildItems.
                    NotificationModel m = (NotificationModel) bindingHolder.getModel();

                    binding.iconView.setImageResource(m.getIcon());
                    binding.nameText.setText(m.getName());
                    binding.switchView.setChecked(m.isOpen());
                }

                return Unit.INSTANCE;
            });
            // Registered for clicks on the switch_s view id only, so taps elsewhere on the row do
            // nothing here.
            recyclerSetup.onClick(new int[]{R.id.switch_s}, (bindingHolder, i) -> {
                NotificationModel item = (NotificationModel) bindingHolder.getModel();
                // The model is flipped first, and the new isOpen value picks the bit value written
                // below. The model and the mask stay in agreement as long as each click reaches
                // this line.
                item.setOpen(!item.isOpen());

                MmkvStore mmkvStore = MmkvStore.instance;
                // The mask is re-read from the store on every click rather than cached. Each click
                // writes its result back, so a later click in the same screen starts from the
                // earlier one's value; 0 is used when nothing has been stored yet.
                int int1 = mmkvStore.getInt("notify_value", 0);
                int index = indexByType.get(item.getType());
                // For example, turning WHATSAPP on passes position 6 from indexByType and value 1
                // to setBit, together with the stored mask. Turning it off passes 0 instead.
                int next = ProtocolBits.ScaleHelper.setBit(int1, index, item.isOpen() ? 1 : 0);

                AppBleManager mainManager = AppBleManager.Companion.getInstance();
                // The full mask, not just the changed bit, is handed to the device manager. If
                // this call throws, the put below is not reached, so the stored value keeps the
                // old mask while the model already shows the new state.
                mainManager.setNotificationSwitch(next);

                mmkvStore.put("notify_value", next);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }).setModels(buildItems());
    }

    /**
     * Builds the rows in display order. Each row's isOpen is true only when getBit returns exactly
     * 1 for that row's position in "notify_value". Seventeen rows are always listed, four more
     * depend on the function flag, and OTHER is always last, giving 18 or 22 rows, one for each
     * entry in indexByType.
     */
    private List<NotificationModel> buildItems() {
        ArrayList list = new ArrayList();
        MmkvStore mmkvStore = MmkvStore.instance;
        int notify = mmkvStore.getInt("notify_value", 0);

        ProtocolBits.ScaleHelper helper = ProtocolBits.ScaleHelper;
        // The literal positions in this method must equal the ones in indexByType. Otherwise a
        // switch would show one bit while a click writes another.
        int b0 = helper.getBit(notify, 0);
        NotificationType notificationType = NotificationType.CALL;
        String string = getString(R.string.notify_call);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        list.add(new NotificationModel(notificationType, string, R.mipmap.notify_call_icon, b0 == 1));
        int b1 = helper.getBit(notify, 1);
        NotificationType notificationType1 = NotificationType.SMS;
        String string2 = getString(R.string.notify_sms);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        list.add(new NotificationModel(notificationType1, string2, R.mipmap.notify_sms_icon, b1 == 1));
        int b2 = helper.getBit(notify, 2);
        NotificationType notificationType2 = NotificationType.QQ;
        String string3 = getString(R.string.notify_qq);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        list.add(new NotificationModel(notificationType2, string3, R.mipmap.notify_qq_icon, b2 == 1));
        int b3 = helper.getBit(notify, 3);
        NotificationType notificationType3 = NotificationType.WECHAT;
        String string4 = getString(R.string.notify_wechat);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        list.add(new NotificationModel(notificationType3, string4, R.mipmap.notify_wechat_icon, b3 == 1));
        int b4 = helper.getBit(notify, 4);
        NotificationType notificationType4 = NotificationType.FACEBOOK;
        String string5 = getString(R.string.notify_facebook);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        list.add(new NotificationModel(notificationType4, string5, R.mipmap.notify_facebook_icon, b4 == 1));
        int b5 = helper.getBit(notify, 5);
        NotificationType notificationType5 = NotificationType.X;
        String string6 = getString(R.string.notify_x);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        list.add(new NotificationModel(notificationType5, string6, R.mipmap.notify_x_icon, b5 == 1));
        int b6 = helper.getBit(notify, 6);
        NotificationType notificationType6 = NotificationType.WHATSAPP;
        String string7 = getString(R.string.notify_whatsapp);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        list.add(new NotificationModel(notificationType6, string7, R.mipmap.notify_whatsapp_icon, b6 == 1));
        int b7 = helper.getBit(notify, 7);
        NotificationType notificationType7 = NotificationType.INSTAGRAM;
        String string8 = getString(R.string.notify_instagram);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        list.add(new NotificationModel(notificationType7, string8, R.mipmap.notify_instagram_icon, b7 == 1));
        int b8 = helper.getBit(notify, 8);
        NotificationType notificationType8 = NotificationType.LINKEDIN;
        String string9 = getString(R.string.notify_linkedin);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        list.add(new NotificationModel(notificationType8, string9, R.mipmap.notify_linkedin_icon, b8 == 1));
        int b9 = helper.getBit(notify, 9);
        NotificationType notificationType9 = NotificationType.MESSENGER;
        String string10 = getString(R.string.notify_messenger);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        list.add(new NotificationModel(notificationType9, string10, R.mipmap.notify_messenger_icon, b9 == 1));
        int b10 = helper.getBit(notify, 10);
        NotificationType notificationType10 = NotificationType.SKYPE;
        String string11 = getString(R.string.notify_skye);
        Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
        list.add(new NotificationModel(notificationType10, string11, R.mipmap.notify_skype_icon, b10 == 1));
        int b11 = helper.getBit(notify, 11);
        NotificationType notificationType11 = NotificationType.LINE;
        String string12 = getString(R.string.notify_line);
        Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
        list.add(new NotificationModel(notificationType11, string12, R.mipmap.notify_line_icon, b11 == 1));
        int b12 = helper.getBit(notify, 12);
        NotificationType notificationType12 = NotificationType.ALIPAY;
        String string13 = getString(R.string.notify_alipay);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
        list.add(new NotificationModel(notificationType12, string13, R.mipmap.notify_alipay_icon, b12 == 1));
        int b13 = helper.getBit(notify, 13);
        NotificationType notificationType13 = NotificationType.TAOBAO;
        String string14 = getString(R.string.notify_taobao);
        Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
        list.add(new NotificationModel(notificationType13, string14, R.mipmap.notify_taobao_icon, b13 == 1));
        // KAKAO_TALK reads position 15, not 14, matching its map entry. Its local name follows the
        // bit position, not the row count.
        int b15 = helper.getBit(notify, 15);
        NotificationType notificationType14 = NotificationType.KAKAO_TALK;
        String string15 = getString(R.string.notify_kakao_talk);
        Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
        list.add(new NotificationModel(notificationType14, string15, R.mipmap.notify_kakaotalk_icon, b15 == 1));
        int b16 = helper.getBit(notify, 16);
        NotificationType notificationType15 = NotificationType.SNAPCHAT;
        String string16 = getString(R.string.notify_snapchat);
        Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
        list.add(new NotificationModel(notificationType15, string16, R.mipmap.notify_snapchat_icon, b16 == 1));
        int b17 = helper.getBit(notify, 17);
        NotificationType notificationType16 = NotificationType.GMAIL;
        String string17 = getString(R.string.notify_gmail);
        Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
        list.add(new NotificationModel(notificationType16, string17, R.mipmap.notify_gmial_icon, b17 == 1));
        // The default is an empty array, so with nothing stored the length test below fails and
        // the four extra rows stay hidden.
        byte[] bytes = mmkvStore.getBytes("function_bytes", new byte[0]);
        // The extra entries are only listed when flag 52 of the stored function bytes is set
        if (bytes.length >= 8 && helper.getBitAt(bytes, 52) == 1) {
            int b18 = helper.getBit(notify, 18);
            NotificationType notificationType17 = NotificationType.REDBOOK;
            String string18 = getString(R.string.notify_red_book);
            Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
            list.add(new NotificationModel(notificationType17, string18, R.mipmap.notify_redbook_icon, b18 == 1));
            int b19 = helper.getBit(notify, 19);
            NotificationType notificationType18 = NotificationType.TITOK;
            String string19 = getString(R.string.notify_titok);
            Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
            list.add(new NotificationModel(notificationType18, string19, R.mipmap.notify_titok_icon, b19 == 1));
            int b20 = helper.getBit(notify, 20);
            NotificationType notificationType19 = NotificationType.KUAISHOU;
            String string20 = getString(R.string.notify_kaishou);
            Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
            list.add(new NotificationModel(notificationType19, string20, R.mipmap.notify_kuaishou_icon, b20 == 1));
            int b21 = helper.getBit(notify, 21);
            NotificationType notificationType20 = NotificationType.WEIBO;
            String string21 = getString(R.string.notify_weibo);
            Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
            list.add(new NotificationModel(notificationType20, string21, R.mipmap.notify_weibo_icon, b21 == 1));
        }

        // OTHER is read from bit 31 and added after the optional rows, so it stays at the end of
        // the list whether or not they are shown.
        int b22 = helper.getBit(notify, 31);
        NotificationType notificationType21 = NotificationType.OTHER;
        String string22 = getString(R.string.notify_other);
        Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
        list.add(new NotificationModel(notificationType21, string22, R.mipmap.notify_other_icon, b22 == 1));


        // The raw ArrayList is returned as List<NotificationModel>. This holds because only
        // NotificationModel instances are added above.
        return list;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. Because T is inferred at each call site, the caller need not declare the
        // checked type. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
