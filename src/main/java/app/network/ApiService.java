package app.network;

import com.belledor.xyboke.bean.BarragesData;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.BindResourceMediaData;
import com.belledor.xyboke.bean.BokeCirlceData;
import com.belledor.xyboke.bean.BokerInformationData;
import com.belledor.xyboke.bean.CompanyInformationData;
import com.belledor.xyboke.bean.DistrictSchoolData;
import com.belledor.xyboke.bean.DistrictSocietyData;
import com.belledor.xyboke.bean.FindPassWordData;
import com.belledor.xyboke.bean.HighBindData;
import com.belledor.xyboke.bean.IndustryTypeData;
import com.belledor.xyboke.bean.InviteCodeData;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.MemberManagerData;
import com.belledor.xyboke.bean.MessageData;
import com.belledor.xyboke.bean.MyGradeClassData;
import com.belledor.xyboke.bean.MyResourceData;
import com.belledor.xyboke.bean.MyResourceMediaData;
import com.belledor.xyboke.bean.MyResourceMemberData;
import com.belledor.xyboke.bean.PersonCertificateInformationData;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.PhoneNumberData;
import com.belledor.xyboke.bean.RegularExpressionBean;
import com.belledor.xyboke.bean.SchoolData;
import com.belledor.xyboke.bean.SubmitImpressionData;
import com.belledor.xyboke.bean.SubmitLikeData;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UpgradeGroupData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.VerificationCodeData;
import com.belledor.xyboke.bean.VersionData;
import com.belledor.xyboke.bean.request.MRequestBody;

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit框架使用声明
 */

