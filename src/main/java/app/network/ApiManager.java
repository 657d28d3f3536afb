/*
 * Builds and hands out Retrofit service proxies for the backend, all sharing one process-wide set
 * of OkHttp clients and a disk response cache. A static initializer creates a 10 MiB cache under
 * the application's cache directory and two clients that differ only in their timeouts, 30 versus
 * 300 seconds. Both clients run CacheInterceptor as an application and a network interceptor, plus
 * AppInterceptor. getInstance lazily creates the single ApiManager, and each getter lazily builds
 * its own Retrofit against baseUrl() with RxJava call adapters and Gson conversion, locking on
 * freeMonitor.
 */
package app.network;

import android.util.Log;

import app.util.NetworkUtils;

import com.belledor.xyboke.MyApplication;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    /**
     * Cached proxies stay null until their getter first runs; because they are public, a direct
     * read can still see null.
     */
    public ApiService loginApi;
    public TaskApi missionApi;
    public SchoolApi schoolApi;
    public CommunityApi tygApi;
    public MallApi mallApi;
    public PayApi payApi;
    public NewsApi newsApi;
    public ResourceApi resourceApi;
    public CommentApi commentApi;

    /**
     * One lock is shared by every lazy getter, so only one proxy is built at a time across all
     * services; the singleton uses the class lock instead.
     */
    public Object freeMonitor = new Object();

    /**
     * Holds the single instance, assigned on the first getInstance call.
     */
    public static ApiManager apiManager;

    /**
     * The default client is used by every service except resources; it and client2 hold the same
     * Cache object, so both read and write one on-disk store.
     */
    public static OkHttpClient client;
    /**
     * The long-timeout client, 300 seconds for connect, write and read, is used only by
     * getResourceApi.
     */
    public static OkHttpClient client2;

    public static File httpCacheDirectory;
    public static int cacheSize;
    public static Cache cache;

    static {
        // This runs when the class is first loaded, so MyApplication.getApplication() must already
        // return the application by then; the cache lives in the BokeCache subfolder of its cache
        // dir.
        httpCacheDirectory = new File(MyApplication.getApplication().getCacheDir(), "BokeCache");
        cacheSize = 10 * 1024 * 1024; // 10 MiB
        cache = new Cache(httpCacheDirectory, cacheSize);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // As a network interceptor it rewrites server response headers before OkHttp's cache
        // stores them; as an application interceptor it marks offline requests FORCE_CACHE before
        // the cache lookup.
        builder.addNetworkInterceptor(new CacheInterceptor());
        builder.addInterceptor(new CacheInterceptor());
        // Application interceptors run in the order added, so CacheInterceptor sees each request
        // before AppInterceptor does.
        builder.addInterceptor(new AppInterceptor());
        builder.cache(cache);
        client = builder.build();

        OkHttpClient.Builder longTimeoutBuilder = new OkHttpClient.Builder();
        longTimeoutBuilder.connectTimeout(300, TimeUnit.SECONDS);
        longTimeoutBuilder.writeTimeout(300, TimeUnit.SECONDS);
        longTimeoutBuilder.readTimeout(300, TimeUnit.SECONDS);
        longTimeoutBuilder.addNetworkInterceptor(new CacheInterceptor());
        longTimeoutBuilder.addInterceptor(new CacheInterceptor());
        longTimeoutBuilder.addInterceptor(new AppInterceptor());
        longTimeoutBuilder.cache(cache);
        client2 = longTimeoutBuilder.build();

    }

    /**
     * The backend's address: the system property "api.base.url" when it is set (runs and tests
     * point it at a server on this machine), else the production server.
     */
    public static String baseUrl() {
        // The default ends in a slash, which Retrofit's builder requires of every base URL; an
        // overriding property value needs one too.
        return System.getProperty("api.base.url", "http://api.service.example/");
    }

    /**
     * The field is checked once outside and once inside the class lock, so concurrent first
     * callers build one instance while later calls skip the lock.
     */
    public static ApiManager getInstance() {
        if (apiManager == null) {
            synchronized (ApiManager.class) {
                if (apiManager == null) {
                    apiManager = new ApiManager();
                    return apiManager;
                }
            }
        }
        return apiManager;
    }

    public MallApi getMallApi() {
        if (mallApi == null) {
            synchronized (freeMonitor) {
                if (mallApi == null) {
                    // Mall endpoints resolve below shop/v1/ appended to the base, so relative
                    // endpoint paths land after v1/; this only joins cleanly when baseUrl() ends
                    // in a slash.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl() + "shop/v1/")
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    mallApi = retrofit.create(MallApi.class);
                }
            }
        }
        return mallApi;
    }

    public TaskApi getMissionApi() {
        if (missionApi == null) {
            synchronized (freeMonitor) {
                if (missionApi == null) {
                    // This uses the same builder recipe as the other getters: each service gets
                    // its own Retrofit, but all share one client, cache and interceptor chain.
                    Retrofit missionRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    missionApi = missionRetrofit.create(TaskApi.class);
                }
            }
        }
        return missionApi;
    }

    public NewsApi getNewsApi() {
        if (newsApi == null) {
            synchronized (freeMonitor) {
                if (newsApi == null) {
                    Retrofit newsRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    newsApi = newsRetrofit.create(NewsApi.class);
                }
            }
        }
        return newsApi;
    }

    public PayApi getPayApi() {
        if (payApi == null) {
            synchronized (freeMonitor) {
                if (payApi == null) {
                    Retrofit payRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    payApi = payRetrofit.create(PayApi.class);
                }
            }
        }
        return payApi;
    }

    public ResourceApi getResourceApi() {
        if (resourceApi == null) {
            synchronized (freeMonitor) {
                if (resourceApi == null) {
                    // client2 gives resource calls the 300-second timeouts while keeping the same
                    // cache and interceptors as the other services.
                    Retrofit resourceRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client2)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    resourceApi = resourceRetrofit.create(ResourceApi.class);
                }
            }
        }
        return resourceApi;
    }

    public SchoolApi getSchoolApi() {
        if (schoolApi == null) {
            synchronized (freeMonitor) {
                if (schoolApi == null) {
                    Retrofit schoolRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    // Like the other getters, this returns the already built proxy without locking
                    // once the field is set.
                    schoolApi = schoolRetrofit.create(SchoolApi.class);
                }
            }
        }
        return schoolApi;
    }

    public CommunityApi getTygApi() {
        if (tygApi == null) {
            synchronized (freeMonitor) {
                if (tygApi == null) {
                    Retrofit tygRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    tygApi = tygRetrofit.create(CommunityApi.class);
                }
            }
        }
        return tygApi;
    }

    public ApiService getLoginApi() {
        if (loginApi == null) {
            synchronized (freeMonitor) {
                if (loginApi == null) {
                    Retrofit loginRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    loginApi = loginRetrofit.create(ApiService.class);
                }
            }
        }
        return loginApi;
    }

    /**
     * Forces cached responses while offline and rewrites the response cache headers.
     */
    public static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Offline, the request is rewritten to FORCE_CACHE, so OkHttp answers from the cache
            // or, with nothing stored, returns a 504 without touching the network.
            if (!NetworkUtils.isNetworkAvailable(MyApplication.getApplication())) {
                Request.Builder builder = request.newBuilder();
                builder.cacheControl(CacheControl.FORCE_CACHE);
                request = builder.build();
                Log.d("CacheInterceptor", "no network");
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call, so the header choice follows the state
            // when the response arrives, not when the request left.
            if (NetworkUtils.isNetworkAvailable(MyApplication.getApplication())) {
                int maxAge = 0;
                request.url().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60*60*24*4 = 345600 seconds, so the offline header accepts entries up to four
                // days stale.
                int maxStale = 60 * 60 * 24 * 4;
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     * Interceptor that rewrites the server's cache-control header.
     */
    public static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Unlike CacheInterceptor, this leaves the request untouched and only replaces the
            // server's Cache-Control. Online responses become reusable for 60 seconds; offline
            // ones may be served stale.
            Response originalResponse = chain.proceed(chain.request());
            if (NetworkUtils.isNetworkAvailable(MyApplication.getApplication())) {
                int maxAge = 60; // read from cache for 1 minute
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, max-age=" +maxAge)
                        .build();
            } else {
                // 60*60*24*28 = 2419200 seconds of accepted staleness in the offline header.
                int maxStale = 60*60*24*28; // tolerate 4-weeks stale
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };
}
