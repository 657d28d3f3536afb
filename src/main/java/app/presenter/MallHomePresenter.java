/*
 * Drives the mall home screen: it builds requests to the mall API and reports each outcome to a
 * MallHomeCallback. Four fetch methods each return an Observable already set to run on the IO
 * scheduler and to emit on the Android main thread. loadMallHome subscribes to one of them.
 * loadHomeMain zips all four into a single MallHomeMainBean. Products and two seckill requests are
 * loaded independently, each with its own subscriber. Anonymous requests share the globalBean
 * field, while the seckill loads build a GlobalBean carrying the caller's user id and token.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.IMallHomePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.MallHomeCallback;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.AdData;
import com.belledor.xyboke.bean.BannerData;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class MallHomePresenter extends BasePresenter implements IMallHomePresenter {
    /**
     * Single sink for every success method and for showError across all loads in this class.
     */
    public MallHomeCallback mallHomeCallback;
    public Context mContext;
    /**
     * Built once when the presenter is created, because field initializers run before the
     * constructor body, so getStBean() is read only at that moment. It carries empty user id and
     * token, and all four fetch methods reuse it.
     */
    public GlobalBean globalBean=new GlobalBean(MyApplication.getStBean(), "", "", "");

    public MallHomePresenter(Context mContext, MallHomeCallback mallHomeCallback) {
        this.mContext = mContext;
        this.mallHomeCallback = mallHomeCallback;
    }

    public void loadMallHome() {
        // fetchMallHomeData already applies subscribeOn(io) and observeOn(mainThread), so these
        // second calls keep the same threads; in RxJava the subscribeOn nearest the source decides
        // where the request runs.
        addSubscription(fetchMallHomeData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MallHomeData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // Any error code, including 1005, ends in showError with the throwable's
                // toString() text.
                mallHomeCallback.showError(error.toString());

            }

            @Override
            public void onNext(MallHomeData o) {
                mallHomeCallback.onMallHome(o);
            }

            @Override
            public void onCompleted() {
            }

        }));
    }

    /**
     * Returns a cold Observable: no request is sent until something subscribes, and each
     * subscription sends a new one.
     */
    public final Observable<MallHomeData> fetchMallHomeData() {


        QueryCodeBean queryCodeBean = new QueryCodeBean();
        RequestFilter filter = new RequestFilter();
        // The filter status is fixed to "ALL" and the limit to 24, so callers cannot change either
        // value for home data.
        filter.setStatus("ALL");
        queryCodeBean.setFilter(filter);
        queryCodeBean.setLimit(24);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // The scheduler pair is set here so that zip in loadHomeMain receives the home data on the
        // main thread.
        return ApiManager.getInstance().getMallApi().getMallHome(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * viewType is sent as the request's limit value, so the same number controls both the banner
     * limit and the ad limit when loadHomeMain passes it to both.
     */
    public final Observable<BannerData> fetchBanners(int viewType, RequestFilter filter) {

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setLimit(viewType);
        queryCodeBean.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Like the other fetch methods, this uses the shared anonymous globalBean and does not
        // subscribe by itself.
        return ApiManager.getInstance().getMallApi().listBanners(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request shape as fetchBanners, sent to getAdList; the same filter object is passed to
     * both calls by loadHomeMain.
     */
    public final Observable<AdData> fetchAds(int viewType, RequestFilter filter) {

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setLimit(viewType);
        queryCodeBean.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        return ApiManager.getInstance().getMallApi().getAdList(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the parent id filter is set; no limit or start is sent for categories.
     */
    public final Observable<CategoryData> fetchCategories(String id) {

        QueryCodeBean queryCodeBean = new QueryCodeBean();

        RequestFilter filter = new RequestFilter();
        filter.setParentId(id);
        queryCodeBean.setFilter(filter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        return ApiManager.getInstance().getMallApi().listCategories(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * zip waits until each of the four sources has emitted, then pairs their first items; an error
     * from any source ends the whole stream with one onRequestFailed.
     */
    public void loadHomeMain(int viewType, RequestFilter filter, String id) {
        // Combines banners, ads, categories and home data into one result
        Observable.zip(
                fetchBanners(viewType, filter),
                fetchAds(viewType, filter),
                fetchCategories(id),
                fetchMallHomeData(),
                new Func4<BannerData, AdData, CategoryData, MallHomeData, MallHomeMainBean>() {
                    @Override
                    public MallHomeMainBean call(BannerData BannerData, AdData AdData, CategoryData CategoryData, MallHomeData MallHomeData) {
                        MallHomeMainBean mallHomeMainBean = new MallHomeMainBean();
                        mallHomeMainBean.setBannerData(BannerData.getBody().getList());
                        mallHomeMainBean.setAdBeans(AdData.getBody().getList());
                        mallHomeMainBean.setCategoryDataList(CategoryData.getBody().getList());
                        mallHomeMainBean.setList(MallHomeData.getBody().getList());
                        return mallHomeMainBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallHomeMainBean>(mContext) {


                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                        LogUtil.logInfo("onError" + error.toString());
                        LogUtil.logInfo("onError" + error.getMessage());
                        LogUtil.logInfo("onError" + error.getStackTrace());
                        // Each stack frame is logged on its own line in addition to the single
                        // stack-trace line above it.
                        for (int i = 0; i < error.getStackTrace().length; i++) {
                            LogUtil.logInfo("onError" + error.getStackTrace()[i].toString());
                        }
                        switch (error.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }

                        mallHomeCallback.showError(error.toString());

                    }


                    @Override
                    public void onCompleted() {
                        // Logged at error level, unlike the info-level lines used for failures.
                        LogUtil.logError("onCompleted");
                    }

                    @Override
                    public void onNext(MallHomeMainBean o) {
                        // The combined bean is delivered once, and only after all four requests
                        // have succeeded.
                        mallHomeCallback.onMallHomeMain(o);
                    }

                });


    }

    /**
     * Builds a new anonymous GlobalBean here, so getStBean() is read at call time instead of at
     * construction.
     */
    public void loadProducts(int start, int viewType, RequestFilter filter, List<SortBean> sort) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        // As in the fetch methods, viewType goes into limit, while start, filter and sort are
        // copied unchecked.
        queryCodeBean.setLimit(viewType);
        queryCodeBean.setFilter(filter);
        queryCodeBean.setSort(sort);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().getMallProductList(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MallProductData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                mallHomeCallback.showError(error.toString());

            }

            @Override
            public void onNext(MallProductData o) {
                // Product pages come back through onMallProduct.
                mallHomeCallback.onMallProduct(o);
            }

            @Override
            public void onCompleted() {
            }

        }));
    }

    /**
     * The Data object is attached as given and sent to getSeckill; the result goes to onSeckill.
     */
    public void loadSeckill1(String userId, String token, Data data) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The request is identical in shape to loadSeckill and differs only in the API method and
        // in which callback receives the result.
        addSubscription(ApiManager.getInstance().getMallApi().getSeckill(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<SeckillData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                mallHomeCallback.showError(error.toString());

            }

            @Override
            public void onNext(SeckillData o) {
                mallHomeCallback.onSeckill(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

    /**
     * Sends the same body layout as loadSeckill1, but to getSeckillList.
     */
    public void loadSeckill(String userId, String token, Data data) {

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setData(data);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        addSubscription(ApiManager.getInstance().getMallApi().getSeckillList(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<SeckillData>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                LogUtil.logInfo("onError" + error.toString());
                LogUtil.logInfo("onError" + error.getMessage());
                LogUtil.logInfo("onError" + error.getStackTrace());
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }

                // Failures of both seckill requests share this showError path, so the message text
                // is the only distinguishing detail.
                mallHomeCallback.showError(error.toString());

            }

            @Override
            public void onNext(SeckillData o) {
                // Results arrive through onSeckillList, separate from onSeckill, so the view can
                // tell the two seckill requests apart.
                mallHomeCallback.onSeckillList(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }


}
