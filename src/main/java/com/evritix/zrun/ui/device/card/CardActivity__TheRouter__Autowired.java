/*
 * Copies the route extra "type" into a `CardActivity` through `setType`. `autowiredInject` does
 * nothing for objects of other classes. For a `CardActivity` it asks each registered parser in
 * turn to parse an Int named "type" with default 0 and applies each non-null result, so a later
 * parser's value overrides an earlier one. A parser's exception is printed only in debug mode and
 * the loop moves on to the next parser.
 */
package com.evritix.zrun.ui.device.card;

import androidx.annotation.Keep;

import com.therouter.router.AutowiredItem;

import kotlin.jvm.internal.Intrinsics;

import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

import com.therouter.TheRouter;

@Keep
public final class CardActivity__TheRouter__Autowired {
   private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
   private static final String THEROUTER_APT_VERSION = "1.2.4";
   /**
    * The private constructor makes this the only instance.
    */
   public static final CardActivity__TheRouter__Autowired INSTANCE = new CardActivity__TheRouter__Autowired();

   private CardActivity__TheRouter__Autowired() {
   }

   public static final void autowiredInject(Object obj) {
      Intrinsics.checkNotNullParameter(obj, "obj");
      if (obj instanceof CardActivity) {
         CardActivity activity = (CardActivity) obj;
         Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
         Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

         while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            AutowiredParser autowiredParser = (AutowiredParser) next;

            try {
               // The first "type" is the extra key and the second is the target property, which is
               // written through `setType`.
               Integer value = (Integer) autowiredParser.parse("kotlin.Int", activity, new AutowiredItem("kotlin.Int", "type", 0, "", "com.evritix.zrun.ui.device.card.CardActivity", "type", false, "No desc."));
               if (value != null) {
                  activity.setType(value);
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
         }
      }

   }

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
