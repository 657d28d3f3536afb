package app.network;

import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.MRequestBody;

import f.x;

import java.util.List;

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ResourceApi {
    @Multipart
    @POST("resource/experience/upload")
    c_2<UploadResourceData> uploadResource(@Part List<x.b_2> file);

    @POST("shop/v1/store/info/dicount.do")
    c_2<BaseData> getStoreDiscount(@Body MRequestBody body);
}
