/*
 * Receives the user's resource media data, alongside ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MyResourceMediaData;

public interface MyResourceMediaCallback extends ErrorView {

    void onMyResourceMedia(MyResourceMediaData data);
}
