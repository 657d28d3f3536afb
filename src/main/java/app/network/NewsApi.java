package app.network;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsCommentData;
import com.belledor.xyboke.bean.NewsLabelData;
import com.belledor.xyboke.bean.request.MRequestBody;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reading comments returns NewsCommentData, but submitting one returns only BindData.
 */
public interface NewsApi {
    @POST("boke/news/labelList")
    Observable<NewsLabelData> getNewsLabels(@Body MRequestBody body);

    @POST("boke/news/list")
    Observable<NewInformationData> getNewsInformations(@Body MRequestBody body);

    @POST("boke/news/comments")
    Observable<NewsCommentData> getNewsComments(@Body MRequestBody body);

    @POST("boke/news/comment/submit")
    Observable<BindData> sendNewsComment(@Body MRequestBody body);
}
