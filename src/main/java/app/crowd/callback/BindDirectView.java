/*
 * Receives a BindData result through showBindDirect; it does not extend ErrorView, so it has no
 * error callback.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindDirectView {
    void showBindDirect(BindData info);
}
