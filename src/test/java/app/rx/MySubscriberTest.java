/*
 * Drives a real checkVersion call through ApiManager and MySubscriber against a local
 * MockWebServer or a closed port. Each test makes the request fail in one way and checks the code
 * that reaches onRequestFailed. The base URL goes in through the api.base.url system property. The
 * ApiManager singleton is reset around each request so the call is made against that URL.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import app.network.ApiManager;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.VersionData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.net.ServerSocket;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A failed request reaches the caller through MySubscriber.onRequestFailed with the code that
 * ExceptionHandle gives its cause.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriberTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The property's value before the test, which tearDown restores so that other tests see it
     * unchanged.
     */
    private final String baseUrl = System.getProperty("api.base.url");

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ApiManager.apiManager = null;
        // A property that was unset before the test is removed again rather than left pointing at
        // this test's server.
        if (baseUrl == null) {
            System.clearProperty("api.base.url");
        } else {
            System.setProperty("api.base.url", baseUrl);
        }
    }

    private ExceptionHandle.ResponeThrowable failureFrom(String baseUrl) throws Exception {
        System.setProperty("api.base.url", baseUrl);
        ApiManager.apiManager = null;
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array, so the anonymous subscriber can store the failure from inside its
        // callback.
        final ExceptionHandle.ResponeThrowable[] failure = new ExceptionHandle.ResponeThrowable[1];
        MRequestBody body = new MRequestBody(new GlobalBean(MyApplication.getStBean(), "1", "", "t"),
                new QueryCodeBean<>());
        ApiManager.getInstance().getLoginApi().checkVersion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<VersionData>(context) {
                    @Override
                    public void onNext(VersionData versionData) {
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        failure[0] = responeThrowable;
                    }
                });
        // observeOn(mainThread) posts the result to Robolectric's main looper, which runs only
        // when idled. This loop idles it every 10 ms and gives up after 500 tries, about 5 s.
        for (int i = 0; i < 500 && failure[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A timeout fails here instead of returning null to the assertions.
        assertNotNull("no failure reached the subscriber", failure[0]);
        return failure[0];
    }

    @Test
    public void anHttpErrorIsCode1003() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        assertEquals(1003, failureFrom(server.url("/").toString()).code);
        // The request path without its leading slash confirms that checkVersion called the
        // expected endpoint.
        assertEquals("boke/init/version", server.takeRequest().getPath().substring(1));
    }

    @Test
    public void aMalformedReplyIsCode1001() throws Exception {
        // A 200 reply whose body is not valid JSON.
        server.enqueue(new MockResponse().setBody("{\"returncode\": [not json"));
        server.start();
        assertEquals(1001, failureFrom(server.url("/").toString()).code);
    }

    @Test
    public void aRefusedConnectionIsCode1002() throws Exception {
        int port;
        // Binding to port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(1002, failureFrom("http://127.0.0.1:" + port + "/").code);
    }
}
