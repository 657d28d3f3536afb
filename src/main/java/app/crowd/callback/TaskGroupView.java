/*
 * Receives task group data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.TaskGroupData;

public interface TaskGroupView extends ErrorView {
    void showTaskGroups(TaskGroupData info);
}
