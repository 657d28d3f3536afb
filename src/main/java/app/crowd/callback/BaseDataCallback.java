/*
 * Receives one generic BaseData result, in addition to ErrorView's members.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BaseData;

public interface BaseDataCallback extends ErrorView {

    void onBaseResult(BaseData data);
}
