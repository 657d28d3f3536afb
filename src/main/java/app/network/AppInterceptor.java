/*
 * Logs every call at debug level without changing it: the request line is written before the call
 * runs and the status line after the reply arrives. A failed call logs only the first line.
 */
package app.network;

import app.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor of both clients: logs each request and the code of its reply.
 */
public class AppInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.logDebug(request.method() + " " + request.url());
        // proceed passes the request down the rest of the chain and waits for the reply; an
        // IOException from it propagates to the caller unchanged.
        Response response = chain.proceed(request);
        LogUtil.logDebug(response.code() + " " + request.url());
        // The reply is returned untouched, so its body is still unread for the caller.
        return response;
    }
}
