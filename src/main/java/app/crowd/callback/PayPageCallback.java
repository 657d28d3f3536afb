/*
 * Receives the three results a pay page needs: the page information, the task release result and
 * the task price.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.TaskPriceData;

public interface PayPageCallback extends ErrorView {

    void onPayPageInfo(PayPageInformationData data);

    void onReleaseTask(ReleaseTaskData data);

    void onTaskPrice(TaskPriceData data);
}
