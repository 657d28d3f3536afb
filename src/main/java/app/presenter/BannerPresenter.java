/*
 * Fetches the banner list from the mall API and hands the result to a BannerView. loadBanners
 * packs a filter and a limit into a QueryCodeBean and wraps it with a GlobalBean into an
 * MRequestBody. It then registers the resulting Rx subscription through addSubscription from
 * BasePresenter. The request runs on the io scheduler and its callbacks on the Android main
 * thread, so the view is only touched on the UI thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BannerData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.BannerView;
import app.network.ApiManager;
import app.rx.BannerContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerPresenter extends BasePresenter implements BannerContract {

    /**
     * Handed to the MySubscriber created in loadBanners.
     */
    public Context mContext;
    public BannerView bannerView;

    public BannerPresenter(Context context, BannerView bannerView) {
        this.bannerView = bannerView;
        mContext = context;
    }

    private BannerView getBannerView() {
        return bannerView;
    }

    /**
     * limit and requestFilter are copied into the query as given. No uid or token is taken, and
     * blank strings fill those GlobalBean slots.
     */
    public void loadBanners(final int limit, final RequestFilter requestFilter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setFilter(requestFilter);
        queryCodeBean.setLimit(limit);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().listBanners(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BannerData>(mContext) {
                    @Override
                    public void onNext(BannerData bannerData) {
                        // Delivered on the main thread because of observeOn, so showBanners can
                        // update views directly.
                        getBannerView().showBanners(bannerData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // After the logging, every error code, 1005 included, ends here, and the
                        // view gets the throwable's toString as its message.
                        getBannerView().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
