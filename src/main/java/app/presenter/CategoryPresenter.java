/*
 * Fetches the product category list from the mall API and hands it to a CategoryView.
 * getProductCategoryList builds a request body from the application-wide bean plus an optional
 * filter. It runs the call on the RxJava IO scheduler and delivers either the CategoryData or an
 * error string to the view on the Android main thread. The context and view given to the
 * constructor serve every request.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.presenter.ICategoryPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.CategoryView;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryPresenter extends BasePresenter implements ICategoryPresenter {
    public Context mContext;
    public CategoryView iGetProductCategoryListManager;


    public CategoryPresenter(Context con, CategoryView iGetProductCategoryListManager) {
        mContext = con;
        this.iGetProductCategoryListManager = iGetProductCategoryListManager;

    }

    /**
     * siteId and productId are each optional. TextUtils.isEmpty treats null and "" alike, so an
     * empty value leaves that filter field unset instead of sending it. For example, siteId "7"
     * with productId null sets only the parent id.
     */
    public void getProductCategoryList(String siteId, String productId) {
        // No uid or token is supplied here; the slots that other presenters fill with them get
        // empty strings.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");

        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        RequestFilter requestFilter = new RequestFilter();
        if (!TextUtils.isEmpty(siteId)) requestFilter.setParentId(siteId);
        if (!TextUtils.isEmpty(productId)) requestFilter.setId(productId);
        queryCodeBean.setFilter(requestFilter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The subscription is handed to addSubscription from BasePresenter. subscribeOn keeps the
        // network work off the main thread, and observeOn lets the view callbacks update the UI
        // directly.
        addSubscription(ApiManager.getInstance().getMallApi()
                .listCategories(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CategoryData>(mContext) {
                    @Override
                    public void onNext(CategoryData ps) {
                        iGetProductCategoryListManager.showCategories(ps);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // Every code, 1005 included, falls through to showError, so the view sees
                        // all failures that reach this handler.
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iGetProductCategoryListManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                })
        );


    }
}
