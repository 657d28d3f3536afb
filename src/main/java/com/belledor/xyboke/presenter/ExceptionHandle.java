/*
 * Turns any failure from a network call into a ResponeThrowable that carries a numeric code and a
 * short user-facing message. handleException checks the throwable's type in a fixed order and
 * picks the code: HTTP errors 1003, parse errors 1001, refused connections 1002, certificate
 * handshake failures 1005, and anything else 1000. An ApiException keeps its own code and message.
 * Every result is logged, once as the raw throwable and once with its chosen code.
 */
package com.belledor.xyboke.presenter;

import app.util.LogUtil;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * des 网络请求异常处理类
 */
public class ExceptionHandle {

    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * Never returns null, because each branch assigns ex. The original throwable is kept as the
     * cause. Example: a ConnectException yields code 1002 with message "连接失败".
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = null;
        LogUtil.logError("e.toString = " + e.toString());
        if (e instanceof HttpException) {
            retrofit2.HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, 1003);
            // Every status, whether listed or not, falls through to default, so all HTTP failures
            // end up with the same message and code 1003.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "网络错误";
                    break;
            }
        } else if (e instanceof ApiException) {
            ApiException resultException = (ApiException) e;
            // Uses the ApiException's own code and message rather than a fixed pair, so
            // server-side error text reaches the caller unchanged.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, 1001);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, 1002);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, 1005);
            ex.message = "证书验证失败";
        } else {
            ex = new ResponeThrowable(e, 1000);
            ex.message = "未知错误";
        }
        return ex;
    }


    /**
     * The public message field is separate from getMessage(), which still returns the cause's
     * toString(). The constructor leaves message null, so callers must assign it after
     * construction, as every branch above does.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            LogUtil.logInfo("ResponeThrowable errorCode=" + code);
        }
    }

    /**
     * A non-static inner class, so it can only be created through an enclosing ExceptionHandle
     * instance.
     */
    public class ApiException extends RuntimeException {
        public int code;
        public String message;

    }
}
