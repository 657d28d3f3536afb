/*
 * Single-call contract; updateInfo receives the creation request as a Data object along with uid
 * and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Creates an entity mall, uploading its logo and files first.
 * Implemented by {@link app.presenter.CreateEntityPresenter}.
 */
public interface ICreateEntityPresenter {
    void updateInfo(String uid, String token, Data requestData);
}
