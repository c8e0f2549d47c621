/*
 * Copies route parameters into AddAlarmClockActivity: the alarm entity to edit and whether the
 * screen edits an existing alarm. autowiredInject ignores objects of other types and asks each
 * parser registered with TheRouter for both values. INSTANCE is the only instance, since the
 * constructor is private. The TAG and version constants are exposed through their getters.
 */
package com.evritix.zrun.ui.device.alarmClock;

import androidx.annotation.Keep;

import app.entity.AlarmClockEntity;

import java.util.Iterator;

import com.therouter.router.interceptor.AutowiredParser;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

@Keep
public final class AddAlarmClockActivity__TheRouter__Autowired {
  public static final AddAlarmClockActivity__TheRouter__Autowired INSTANCE = new AddAlarmClockActivity__TheRouter__Autowired();

  private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

  private static final String THEROUTER_APT_VERSION = "1.2.4";

  private AddAlarmClockActivity__TheRouter__Autowired() {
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

  /**
   * Injects two route parameters: "alarmClockEntity" through setAlarmClockEntity and "isUpdate" through
   * setEditMode. Each has its own try, so a failure on one does not skip the other.
   */
  public static final void autowiredInject(Object obj) {
    if (!(obj instanceof AddAlarmClockActivity)) {
      return;
    }
    AddAlarmClockActivity instance = (AddAlarmClockActivity)obj;
    // The parser list is walked in order and both parameters are tried for each parser. Every
    // non-null result overwrites what an earlier parser set, so the last parser to resolve a value
    // wins.
    Iterator iterator = TheRouter.getParserList().iterator();

    while(iterator.hasNext()) {
      Object next = iterator.next();
      AutowiredParser inject = (AutowiredParser)next;

      try {
        Object result = inject.parse("com.evritix.zrun.core.db.entities.AlarmClockEntity", instance, new AutowiredItem("com.evritix.zrun.core.db.entities.AlarmClockEntity", "alarmClockEntity", 0, "", "com.evritix.zrun.ui.device.alarmClock.AddAlarmClockActivity", "alarmClockEntity", false, "No desc."));
        if (result != null) {
          // Only non-null results reach the setter, so a missing parameter leaves the activity's
          // own value in place.
          instance.setAlarmClockEntity((AlarmClockEntity)result);
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }

      try {
        // The route key is "isUpdate" while the setter is setEditMode; the caller's route must use
        // this exact key for edit mode to be set.
        Object result = inject.parse("kotlin.Boolean", instance, new AutowiredItem("kotlin.Boolean", "isUpdate", 0, "", "com.evritix.zrun.ui.device.alarmClock.AddAlarmClockActivity", "isUpdate", false, "No desc."));
        if (result != null) {
          instance.setEditMode((Boolean)result);
        }
      } catch (Exception e) {
        // Errors are dropped so the next parameter and parser still run; traces print only in
        // debug mode.
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
    }

  }
}
