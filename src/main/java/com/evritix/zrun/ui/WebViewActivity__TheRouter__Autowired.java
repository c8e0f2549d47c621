/*
 * Fills WebViewActivity.url from the route parameter "url" by asking each parser registered with
 * TheRouter to resolve it. The single INSTANCE, built by a private constructor, holds no state.
 * The work is done in the static autowiredInject, and the TAG and version constants are read only
 * through their getters.
 */
package com.evritix.zrun.ui;

import androidx.annotation.Keep;

import java.util.Iterator;

import com.therouter.router.interceptor.AutowiredParser;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

@Keep
public final class WebViewActivity__TheRouter__Autowired {
  public static final WebViewActivity__TheRouter__Autowired INSTANCE = new WebViewActivity__TheRouter__Autowired();

  private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

  private static final String THEROUTER_APT_VERSION = "1.2.4";

  private WebViewActivity__TheRouter__Autowired() {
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
    // Objects of any other type are ignored, so callers may pass any target.
    if (!(obj instanceof WebViewActivity)) {
      return;
    }
    WebViewActivity instance = (WebViewActivity)obj;
    Iterator iterator = TheRouter.getParserList().iterator();

    // Every parser is asked in list order and each non-null result calls setUrl again, so the last
    // parser that resolves the value wins.
    while(iterator.hasNext()) {
      Object next = iterator.next();
      AutowiredParser inject = (AutowiredParser)next;

      try {
        Object result = inject.parse("kotlin.String", instance, new AutowiredItem("kotlin.String", "url", 0, "", "com.evritix.zrun.ui.WebViewActivity", "url", false, "No desc."));
        if (result != null) {
          instance.setUrl((String)result);
        }
      } catch (Exception e) {
        // A parser failure is swallowed so the remaining parsers still run; the trace prints only
        // in debug mode.
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
    }

  }
}
