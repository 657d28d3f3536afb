package app.network;

import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.ArticleDraftData;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CommentListBean;
import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.ComplaintArticleBean;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.MallReportData;
import com.belledor.xyboke.bean.MyFansListBean;
import com.belledor.xyboke.bean.MyFollowedListBean;
import com.belledor.xyboke.bean.ReplyListBean;
import com.belledor.xyboke.bean.SendCommentBean;
import com.belledor.xyboke.bean.TitleListBean;
import com.belledor.xyboke.bean.TygUserInfoBean;
import com.belledor.xyboke.bean.request.MRequestBody;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommunityApi {
    /**
     * The community index and a single user's articles both parse into CommunityListBean. Changing
     * that class affects both feeds.
     */
    @POST("cxo/v1/index")
    Observable<CommunityListBean> listCommunityIndex(@Body MRequestBody body);

    @POST("cxo/v1/user/index")
    Observable<CommunityListBean> listUserArticles(@Body MRequestBody body);

    /**
     * General labels and community labels share TitleListBean.
     */
    @POST("label/v1/list")
    Observable<TitleListBean> getTitleList(@Body MRequestBody body);

    @POST("label/v1/cxo")
    Observable<TitleListBean> getSubscribedTitleList(@Body MRequestBody body);

    /**
     * Saving, removing and publishing an article return only BaseData. Saving a draft returns
     * ArticleDraftData instead.
     */
    @POST("cxo/v1/save")
    Observable<BaseData> updateArticle(@Body MRequestBody body);

    @POST("cxo/v1/remove")
    Observable<BaseData> deleteArticles(@Body MRequestBody body);

    @POST("interaction/v1/like")
    Observable<InteractionLikeData> like(@Body MRequestBody body);

    @POST("interaction/v1/user/concern")
    Observable<InteractionConcernData> concern(@Body MRequestBody body);

    @POST("report/v1/list")
    Observable<MallReportData> listReports(@Body MRequestBody body);

    @POST("interaction/v1/complaint")
    Observable<ComplaintArticleBean> complainArticle(@Body MRequestBody body);

    @POST("interaction/v1/view")
    Observable<BindData> bindArticle(@Body MRequestBody body);

    @POST("interaction/v1/comment")
    Observable<SendCommentBean> sendComment(@Body MRequestBody body);

    @POST("interaction/v1/reply/list")
    Observable<ReplyListBean> getReplyList(@Body MRequestBody body);

    @POST("interaction/v1/comment/list")
    Observable<CommentListBean> getCommentList(@Body MRequestBody body);

    @POST("cxo/v1/user")
    Observable<TygUserInfoBean> getTygUserInfo(@Body MRequestBody body);

    /**
     * Published article detail and draft detail share ArticleDetailBean. A field added for one
     * appears in both.
     */
    @POST("cxo/v1/index/info")
    Observable<ArticleDetailBean> getArticleDetail(@Body MRequestBody body);

    @POST("cxo/v1/draft")
    Observable<ArticleDraftData> saveDraft(@Body MRequestBody body);

    @POST("cxo/v1/draft/info")
    Observable<ArticleDetailBean> getDraftDetail(@Body MRequestBody body);

    @POST("cxo/v1/publish")
    Observable<BaseData> saveArticle(@Body MRequestBody body);

    /**
     * Followed users and fans come from separate interaction paths and parse into different list
     * types.
     */
    @POST("interaction/v1/idol")
    Observable<MyFollowedListBean> getMyFollowedList(@Body MRequestBody body);

    @POST("interaction/v1/fans")
    Observable<MyFansListBean> getFansList(@Body MRequestBody body);
}
