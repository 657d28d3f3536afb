/*
 * Declares two void calls: uploadResource sends one File labelled by tag, and submitData sends the
 * product's Data, with no order between them enforced here.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.request.Data;

import java.io.File;

/**
 * Uploads a store product's pictures and saves the product.
 * Implemented by {@link app.presenter.MallStoreAddProductPresenter}.
 */
public interface IMallStoreAddProductPresenter {
    void submitData(String uid, String token, Data parameter);

    void uploadResource(String uid, String token, File file, String tag);
}
