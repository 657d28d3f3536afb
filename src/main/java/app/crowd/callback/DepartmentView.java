/*
 * Receives department data, the result of adding a department and a BindData result through three
 * methods. Failures come through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.AddDepartData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DepartmentData;

public interface DepartmentView extends ErrorView {
    void showDepartment(DepartmentData info);
    void showAddDepart(AddDepartData info);
    void showBind(BindData info);
}
