package app.network;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsCommentData;
import com.belledor.xyboke.bean.NewsLabelData;
import com.belledor.xyboke.bean.request.MRequestBody;

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reading comments returns NewsCommentData, but submitting one returns only BindData.
 */
public interface NewsApi {
    @POST("boke/news/labelList")
    c_2<NewsLabelData> listNewsLabels(@Body MRequestBody body);

    @POST("boke/news/list")
    c_2<NewInformationData> listNews(@Body MRequestBody body);

    @POST("boke/news/comments")
    c_2<NewsCommentData> listNewsComments(@Body MRequestBody body);

    @POST("boke/news/comment/submit")
    c_2<BindData> submitNewsComment(@Body MRequestBody body);
}
