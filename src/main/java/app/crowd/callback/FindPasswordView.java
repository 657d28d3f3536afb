package app.crowd.callback;

import com.belledor.xyboke.bean.FindPassWordData;

/**
 * Extends no error interface, so implementers receive only the success result.
 */
public interface FindPasswordView {
    void showFindPassword(FindPassWordData info);
}
