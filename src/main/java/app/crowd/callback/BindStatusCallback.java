/*
 * Receives a BindData status result, alongside the ErrorView contract.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindStatusCallback extends ErrorView {

    void onBindStatusReceived(BindData data);
}
