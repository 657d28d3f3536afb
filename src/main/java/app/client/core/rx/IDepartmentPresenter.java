package app.client.core.rx;

import com.belledor.xyboke.bean.requestBean.DepartmentParameter;

/**
 * Adds, binds and queries departments.
 * Implemented by {@link app.presenter.DepartmentPresenter}.
 */
public interface IDepartmentPresenter {
    void addDepartment(String appKey, String devId, DepartmentParameter parameter);

    void bindDepartment(String appKey, String devId, DepartmentParameter parameter);

    void queryDepartment(String appKey, String devId, DepartmentParameter parameter);
}
