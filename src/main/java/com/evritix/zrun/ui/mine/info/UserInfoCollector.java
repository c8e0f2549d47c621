/*
 * Receives each emitted list of UserInfoEntity rows for InfoSettingActivity. It puts the first row
 * into the activity and shows it. When the list is empty, it builds a default profile through the
 * view model, shows it, and then saves it.
 */
package com.evritix.zrun.ui.mine.info;

import app.entity.UserInfoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UserInfoCollector<T> implements FlowCollector {

    public final InfoSettingActivity this$0;

    public UserInfoCollector(InfoSettingActivity infoSettingActivity) {
        this.this$0 = infoSettingActivity;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emitList((List) obj, continuation);
    }

    public final Object emitList(List<UserInfoEntity> list, Continuation<? super Unit> continuation) {
        if (!list.isEmpty()) {
            // Only the first entity is used, and any further rows in the list are ignored.
            InfoSettingActivity.setUserInfo(this.this$0, CollectionsKt.first(list));
            this.this$0.showUserInfo(CollectionsKt.first(list));
        } else {
            // Nothing stored yet: fall back to a default profile and persist it.
            UserInfoEntity userInfo = InfoSettingActivity.getViewModel(this.this$0).createDefaultUserInfo();
            InfoSettingActivity.setUserInfo(this.this$0, userInfo);
            this.this$0.showUserInfo(userInfo);
            // The default profile is stored in the activity and displayed before it is saved.
            InfoSettingActivity.getViewModel(this.this$0).saveUserInfo(userInfo);
        }
        // Returns Unit directly, so each emission finishes without suspending.
        return Unit.INSTANCE;
    }
}
