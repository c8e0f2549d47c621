/*
 * Injects the "type" route extra into a DetailsDataActivity. It offers the same int item to each
 * parser that TheRouter has registered and calls setType for every non-null result. The remaining
 * members only expose constant strings.
 */
package com.evritix.zrun.ui.home;

import androidx.annotation.Keep;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

import com.therouter.TheRouter;

@Keep
public final class DetailsDataActivity__TheRouter__Autowired {
    public static final DetailsDataActivity__TheRouter__Autowired INSTANCE = new DetailsDataActivity__TheRouter__Autowired();
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private DetailsDataActivity__TheRouter__Autowired() {}

    public static final void autowiredInject(Object obj) {
        // Objects of any other class, and null, are ignored without error.
        if (obj instanceof DetailsDataActivity) {
            DetailsDataActivity detailsDataActivity = (DetailsDataActivity) obj;
            // Every registered parser gets a chance to supply the "type" extra.
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                AutowiredParser parser = iterator.next();
                try {
                    // If several parsers return non-null, setType runs once per parser, so the
                    // value from the last matching parser is the one that stays.
                    Object value = parser.parse("kotlin.Int", detailsDataActivity, new AutowiredItem("kotlin.Int", "type", 0, "", "com.evritix.zrun.ui.home.DetailsDataActivity", "type", false, "No desc."));
                    if (value != null) {
                        detailsDataActivity.setType((Integer) value);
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

    public static void getTAG$annotations() {}

    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    public static void getTHEROUTER_APT_VERSION$annotations() {}
}
