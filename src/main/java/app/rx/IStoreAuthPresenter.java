/*
 * Store-auth contract. Each uploadResource call sends one file and its name, and bindData submits
 * the rest as a Data object.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

import java.io.File;

/**
 * Store authentication: uploads its images and submits the binding data.
 * Implemented by {@link app.presenter.StoreAuthPresenter}.
 */
public interface IStoreAuthPresenter {

    void uploadResource(String uid, String token, File mFile, String fileName);

    void bindData(String uid, String token, Data data);
}
