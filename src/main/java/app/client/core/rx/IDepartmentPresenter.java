/*
 * Declares three void calls with one shape, uid, token and a DepartmentParameter, whose fields
 * carry what is added, bound or queried.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.requestBean.DepartmentParameter;

/**
 * Adds, binds and queries departments.
 * Implemented by {@link app.presenter.DepartmentPresenter}.
 */
public interface IDepartmentPresenter {
    void addDepartment(String uid, String token, DepartmentParameter parameter);

    void bindDepartment(String uid, String token, DepartmentParameter parameter);

    void queryDepartment(String uid, String token, DepartmentParameter parameter);
}
