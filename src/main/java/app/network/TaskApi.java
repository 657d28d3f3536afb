package app.network;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DeletePromotionData;
import com.belledor.xyboke.bean.MissionObjectData;
import com.belledor.xyboke.bean.MyOrderData;
import com.belledor.xyboke.bean.MyPromotionData;
import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.PromotionCheckData;
import com.belledor.xyboke.bean.PromotionData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.ShareCrowdData;
import com.belledor.xyboke.bean.TaskGroupData;
import com.belledor.xyboke.bean.TaskItemData;
import com.belledor.xyboke.bean.TaskPriceData;
import com.belledor.xyboke.bean.TaskScheduleData;
import com.belledor.xyboke.bean.request.MRequestBody;

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Task paths use the boke/task prefix without the .do suffix that the mall paths carry. They must
 * stay exactly as the server routes them.
 */
public interface TaskApi {
    @POST("boke/task/taskList")
    c_2<MissionObjectData> listTasks(@Body MRequestBody body);

    @POST("boke/task/taskItem")
    c_2<TaskItemData> getTaskItem(@Body MRequestBody body);

    /**
     * A single group parses into ShareCrowdData, while listTaskGroups parses into TaskGroupData.
     * The two group calls do not share a type.
     */
    @POST("boke/task/taskGroup")
    c_2<ShareCrowdData> getTaskGroup(@Body MRequestBody body);

    @POST("boke/task/taskGroupList")
    c_2<TaskGroupData> listTaskGroups(@Body MRequestBody body);

    @POST("boke/task/priceList")
    c_2<TaskPriceData> listTaskPrices(@Body MRequestBody body);

    @POST("boke/task/taskCommit")
    c_2<BindData> commitTask(@Body MRequestBody body);

    @POST("boke/task/pushPageInfo")
    c_2<PromotionData> getPushPageInfo(@Body MRequestBody body);

    @POST("boke/task/payPageInfo")
    c_2<PayPageInformationData> getPayPageInfo(@Body MRequestBody body);

    /**
     * Creating and deleting a task return their own payload types. commitTask and checkTaskRecord
     * return only BindData.
     */
    @POST("boke/task/newTask")
    c_2<ReleaseTaskData> createTask(@Body MRequestBody body);

    @POST("boke/task/findTaskSchedule")
    c_2<TaskScheduleData> getTaskSchedule(@Body MRequestBody body);

    @POST("boke/task/myIssueTaskList")
    c_2<MyPromotionData> listIssuedTasks(@Body MRequestBody body);

    @POST("boke/task/myIssueTaskInfo/recordList")
    c_2<PromotionCheckData> listIssuedTaskRecords(@Body MRequestBody body);

    @POST("boke/task/myIssueTaskInfo/recordCheck")
    c_2<BindData> checkTaskRecord(@Body MRequestBody body);

    @POST("boke/task/myReceiveTaskList")
    c_2<MyOrderData> listReceivedTasks(@Body MRequestBody body);

    @POST("boke/task/delTask")
    c_2<DeletePromotionData> deleteTask(@Body MRequestBody body);
}
