/*
 * Receives task schedule data, alongside the members inherited from ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.TaskScheduleData;

public interface TaskScheduleCallback extends ErrorView {

    void onTaskSchedule(TaskScheduleData data);
}
