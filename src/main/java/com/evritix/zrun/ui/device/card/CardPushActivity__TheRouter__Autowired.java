/*
 * Copies the route extra "type" into a `CardPushActivity`'s `step` through `setStep`.
 * `autowiredInject` ignores objects of other classes. For a `CardPushActivity` it asks each
 * registered parser in turn to parse an Int named "type" with default 0, and each non-null result
 * replaces the previous one. Parser exceptions are printed only in debug mode, and the loop goes
 * on to the next parser.
 */
package com.evritix.zrun.ui.device.card;

import androidx.annotation.Keep;

import com.therouter.router.AutowiredItem;

import kotlin.jvm.internal.Intrinsics;

import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

import com.therouter.TheRouter;

@Keep
public final class CardPushActivity__TheRouter__Autowired {
   private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
   private static final String THEROUTER_APT_VERSION = "1.2.4";
   public static final CardPushActivity__TheRouter__Autowired INSTANCE = new CardPushActivity__TheRouter__Autowired();

   private CardPushActivity__TheRouter__Autowired() {
   }

   public static final void autowiredInject(Object obj) {
      Intrinsics.checkNotNullParameter(obj, "obj");
      if (obj instanceof CardPushActivity) {
         CardPushActivity activity = (CardPushActivity) obj;
         Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
         Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

         while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            AutowiredParser autowiredParser = (AutowiredParser) next;

            try {
               // The extra key and property name are both "type", but the value is written with
               // `setStep`, so the number `CardActivity` sends under "type" becomes the step.
               Integer value = (Integer) autowiredParser.parse("kotlin.Int", activity, new AutowiredItem("kotlin.Int", "type", 0, "", "com.evritix.zrun.ui.device.card.CardPushActivity", "type", false, "No desc."));
               if (value != null) {
                  activity.setStep(value);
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
