package app.client.core.rx;

import com.belledor.xyboke.bean.request.Data;

import java.io.File;

/**
 * Uploads a store product's pictures and saves the product.
 * Implemented by {@link app.presenter.MallStoreAddProductPresenter}.
 */
public interface IMallStoreAddProductPresenter {
    void submitData(String appKey, String devId, Data parameter);

    void uploadResource(String appKey, String devId, File file, String tag);
}
