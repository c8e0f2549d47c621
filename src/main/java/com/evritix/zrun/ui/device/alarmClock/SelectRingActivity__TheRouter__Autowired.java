/*
 * Sets SelectRingActivity.selectedIndex from the route parameter "ringIndex", so the list opens
 * with that ring already marked. autowiredInject does nothing for other object types. It asks each
 * parser registered with TheRouter in order and lets each non-null result overwrite the previous
 * one. INSTANCE is the sole instance behind a private constructor.
 */
package com.evritix.zrun.ui.device.alarmClock;

import androidx.annotation.Keep;

import java.util.Iterator;

import com.therouter.router.interceptor.AutowiredParser;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

@Keep
public final class SelectRingActivity__TheRouter__Autowired {
  public static final SelectRingActivity__TheRouter__Autowired INSTANCE = new SelectRingActivity__TheRouter__Autowired();

  private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

  private static final String THEROUTER_APT_VERSION = "1.2.4";

  private SelectRingActivity__TheRouter__Autowired() {
  }

  public static void getTAG$annotations() {
  }

  public static final String getTAG() {
    return TAG;
  }

  public static void getTHEROUTER_APT_VERSION$annotations() {
  }

  public static final String getTHEROUTER_APT_VERSION() {
    return THEROUTER_APT_VERSION;
  }

  public static final void autowiredInject(Object obj) {
    if (!(obj instanceof SelectRingActivity)) {
      return;
    }
    SelectRingActivity instance = (SelectRingActivity)obj;
    Iterator iterator = TheRouter.getParserList().iterator();

    while(iterator.hasNext()) {
      Object next = iterator.next();
      AutowiredParser inject = (AutowiredParser)next;

      try {
        Object result = inject.parse("kotlin.Int", instance, new AutowiredItem("kotlin.Int", "ringIndex", 0, "", "com.evritix.zrun.ui.device.alarmClock.SelectRingActivity", "ringIndex", false, "No desc."));
        if (result != null) {
          // The route key "ringIndex" differs from the field name. The Integer is unboxed for
          // setSelectedIndex, which takes an int, and the null check above rules out a null.
          instance.setSelectedIndex((Integer)result);
        }
      } catch (Exception e) {
        // A failing parser is skipped so later ones still run; its trace prints only in debug
        // mode.
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
    }

  }
}
