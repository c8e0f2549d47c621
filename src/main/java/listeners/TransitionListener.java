/*
 * Callback told which RefreshLayout moved from one RefreshState to another.
 */
package listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface TransitionListener {

    void onTransition(RefreshLayout event, RefreshState from, RefreshState to);
}
