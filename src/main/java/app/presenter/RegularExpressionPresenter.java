/*
 * Fetches a RegularExpressionBean from the login API and hands it to a RegexView. The request
 * carries no user credentials: the GlobalBean holds the application-wide bean with empty uid and
 * token, and the QueryCodeBean is sent with no fields set. The call runs on the IO scheduler and
 * reports on the Android main thread. It passes the result to showRegex or, after logging, the
 * failure text to showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.RegexView;
import app.network.ApiManager;
import app.rx.IRegularExpressionPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.RegularExpressionBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegularExpressionPresenter extends BasePresenter implements IRegularExpressionPresenter {

    /**
     * View for the fetched expressions and for errors; it is set only in the constructor.
     */
    public RegexView iGetRegularExpression;
    public Context mContext;

    public RegularExpressionPresenter(Context mContext, RegexView iGetRegularExpression) {
        this.mContext = mContext;
        this.iGetRegularExpression = iGetRegularExpression;
    }

    @Override
    public void queryRegularExpression() {
        // Unlike the other presenters, no user id or token is sent, so this method takes no
        // arguments from the caller.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "",
                "");

        QueryCodeBean<String> querycode = new QueryCodeBean<>();
        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        Observable<RegularExpressionBean> call =
                ApiManager.getInstance().getLoginApi().queryRegularExpression(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        // The Subscription goes to addSubscription; the presenter keeps no reference of its own.
        addSubscription(call.subscribe(new MySubscriber<RegularExpressionBean>(mContext) {

            @Override
            public void onNext(RegularExpressionBean results) {
                iGetRegularExpression.showRegex(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                LogUtil.logInfo("onError" + t.toString());
                LogUtil.logInfo("onError" + t.getMessage());
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }
                iGetRegularExpression.showError(t.toString());

            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
