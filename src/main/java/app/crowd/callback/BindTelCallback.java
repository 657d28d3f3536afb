/*
 * Receives the BindData result of binding a telephone number.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;

public interface BindTelCallback extends ErrorView {

    void onBindTel(BindData data);
}
