/*
 * Loads one product's details from the mall API for a ProductDetailView. Two entry points build
 * the same body: a GlobalBean whose three string arguments are all empty, plus a filter that holds
 * only the product id. They differ only in the endpoint: loadProductDetail calls getProductDetail,
 * while fetchProductDetail calls getProductInfo. Both hand the ProductDetailData to
 * showProductDetail, so the view cannot tell which call produced it.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.ProductDetailView;
import app.network.ApiManager;
import app.client.core.rx.IGoodDetailPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ProductDetailData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodDetailPresenter extends BasePresenter implements IGoodDetailPresenter {

    /**
     * Set only by the constructor, which sits below loadProductDetail; the callbacks read it when
     * a reply arrives, so it must be non-null by then.
     */
    public ProductDetailView productDetailView;
    public Context mContext;

    @Override
    public void loadProductDetail(String productID) {
        // The positions that other presenters fill with uid and token are empty strings here, so
        // no user identity is sent.
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),"", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        RequestFilter requestFilter = new RequestFilter();
        // The filter carries just the id. For example, passing "42" sends a filter whose id is
        // "42", with no other field set by this code.
        requestFilter.setId(productID);
        queryCodeBean.setFilter(requestFilter);

        MRequestBody param = new MRequestBody(bean, queryCodeBean);
        // getProductDetail is called off the main thread; the reply comes back on the main thread
        // for the view.
        addSubscription(ApiManager.getInstance().getMallApi().getProductDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ProductDetailData>(mContext) {
                    @Override
                    public void onNext(ProductDetailData productListData) {
                        productDetailView.showProductDetail(productListData);

                    }

                    // Completion is ignored; success is reported only through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        productDetailView.showError(responeThrowable.toString());
                    }
                }));
    }

    /**
     * Stores the context handed to each MySubscriber and the view that every reply and error goes
     * to.
     */
    public GoodDetailPresenter(Context mContext, ProductDetailView productDetailView) {
        this.mContext = mContext;
        this.productDetailView = productDetailView;
    }

    /**
     * Builds exactly the same body as loadProductDetail but posts it to getProductInfo; results
     * reach the same showProductDetail and showError methods.
     */
    @Override
    public void fetchProductDetail(String id) {
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),"", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        RequestFilter requestFilter = new RequestFilter();
        requestFilter.setId(id);
        queryCodeBean.setFilter(requestFilter);

        MRequestBody param = new MRequestBody(bean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().getProductInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ProductDetailData>(mContext) {

                    // The overrides are listed in a different order than in loadProductDetail,
                    // which has no effect, since each one is dispatched by name.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        productDetailView.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onNext(ProductDetailData productDetailData) {
                        productDetailView.showProductDetail(productDetailData);

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
