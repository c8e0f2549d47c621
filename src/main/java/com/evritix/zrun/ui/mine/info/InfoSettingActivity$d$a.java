package com.evritix.zrun.ui.mine.info;

import app.entity.UserInfoEntity;

import java.util.List;

import nb.d0_2;

import ob.y_2;

import qc.e_2;

public final class InfoSettingActivity$d$a<T> implements e_2 {

    public final InfoSettingActivity this$0;

    public InfoSettingActivity$d$a(InfoSettingActivity infoSettingActivity) {
        this.this$0 = infoSettingActivity;
    }

    @Override
    public Object b(Object obj, rb.e_2 continuation) {
        // The emitted value is cast to a List without a check; a non-list value throws
        // ClassCastException.
        return emitList((List) obj, continuation);
    }

    public final Object emitList(List<UserInfoEntity> list, rb.e_2<? super d0_2> continuation) {
        // The list must not be null, since isEmpty() is called on it directly.
        if (!list.isEmpty()) {
            InfoSettingActivity.setUserInfo(this.this$0, y_2.U(list));
            this.this$0.showUserInfo(y_2.U(list));
        } else {
            // Nothing stored yet: fall back to a default profile and persist it.
            UserInfoEntity userInfo = InfoSettingActivity.getViewModel(this.this$0).createDefaultUserInfo();
            InfoSettingActivity.setUserInfo(this.this$0, userInfo);
            this.this$0.showUserInfo(userInfo);
            InfoSettingActivity.getViewModel(this.this$0).saveUserInfo(userInfo);
        }
        return d0_2.a;
    }
}
