/*
 * Base RxJava 1 subscriber for network calls that logs lifecycle events and checks connectivity
 * before the stream starts. It funnels every error into the single abstract onRequestFailed
 * callback, which subclasses implement alongside onNext.
 */
package app.rx;

import android.content.Context;

import com.belledor.xyboke.R;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import rx.Subscriber;

public abstract class MySubscriber<T> extends Subscriber<T> {

    public Context context;

    public MySubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        LogUtil.logError("onComplete");
    }

    @Override
    public void onError(Throwable e) {
        for (int i = 0; i < e.getStackTrace().length; i++) {
            LogUtil.logInfo("onError" + e.getStackTrace()[i].toString());
        }
        // Exceptions are mapped by ExceptionHandle; any other Throwable, such as an Error, is
        // wrapped with code 1000.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            onRequestFailed(ExceptionHandle.handleException(e));
        } else {
            //将Throwable 和 status code返回
            onRequestFailed(new ExceptionHandle.ResponeThrowable(e, 1000));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logError("MySubscriber.onStart()");
        // When offline, the message is shown through two toast helpers and onCompleted is called
        // directly, which in this class only logs.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            CommonUtils.showShortToast(context, context.getResources().getString(R.string.network_unavailable));
            ToastUtils.showToast(context, context.getResources().getString(R.string.network_unavailable));
            onCompleted();
        }
    }

    public abstract void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable);
}
