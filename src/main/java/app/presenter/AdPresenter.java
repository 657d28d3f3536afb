/*
 * Presenter type that only holds a public context and an AdCallback, with no request methods.
 */
package app.presenter;

import android.content.Context;

import app.rx.callback.AdCallback;
import app.rx.AdContract;

public class AdPresenter extends BasePresenter implements AdContract {
    public Context mContext;
    public AdCallback adCallback;
}
