/*
 * Callback that hands a RefreshLayout to the implementer on each event.
 */
package listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface EventListener {
    void onEvent(RefreshLayout event);
}
