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

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommunityApi {
    /**
     * The community index and a single user's articles both parse into CommunityListBean. Changing
     * that class affects both feeds.
     */
    @POST("cxo/v1/index")
    c_2<CommunityListBean> listCommunityIndex(@Body MRequestBody body);

    @POST("cxo/v1/user/index")
    c_2<CommunityListBean> listUserArticles(@Body MRequestBody body);

    /**
     * General labels and community labels share TitleListBean.
     */
    @POST("label/v1/list")
    c_2<TitleListBean> listLabels(@Body MRequestBody body);

    @POST("label/v1/cxo")
    c_2<TitleListBean> listCommunityLabels(@Body MRequestBody body);

    /**
     * Saving, removing and publishing an article return only BaseData. Saving a draft returns
     * ArticleDraftData instead.
     */
    @POST("cxo/v1/save")
    c_2<BaseData> saveArticle(@Body MRequestBody body);

    @POST("cxo/v1/remove")
    c_2<BaseData> removeArticle(@Body MRequestBody body);

    @POST("interaction/v1/like")
    c_2<InteractionLikeData> likeArticle(@Body MRequestBody body);

    @POST("interaction/v1/user/concern")
    c_2<InteractionConcernData> concernUser(@Body MRequestBody body);

    @POST("report/v1/list")
    c_2<MallReportData> listReports(@Body MRequestBody body);

    @POST("interaction/v1/complaint")
    c_2<ComplaintArticleBean> submitComplaint(@Body MRequestBody body);

    @POST("interaction/v1/view")
    c_2<BindData> recordView(@Body MRequestBody body);

    @POST("interaction/v1/comment")
    c_2<SendCommentBean> sendComment(@Body MRequestBody body);

    @POST("interaction/v1/reply/list")
    c_2<ReplyListBean> listReplies(@Body MRequestBody body);

    @POST("interaction/v1/comment/list")
    c_2<CommentListBean> listComments(@Body MRequestBody body);

    @POST("cxo/v1/user")
    c_2<TygUserInfoBean> getTygUserInfo(@Body MRequestBody body);

    /**
     * Published article detail and draft detail share ArticleDetailBean. A field added for one
     * appears in both.
     */
    @POST("cxo/v1/index/info")
    c_2<ArticleDetailBean> getArticleDetail(@Body MRequestBody body);

    @POST("cxo/v1/draft")
    c_2<ArticleDraftData> saveDraft(@Body MRequestBody body);

    @POST("cxo/v1/draft/info")
    c_2<ArticleDetailBean> getDraftDetail(@Body MRequestBody body);

    @POST("cxo/v1/publish")
    c_2<BaseData> publishArticle(@Body MRequestBody body);

    /**
     * Followed users and fans come from separate interaction paths and parse into different list
     * types.
     */
    @POST("interaction/v1/idol")
    c_2<MyFollowedListBean> listFollowedUsers(@Body MRequestBody body);

    @POST("interaction/v1/fans")
    c_2<MyFansListBean> listFans(@Body MRequestBody body);
}
