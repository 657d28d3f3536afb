/*
 * Reports the outcome of a Tencent share through the IUiListener callbacks, showing a success,
 * failure or cancel toast with the application context so the listener holds no activity.
 */
package app.util;

import com.belledor.xyboke.MyApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
        ToastUtils.showToast(MyApplication.getApplication(),"分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showToast(MyApplication.getApplication(),"分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(MyApplication.getApplication(), "取消分享");
    }
}
