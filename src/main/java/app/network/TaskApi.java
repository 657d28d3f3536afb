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

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Task paths use the boke/task prefix without the .do suffix that the mall paths carry. They must
 * stay exactly as the server routes them.
 */
public interface TaskApi {
    @POST("boke/task/taskList")
    Observable<MissionObjectData> getMissionList(@Body MRequestBody body);

    @POST("boke/task/taskItem")
    Observable<TaskItemData> getTaskItem(@Body MRequestBody body);

    /**
     * A single group parses into ShareCrowdData, while listTaskGroups parses into TaskGroupData.
     * The two group calls do not share a type.
     */
    @POST("boke/task/taskGroup")
    Observable<ShareCrowdData> getShareGroups(@Body MRequestBody body);

    @POST("boke/task/taskGroupList")
    Observable<TaskGroupData> searchTaskGroups(@Body MRequestBody body);

    @POST("boke/task/priceList")
    Observable<TaskPriceData> getTaskPrice(@Body MRequestBody body);

    @POST("boke/task/taskCommit")
    Observable<BindData> submitShareTask(@Body MRequestBody body);

    @POST("boke/task/pushPageInfo")
    Observable<PromotionData> getPromotion(@Body MRequestBody body);

    @POST("boke/task/payPageInfo")
    Observable<PayPageInformationData> getPayPageInformation(@Body MRequestBody body);

    /**
     * Creating and deleting a task return their own payload types. commitTask and checkTaskRecord
     * return only BindData.
     */
    @POST("boke/task/newTask")
    Observable<ReleaseTaskData> releaseTask(@Body MRequestBody body);

    @POST("boke/task/findTaskSchedule")
    Observable<TaskScheduleData> queryTaskSchedule(@Body MRequestBody body);

    @POST("boke/task/myIssueTaskList")
    Observable<MyPromotionData> queryMyPromotions(@Body MRequestBody body);

    @POST("boke/task/myIssueTaskInfo/recordList")
    Observable<PromotionCheckData> queryPromotionCheck(@Body MRequestBody body);

    @POST("boke/task/myIssueTaskInfo/recordCheck")
    Observable<BindData> submitUserTask(@Body MRequestBody body);

    @POST("boke/task/myReceiveTaskList")
    Observable<MyOrderData> queryMyOrders(@Body MRequestBody body);

    @POST("boke/task/delTask")
    Observable<DeletePromotionData> deletePromotion(@Body MRequestBody body);
}
