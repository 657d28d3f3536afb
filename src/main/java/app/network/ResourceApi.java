package app.network;

import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.MRequestBody;

import okhttp3.MultipartBody;

import java.util.List;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ResourceApi {
    @Multipart
    @POST("resource/experience/upload")
    Observable<UploadResourceData> uploadFiles(@Part List<MultipartBody.Part> file);

    @POST("shop/v1/store/info/dicount.do")
    Observable<BaseData> setDiscount(@Body MRequestBody body);
}
