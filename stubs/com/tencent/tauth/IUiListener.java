/* Stand-in for the QQ Connect SDK (com.tencent.tauth), a share/login service that cannot be had
 * here: the listener told how a QQ request ended. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
