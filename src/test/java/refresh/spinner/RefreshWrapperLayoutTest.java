/*
 * Exercises RefreshWrapperLayout through FooterWrapper, a subclass that adds the footer-only
 * methods so it can be built around any View. One test wraps a proxied RefreshHeader as a footer
 * and records the states forwarded to it. The other reads getSpinnerStyle for views whose layout
 * params differ. Robolectric supplies the application Context that each View needs.
 */
package refresh.spinner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshWrapperLayoutTest {

    /**
     * Both constructors pass straight to RefreshWrapperLayout, and the two-argument form also
     * hands it the component to forward to. autoOpen and setNoMoreData are stubs returning false,
     * and neither test calls them.
     */
    private static class FooterWrapper extends RefreshWrapperLayout implements RefreshFooter {
        FooterWrapper(View content) {
            super(content);
        }

        FooterWrapper(View content, com.scwang.smart.refresh.layout.api.RefreshComponent wrapped) {
            super(content, wrapped);
        }

        @Override
        public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
            return false;
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return false;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerWrappedAsFooterGetsHeaderStates() {
        List<Object> received = new ArrayList<>();
        View headerView = new View(context);
        // The proxy answers getSpinnerStyle and getView, and records the old and new state
        // (args[1] and args[2]) of each onStateChanged call. Every other method returns null,
        // which the proxy would turn into a NullPointerException for a primitive result.
        RefreshHeader header = (RefreshHeader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RefreshHeader.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSpinnerStyle": return SpinnerStyle.Translate;
                        case "getView": return headerView;
                        case "onStateChanged": received.add(args[1]); received.add(args[2]); return null;
                        default: return null;
                    }
                });
        FooterWrapper footer = new FooterWrapper(headerView, header);
        // Load states go in, and the wrapped header must see them as the matching refresh states:
        // PullUpToLoad becomes PullDownToRefresh and ReleaseToLoad becomes ReleaseToRefresh.
        footer.onStateChanged(null, RefreshState.PullUpToLoad, RefreshState.ReleaseToLoad);
        assertEquals(List.of(RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh), received);
    }

    @Test
    public void spinnerStyleComesFromLayoutParamsThenHeight() {
        View plain = new View(context);
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An explicit spinnerStyle on SmartRefreshLayout.LayoutParams wins. The plain params
        // further down fall back to the height, MATCH_PARENT giving Scale and WRAP_CONTENT giving
        // Translate, with the width MATCH_PARENT in all three cases.
        params.spinnerStyle = SpinnerStyle.FixedBehind;
        plain.setLayoutParams(params);
        assertEquals(SpinnerStyle.FixedBehind, new FooterWrapper(plain).getSpinnerStyle());

        View filling = new View(context);
        filling.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        assertEquals(SpinnerStyle.Scale, new FooterWrapper(filling).getSpinnerStyle());

        View wrapping = new View(context);
        wrapping.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        assertEquals(SpinnerStyle.Translate, new FooterWrapper(wrapping).getSpinnerStyle());
    }
}
