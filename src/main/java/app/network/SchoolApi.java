package app.network;

import com.belledor.xyboke.bean.AddDepartData;
import com.belledor.xyboke.bean.AddGradeClassData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DepartmentData;
import com.belledor.xyboke.bean.GradeClassData;
import com.belledor.xyboke.bean.NewSchoolData;
import com.belledor.xyboke.bean.OptionClassData;
import com.belledor.xyboke.bean.request.MRequestBody;

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are sent exactly as written, spelling included, and must match the server routes.
 */
public interface SchoolApi {
    @POST("boke/school/departs")
    c_2<DepartmentData> listDepartments(@Body MRequestBody body);

    @POST("boke/school/delDepart")
    c_2<BindData> deleteDepartment(@Body MRequestBody body);

    @POST("boke/school/option")
    c_2<OptionClassData> getOptionClasses(@Body MRequestBody body);

    @POST("boke/school/clases")
    c_2<GradeClassData> listGradeClasses(@Body MRequestBody body);

    /**
     * Each add call returns its own data type, while deleteDepartment returns only BindData.
     */
    @POST("boke/school/add")
    c_2<NewSchoolData> addSchool(@Body MRequestBody body);

    @POST("boke/school/addClas")
    c_2<AddGradeClassData> addGradeClass(@Body MRequestBody body);

    @POST("boke/school/addDepart")
    c_2<AddDepartData> addDepartment(@Body MRequestBody body);
}
