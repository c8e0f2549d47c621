/*
 * Fills MonitorSettingActivity.itemType from routing parameters. autowiredInject ignores any other
 * object, then asks every parser registered with TheRouter to parse an int named "itemType". Each
 * non-null result goes to setItemType, so a later parser's value replaces an earlier one. An
 * exception from one parser is swallowed, its stack trace is printed only in debug mode, and the
 * remaining parsers still run.
 */
package com.evritix.zrun.ui.device.monitor;

import androidx.annotation.Keep;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

import com.therouter.TheRouter;

@Keep
public final class MonitorSettingActivity__TheRouter__Autowired {
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final MonitorSettingActivity__TheRouter__Autowired INSTANCE = new MonitorSettingActivity__TheRouter__Autowired();

    private MonitorSettingActivity__TheRouter__Autowired() {
    }

    public static final void autowiredInject(Object obj) {
        if (obj instanceof MonitorSettingActivity) {
            MonitorSettingActivity monitorSettingActivity = (MonitorSettingActivity) obj;
            Iterator<AutowiredParser> it = TheRouter.getParserList().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                AutowiredParser parser = (AutowiredParser) next;
                try {
                    // The item describes the int field itemType on MonitorSettingActivity with a
                    // default of 0 and marks it as not required.
                    Integer num = (Integer) parser.parse("kotlin.Int", monitorSettingActivity, new AutowiredItem("kotlin.Int", "itemType", 0, "", "com.evritix.zrun.ui.device.monitor.MonitorSettingActivity", "itemType", false, "No desc."));
                    if (num != null) {
                        monitorSettingActivity.setItemType(num.intValue());
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Accessors for the two constants; the empty $annotations methods hold no logic.
     */
    public static final String getTAG() {
        return TAG;
    }

    public static void getTAG$annotations() {
    }

    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    public static void getTHEROUTER_APT_VERSION$annotations() {
    }
}