public interface ApiService {
    /**
     * Every POST here sends a single MRequestBody as its body. Which fields it must carry differs
     * per path and is left to the caller.
     */
    @POST("boke/user/userinfoEdit")
    c_2<UpdateUserInformationData> editUserInfo(@Body MRequestBody mRequestBody);

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's own path
     * rather than to the host root.
     */
    @POST("boke/user/inviteCode")
    c_2<InviteCodeData> inviteCode(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircleList")
    c_2<BokeCirlceData> listBokeCircle(@Body MRequestBody mRequestBody);

    @POST("boke/init/groupType")
    c_2<IndustryTypeData> listIndustryType(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircle/submitZan")
    c_2<SubmitLikeData> submitLike(@Body MRequestBody mRequestBody);

    @POST("boke/user/groupBind")
    c_2<BindResourceMediaData> bindGroup(@Body MRequestBody mRequestBody);

    /**
     * Shares LoginStatusData with login, so any change to that bean affects both sign-in calls.
     */
    @POST("boke/user/landFast")
    c_2<LoginStatusData> loginFast(@Body MRequestBody mRequestBody);

    @POST("boke/user/mypage")
    c_2<PersonPageData> getPersonPage(@Body MRequestBody mRequestBody);

    /**
     * Edit and show both return CompanyInformationData, so the bean must fit both replies.
     */
    @POST("boke/user/userCompanyEdit")
    c_2<CompanyInformationData> editCompanyInfo(@Body MRequestBody mRequestBody);

    @POST("boke/user/highBind")
    c_2<HighBindData> highBind(@Body MRequestBody mRequestBody);

    /**
     * Same reply type as inviteSelf.
     */
    @POST("boke/user/mySelf")
    c_2<MyResourceMediaData> getMyResourceMedia(@Body MRequestBody mRequestBody);

    /**
     * BindData is the reply type for many calls here, such as readMessage, applyAgent, unbind and
     * editMobile. Changing it touches all of them.
     */
    @POST("boke/user/readMessage")
    c_2<BindData> readMessage(@Body MRequestBody mRequestBody);

    @POST("boke/user/agentApply")
    c_2<BindData> applyAgent(@Body MRequestBody mRequestBody);

    @POST("boke/user/unbind")
    c_2<BindData> unbind(@Body MRequestBody mRequestBody);

    @POST("boke/init/version")
    c_2<VersionData> getVersion(@Body MRequestBody mRequestBody);

    @POST("boke/user/checkIdfyCode")
    c_2<BindData> checkVerificationCode(@Body MRequestBody mRequestBody);

    /**
     * Paths are matched literally, so keep each one spelled exactly as written here.
     */
    @POST("boke/user/presonalDel")
    c_2<BindData> deletePersonal(@Body MRequestBody mRequestBody);

    @POST("boke/user/messageList")
    c_2<MessageData> listMessage(@Body MRequestBody mRequestBody);

    @POST("boke/user/submitUserArea")
    c_2<BindData> submitUserArea(@Body MRequestBody mRequestBody);

    @POST("boke/school/list")
    c_2<SchoolData> listSchool(@Body MRequestBody mRequestBody);

    @POST("boke/user/getIdfyCode")
    c_2<VerificationCodeData> getVerificationCode(@Body MRequestBody mRequestBody);

    @POST("boke/init/mobileRegExp")
    c_2<RegularExpressionBean> getMobileRegExp(@Body MRequestBody mRequestBody);

    /**
     * MyResourceMemberData is also returned by getMyCompany and getMyInvite.
     */
    @POST("boke/user/mySchool")
    c_2<MyResourceMemberData> getMySchool(@Body MRequestBody mRequestBody);

    @POST("boke/user/editMobile")
    c_2<BindData> editMobile(@Body MRequestBody mRequestBody);

    @POST("boke/user/userCompanyShow")
    c_2<CompanyInformationData> getCompanyInfo(@Body MRequestBody mRequestBody);

    @POST("boke/user/lostPwd")
    c_2<FindPassWordData> findPassword(@Body MRequestBody mRequestBody);

    @POST("boke/user/myDuty")
    c_2<MemberManagerData> getMyDuty(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircle/Barrages")
    c_2<BarragesData> getBarrages(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircleInfo")
    c_2<BokerInformationData> getBokeCircleInfo(@Body MRequestBody mRequestBody);

    @POST("boke/user/groupDel")
    c_2<BindData> deleteGroup(@Body MRequestBody mRequestBody);

    @POST("boke/user/userinfoShow")
    c_2<UserInformationData> getUserInfo(@Body MRequestBody mRequestBody);

    @POST("boke/user/userSelfSchoolDiscommit")
    c_2<BindData> discommitUserSelfSchool(@Body MRequestBody mRequestBody);

    @POST("boke/user/agentSchoolInfoList")
    c_2<DistrictSchoolData> listAgentSchoolInfo(@Body MRequestBody mRequestBody);

    /**
     * Commit returns UpgradeGroupData while discommit returns BindData, so the two replies do not
     * share a shape.
     */
    @POST("boke/user/userSelfSchoolCommit")
    c_2<UpgradeGroupData> submitUserSelfSchool(@Body MRequestBody mRequestBody);

    @POST("boke/user/agent_appoin")
    c_2<BindData> appointAgent(@Body MRequestBody mRequestBody);

    @POST("boke/user/userMobile")
    c_2<PhoneNumberData> getUserMobile(@Body MRequestBody mRequestBody);

    /**
     * Edit and show both return PersonCertificateInformationData.
     */
    @POST("boke/user/userPersonalEdit")
    c_2<PersonCertificateInformationData> editPersonal(@Body MRequestBody mRequestBody);

    @POST("boke/user/myRes")
    c_2<MyResourceData> getMyResource(@Body MRequestBody mRequestBody);

    @POST("boke/user/userInviteSelf")
    c_2<MyResourceMediaData> inviteSelf(@Body MRequestBody mRequestBody);

    @POST("boke/user/land")
    c_2<LoginStatusData> login(@Body MRequestBody mRequestBody);

    @POST("boke/user/myCompany")
    c_2<MyResourceMemberData> getMyCompany(@Body MRequestBody mRequestBody);

    @POST("boke/user/myClas")
    c_2<MyGradeClassData> getMyClass(@Body MRequestBody mRequestBody);

    @POST("boke/user/agentTaskInfoList")
    c_2<DistrictSocietyData> listAgentTaskInfo(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircle/submitImpression")
    c_2<SubmitImpressionData> submitImpression(@Body MRequestBody mRequestBody);

    @POST("boke/user/myInvite")
    c_2<MyResourceMemberData> getMyInvite(@Body MRequestBody mRequestBody);

    @POST("boke/user/userPersonalShow")
    c_2<PersonCertificateInformationData> getPersonalInfo(@Body MRequestBody mRequestBody);

    /**
     * This is the only GET and the only call without an MRequestBody. Retrofit substitutes uid
     * into the path, URL-encodes it, and rejects a null uid before sending.
     */
    @GET("im/token/{uid}")
    c_2<BaseData> getImToken(@Path("uid") String uid);
}
