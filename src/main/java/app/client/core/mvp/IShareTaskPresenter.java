/*
 * Declares one void call that pairs a task id with the list of screenshot beans and sends them
 * with the caller's uid and token.
 */
package app.client.core.mvp;

import com.belledor.xyboke.bean.MyGroupShotsBean;

import java.util.List;

/**
 * Submits the screenshots that prove a share task was done.
 * Implemented by {@link app.presenter.ShareTaskRequest}.
 */
public interface IShareTaskPresenter {
    void submitShareTask(String uid, String token, String taskId, List<MyGroupShotsBean> groupShots);
}
