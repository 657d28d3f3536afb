/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation at runtime.
 * Each method maps to one relative path and returns an RxJava 1 Observable of the parsed reply
 * type. Every POST method takes its whole payload as a single MRequestBody sent as the request
 * body, so callers build that object first and then subscribe to the returned Observable, at which
 * point Retrofit's Rx adapter issues the call. Paths have no leading slash, so they resolve
 * against the path of the configured base URL. The only GET, getIMToken, carries its argument in
 * the URL path instead of a body.
 */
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

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit框架使用声明
 */

public interface ApiService {
    /**
     * Reply bodies are converted into the declared type by the converter the Retrofit instance was
     * built with. A reply that cannot be converted reaches the subscriber through onError rather
     * than onNext.
     */
    @POST("boke/user/userinfoEdit")
    Observable<UpdateUserInformationData> updateUserInfo(@Body MRequestBody mRequestBody);

    @POST("boke/user/inviteCode")
    Observable<InviteCodeData> getInviteCode(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircleList")
    Observable<BokeCirlceData> getBokeCircles(@Body MRequestBody mRequestBody);

    @POST("boke/init/groupType")
    Observable<IndustryTypeData> getIndustryTypeList(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircle/submitZan")
    Observable<SubmitLikeData> submitLike(@Body MRequestBody mRequestBody);

    @POST("boke/user/groupBind")
    Observable<BindResourceMediaData> bindMedia(@Body MRequestBody mRequestBody);

    /**
     * quickLogin and loginWithPassword post to different paths, landFast and land, but both parse
     * into LoginStatusData. Callers can therefore handle either login result the same way.
     */
    @POST("boke/user/landFast")
    Observable<LoginStatusData> quickLogin(@Body MRequestBody mRequestBody);

    @POST("boke/user/mypage")
    Observable<PersonPageData> getPersonPage(@Body MRequestBody mRequestBody);

    @POST("boke/user/userCompanyEdit")
    Observable<CompanyInformationData> updateCompanyInformation(@Body MRequestBody mRequestBody);

    @POST("boke/user/highBind")
    Observable<HighBindData> highBind(@Body MRequestBody mRequestBody);

    @POST("boke/user/mySelf")
    Observable<MyResourceMediaData> queryMyMedia(@Body MRequestBody mRequestBody);

    /**
     * Many endpoints here, from readMessage down to appointAgent, share the BindData reply type.
     * Changing that class changes how every one of those replies is parsed.
     */
    @POST("boke/user/readMessage")
    Observable<BindData> readMessage(@Body MRequestBody mRequestBody);

    @POST("boke/user/agentApply")
    Observable<BindData> upgradeSchoolAgent(@Body MRequestBody mRequestBody);

    @POST("boke/user/unbind")
    Observable<BindData> unbind(@Body MRequestBody mRequestBody);

    @POST("boke/init/version")
    Observable<VersionData> checkVersion(@Body MRequestBody mRequestBody);

    @POST("boke/user/checkIdfyCode")
    Observable<BindData> checkVerificationCode(@Body MRequestBody mRequestBody);

    /**
     * The server action is chosen by the path string presonalDel; the Java method name plays no
     * part in the request.
     */
    @POST("boke/user/presonalDel")
    Observable<BindData> updateMedia(@Body MRequestBody mRequestBody);

    @POST("boke/user/messageList")
    Observable<MessageData> getMessageList(@Body MRequestBody mRequestBody);

    @POST("boke/user/submitUserArea")
    Observable<BindData> bindRegion(@Body MRequestBody mRequestBody);

    @POST("boke/school/list")
    Observable<SchoolData> getSchoolList(@Body MRequestBody mRequestBody);

    @POST("boke/user/getIdfyCode")
    Observable<VerificationCodeData> getVerificationCode(@Body MRequestBody mRequestBody);

    @POST("boke/init/mobileRegExp")
    Observable<RegularExpressionBean> queryRegularExpression(@Body MRequestBody mRequestBody);

    /**
     * mySchool, myCompany and myInvite all parse into MyResourceMemberData. A field added for one
     * of these replies is also looked for in the other two.
     */
    @POST("boke/user/mySchool")
    Observable<MyResourceMemberData> getResourceMemberSummary(@Body MRequestBody mRequestBody);

    @POST("boke/user/editMobile")
    Observable<BindData> changeMobile(@Body MRequestBody mRequestBody);

    @POST("boke/user/userCompanyShow")
    Observable<CompanyInformationData> getCompanyInformation(@Body MRequestBody mRequestBody);

    @POST("boke/user/lostPwd")
    Observable<FindPassWordData> resetPassword(@Body MRequestBody mRequestBody);

    @POST("boke/user/myDuty")
    Observable<MemberManagerData> getMemberList(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircle/Barrages")
    Observable<BarragesData> getBarrages(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircleInfo")
    Observable<BokerInformationData> getBokerInformation(@Body MRequestBody mRequestBody);

    /**
     * Sends to groupDel. As with the other POST methods, the request content comes only from the
     * MRequestBody the caller fills.
     */
    @POST("boke/user/groupDel")
    Observable<BindData> updateMediaIndex(@Body MRequestBody mRequestBody);

    @POST("boke/user/userinfoShow")
    Observable<UserInformationData> getUserInformation(@Body MRequestBody mRequestBody);

    @POST("boke/user/userSelfSchoolDiscommit")
    Observable<BindData> discommitUserSelfSchool(@Body MRequestBody mRequestBody);

    @POST("boke/user/agentSchoolInfoList")
    Observable<DistrictSchoolData> queryDistrictSchools(@Body MRequestBody mRequestBody);

    @POST("boke/user/userSelfSchoolCommit")
    Observable<UpgradeGroupData> upgradeGroup(@Body MRequestBody mRequestBody);

    @POST("boke/user/agent_appoin")
    Observable<BindData> appointAgent(@Body MRequestBody mRequestBody);

    @POST("boke/user/userMobile")
    Observable<PhoneNumberData> getPhoneNumber(@Body MRequestBody mRequestBody);

    @POST("boke/user/userPersonalEdit")
    Observable<PersonCertificateInformationData> updatePersonInformation(@Body MRequestBody mRequestBody);

    @POST("boke/user/myRes")
    Observable<MyResourceData> queryMyResource(@Body MRequestBody mRequestBody);

    /**
     * Shares MyResourceMediaData with queryMyMedia on the mySelf path, so both replies must fit
     * that one class.
     */
    @POST("boke/user/userInviteSelf")
    Observable<MyResourceMediaData> getMyResourceMedia(@Body MRequestBody mRequestBody);

    @POST("boke/user/land")
    Observable<LoginStatusData> loginWithPassword(@Body MRequestBody mRequestBody);

    @POST("boke/user/myCompany")
    Observable<MyResourceMemberData> getResourceMemberList(@Body MRequestBody mRequestBody);

    @POST("boke/user/myClas")
    Observable<MyGradeClassData> getMyGradeClass(@Body MRequestBody mRequestBody);

    @POST("boke/user/agentTaskInfoList")
    Observable<DistrictSocietyData> queryDistrictSocieties(@Body MRequestBody mRequestBody);

    @POST("boke/user/bokeCircle/submitImpression")
    Observable<SubmitImpressionData> submitImpression(@Body MRequestBody mRequestBody);

    @POST("boke/user/myInvite")
    Observable<MyResourceMemberData> getResourceMemberDetail(@Body MRequestBody mRequestBody);

    @POST("boke/user/userPersonalShow")
    Observable<PersonCertificateInformationData> getPersonCertificateInformation(@Body MRequestBody mRequestBody);

    /**
     * The uid is placed into the {uid} segment, which Retrofit URL-encodes by default. No body is
     * sent, and Retrofit rejects a null uid.
     */
    @GET("im/token/{uid}")
    Observable<BaseData> getIMToken(@Path("uid") String uid);
}
