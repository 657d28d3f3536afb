/*
 * Receives task item data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.TaskItemData;

public interface TaskItemView extends ErrorView {
    void showTaskItem(TaskItemData data);
}
