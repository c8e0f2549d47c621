package com.evritix.zrun.ui.device.smartRemind;

import androidx.annotation.Keep;

import ca.b_2;

import ga.a_2;

import java.util.Iterator;

import y9.h_2;

@Keep
public final class RemindSettingActivity__TheRouter__Autowired {

    public static final RemindSettingActivity__TheRouter__Autowired INSTANCE = new RemindSettingActivity__TheRouter__Autowired();
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private RemindSettingActivity__TheRouter__Autowired() {}

    /**
     * Does nothing unless obj is a RemindSettingActivity; any other object, including null, is
     * ignored.
     */
    public static final void autowiredInject(Object obj) {
        if (obj instanceof RemindSettingActivity) {
            RemindSettingActivity remindSettingActivity = (RemindSettingActivity) obj;
            // Every registered parser gets a chance to supply the "type" extra.
            Iterator<a_2> iterator = h_2.g().iterator();
            while (iterator.hasNext()) {
                a_2 parser = iterator.next();
                try {
                    // Every parser that returns non-null calls setType, so when several match, the
                    // last one in iteration order wins.
                    Object value = parser.a("kotlin.Int", remindSettingActivity, new b_2("kotlin.Int", "type", 0, "", "com.evritix.zrun.ui.device.smartRemind.RemindSettingActivity", "type", false, "No desc."));
                    if (value != null) {
                        // The cast expects an Integer; a value of any other type throws
                        // ClassCastException, which the catch below absorbs.
                        remindSettingActivity.setType((Integer) value);
                    }
                } catch (Exception e) {
                    if (h_2.l()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static final String getTAG() {
        return TAG;
    }

    public static void getTAG$annotations() {}

    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    public static void getTHEROUTER_APT_VERSION$annotations() {}
}
