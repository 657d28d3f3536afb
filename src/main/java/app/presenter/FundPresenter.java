/*
 * Requests a user's fund information from the mall API and shows it through a FundInfoView.
 * loadFundInfo sends the shared application bean, uid and token with an otherwise empty query. It
 * runs the call on the IO scheduler and delivers the FundInfoBean or an error string on the
 * Android main thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.FundInfoBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.presenter.IFundPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.FundInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FundPresenter extends BasePresenter implements IFundPresenter {
    public Context mContext;
    public FundInfoView iFundManager;

    public FundPresenter(Context con, FundInfoView iFundManager) {
        mContext = con;
        this.iFundManager = iFundManager;

    }

    public void loadFundInfo(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        // The query bean is sent with no filter, paging or data set; the user is identified only
        // through the GlobalBean.
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        addSubscription(ApiManager.getInstance()
                .getMallApi()
                .getFundInfo(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<FundInfoBean>(mContext) {
                    @Override
                    public void onNext(FundInfoBean bs) {
                        iFundManager.showFundInfo(bs);
                    }

                    // This handler does no logging. Every error code, 1005 included, ends in
                    // showError with the exception's string form.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iFundManager.showError(e.toString());
                    }

                })
        );


    }
}
