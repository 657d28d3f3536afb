/*
 * Sends shares to QQ, Qzone and WeChat. The QQ and Qzone methods pack title, summary, link and
 * image into a Bundle, then post the SDK call to the calling thread's Handler with a
 * ShareListener. The WeChat method first checks that the client is installed. It then loads the
 * thumb through Glide without caching and, once the bitmap is ready, builds either an image
 * message or a webpage message and sends it through the shared IWXAPI from AppManager. A failed
 * image load sends nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class ShareHelper {

    //分享到QQ
    public static void shareToQQ(Activity who, String title,String targetUrl, String imageUrl, String desc) {

        // A new Tencent instance is created on each call, bound to the given activity.
        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", who);
        final Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);

        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; the share then runs on a later pass of that loop.
        new Handler().post(() -> tencent.shareToQQ(who, params, new ShareListener()));
    }

    //分享到微信
    public static void shareToWeChat(Context context, int weixinShareType,String title,String thumb,String description,String url,boolean isShareImage) {
        IWXAPI iwxapi= AppManager.getInstance().getIwxapi();

        // Without the client, no load is started and only a toast is shown.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context,"您还未安装微信客户端");
            return;
        }

        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        // Image shares request a 2000 x 2000 px target, while the webpage thumbnail is kept at 50
        // x 50 px.
        int thumbSize =isShareImage? 2000:50;
        requestOptions.override(thumbSize,thumbSize);
        // Both caches are bypassed, so every share fetches and decodes the thumb afresh.
        requestOptions.skipMemoryCache(true);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        try {
            Glide.with(context).asBitmap().load(thumb).apply(requestOptions).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false lets Glide finish the failure normally, and no message is
                    // sent in this case.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (isShareImage) {
                        WXImageObject imageObject = new WXImageObject(resource);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObject;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();

                        // The transaction id is the current time in milliseconds, prefixed with
                        // img for image shares.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;

                        // Only 0, 1 and 2 are copied into scene; any other value leaves scene as
                        // the Req was built.
                        if (weixinShareType == 0) {
                            req.scene = 0;
                        } else if (weixinShareType == 1) {
                            req.scene = 1;
                        } else if (weixinShareType == 2) {
                            req.scene = 2;
                        }

                        iwxapi.sendReq(req);
                    }else{
                        //1.初始化一个WXWebpageObject，填写url
                        WXWebpageObject webpageObj = new WXWebpageObject();
                        webpageObj.webpageUrl = url;

                        //2.用WXWebpageObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(webpageObj);
                        msg.title = title;
                        // The thumbnail here is the 50 px bitmap requested above.
                        msg.setThumbImage(resource);
                        //3.构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        msg.description = description;
                        req.message = msg;

                        if (weixinShareType == 0) {
                            req.scene = 0;
                        } else if (weixinShareType == 1) {
                            req.scene = 1;
                        } else if (weixinShareType == 2) {
                            req.scene = 2;
                        }

                        //4.调用api接口发送数据到微信
                        iwxapi.sendReq(req);
                    }

                    // Returning false lets Glide also deliver the bitmap to the target created by
                    // submit().
                    return false;
                }
            }).submit();
        } catch (IllegalArgumentException e) {
            // If Glide rejects the request, for example for a destroyed activity, the error is
            // only logged.
            LogUtil.logError(e.getMessage());
        }
    }

    //分享到Qzone
    public static void shareToQzone(Activity who, String title,String targetUrl, String imageUrl, String desc) {

        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", who);
        final Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", targetUrl);

        // Qzone takes images as a list, so the single URL is wrapped, under the same key that QQ
        // uses for a plain string.
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add(imageUrl);

        params.putStringArrayList("imageUrl", imgUrlList);
        new Handler().post(() -> tencent.shareToQzone(who, params, new ShareListener()));
    }


}
