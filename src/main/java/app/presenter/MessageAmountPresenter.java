/*
 * Stores a context and a MarkerCallback for later use, and issues no requests of its own.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.MarkerCallback;
import app.rx.IMessageAmountPresenter;

/**
 * 获取消息数量提醒
 */

public class MessageAmountPresenter extends BasePresenter implements IMessageAmountPresenter {

    public MarkerCallback markerCallback;
    public Context mContext;

    public MessageAmountPresenter(Context mContext, MarkerCallback markerCallback) {
        this.mContext = mContext;
        this.markerCallback = markerCallback;
    }
}
