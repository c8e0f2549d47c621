/*
 * Two separate per-View checks, for acceptance and for rejection; a View may meet neither.
 */
package listeners;

import android.view.View;

public interface ViewFilter {

    /**
     * 判断View是否是接受处理的
     */
    boolean isAccepted(View view);

    /**
     * 判断View是否是被拒绝处理的
     */
    boolean isRejected(View view);
}
