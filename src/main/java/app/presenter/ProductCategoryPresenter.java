/*
 * Fetches a page of mall products matching a filter and sort order and passes the result to a
 * MallProductView. loadProductCategories packs start, limit, the filter and the sort list into a
 * QueryCodeBean. It pairs that with a GlobalBean that carries no uid or token and calls the mall
 * API's getProductList. The request is subscribed on the io scheduler, observed on the Android
 * main thread, and registered with addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.crowd.callback.MallProductView;
import app.network.ApiManager;
import app.rx.ProductCategoryContract;
import app.rx.MySubscriber;
import app.util.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductCategoryPresenter extends BasePresenter implements ProductCategoryContract {

    public Context mContext;
    /**
     * Target of both showMallProducts and showError; read only through getCategoryManager.
     */
    public MallProductView iGetProductCategoryListManager;

    public ProductCategoryPresenter(Context context, MallProductView iMallProductManager) {
        this.iGetProductCategoryListManager = iMallProductManager;
        mContext = context;
    }

    private MallProductView getCategoryManager() {
        return iGetProductCategoryListManager;
    }

    /**
     * All four arguments are copied into the query as passed, with no range check on start or
     * limit, and sortBeans is set as the whole list. The GlobalBean gets blank strings in place of
     * uid and token.
     */
    public void loadProductCategories(final int start, final int limit, final RequestFilter requestFilter, final List<SortBean> sortBeans) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        queryCodeBean.setFilter(requestFilter);
        queryCodeBean.setSort(sortBeans);
        MRequestBody requestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().getProductList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallProductData>(mContext) {
                    @Override
                    public void onNext(MallProductData mallProductData) {
                        // Main-thread delivery, so showMallProducts may update views.
                        getCategoryManager().showMallProducts(mallProductData);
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
                        // After the logging, every error code ends with e.toString() shown by the
                        // view.
                        getCategoryManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

}
