package app.network;

import com.belledor.xyboke.bean.AddDepartData;
import com.belledor.xyboke.bean.AddGradeClassData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DepartmentData;
import com.belledor.xyboke.bean.GradeClassData;
import com.belledor.xyboke.bean.NewSchoolData;
import com.belledor.xyboke.bean.OptionClassData;
import com.belledor.xyboke.bean.request.MRequestBody;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are sent exactly as written, spelling included, and must match the server routes.
 */
public interface SchoolApi {
    @POST("boke/school/departs")
    Observable<DepartmentData> queryDepart(@Body MRequestBody body);

    @POST("boke/school/delDepart")
    Observable<BindData> bindDepart(@Body MRequestBody body);

    @POST("boke/school/option")
    Observable<OptionClassData> querySchoolOptions(@Body MRequestBody body);

    @POST("boke/school/clases")
    Observable<GradeClassData> getGradeClass(@Body MRequestBody body);

    /**
     * Each add call returns its own data type, while deleteDepartment returns only BindData.
     */
    @POST("boke/school/add")
    Observable<NewSchoolData> addSchool(@Body MRequestBody body);

    @POST("boke/school/addClas")
    Observable<AddGradeClassData> addGradeClass(@Body MRequestBody body);

    @POST("boke/school/addDepart")
    Observable<AddDepartData> addDepart(@Body MRequestBody body);
}
