/*
 * Shows one web page in a WebView under a top bar, choosing the address and title from the "type"
 * intent extra. onCreate sets the layout, binds views through ButterKnife, picks the URL and
 * title, then calls initWebView to load the page and configure the view. Page scripts can call
 * goback on the object exposed as "local_obj"; that call posts a message to handler, which passes
 * the replies "1", "2" or "3" on to handleAnswer. The unbinder from onCreate is released in
 * onDestroy.
 */
package com.belledor.xyboke.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class QuestionAnswerActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.imageView18)
    ImageView imageView18;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.share_webView)
    WebView shareWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Unbinder unbinder;

    /**
     * Read from the intent in onCreate; 0 or any value outside 1 to 3 keeps the default FAQ
     * address and leaves the top bar title unchanged.
     */
    private int viewType = 0;//类型 //1常见问题  2 服务协议 3 隐私政策

    private final int handleMsg_12 = 12;
    /**
     * Built when the activity is constructed; cases 2 and 3 in onCreate overwrite it with the
     * caller's "shareUrl" extra, which is null if that extra is absent.
     */
    private String shareUrl = ApiManager.baseUrl() + "help/QAH5.html";//分享页面的url

    /**
     * Registered on the WebView as "local_obj" in initWebView; only its methods annotated
     * JavascriptInterface can be called from page JavaScript.
     */
    private class JsInterface{
        @JavascriptInterface
        public void goback(String string) {
            Message message = new Message();
            message.what = handleMsg_12;
            message.obj = string;

            handler.sendMessage(message);
        }

    }

    /**
     * 网页回传的结果，目前不做处理
     * @param string
     */
    private void handleAnswer(String string){
    }

    /**
     * Built without an explicit Looper, so it binds to the thread that constructs the activity,
     * normally the main thread, and messages posted from goback are handled there. Returning false
     * lets the Handler's own handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String stringObj = (String) msg.obj;

            switch (msg.what){
                case handleMsg_12 :
                    // Any other reply, including null, is dropped.
                    if("1".equals(stringObj)||"2".equals(stringObj)||"3".equals(stringObj)){
                        handleAnswer(stringObj);
                    }

                    break;

                    default:
                    break;
            }

            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_layout);
        unbinder = ButterKnife.bind(this);

        // A missing extra yields 0, which falls to the default branch below.
        viewType = getIntent().getIntExtra("type",0);

        shareLayout.setVisibility(View.GONE);
        topbar.setClickListener(this);
        // Shows the switcher's second child (index 1); initWebView sets the same index again at
        // its end.
        mViewSwitcher.setDisplayedChild(1);

        switch (viewType){
            case 1://常见问题

                shareUrl = ApiManager.baseUrl() + "help/QAH5.html";
                topbar.setTitle(getString(R.string.FAQ));
                break;
            case 2://服务协议
                shareUrl = getIntent().getStringExtra("shareUrl");
                topbar.setTitle("服务协议");
                break;
            case 3://隐私政策
                shareUrl = getIntent().getStringExtra("shareUrl");
                topbar.setTitle("隐私政策");
                break;

            default:

                break;
        }


        initWebView();

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Starts loading the URL first, then applies settings, the bridge object and the chrome client
     * to the same view. JavaScript and DOM storage are switched on here, and goback becomes
     * callable through "local_obj".
     */
    private void initWebView() {
        try {

            shareWebView.loadUrl(shareUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebSettings settings = shareWebView.getSettings();

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);

        shareWebView.addJavascriptInterface(new JsInterface(), "local_obj");
        //设置不使用硬件加速
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            shareWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);

        // Images load automatically only on API 19 and above; on older versions automatic image
        // loading is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);//设置WebView属性：能够显示图像
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        shareWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values from 0 to 100 are only logged.
                LogUtil.logError("newProgress=="+String.valueOf(newProgress));
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each time the page reports a document title, it is passed to the activity's
                // setTitle.
                QuestionAnswerActivity.this.setTitle(title);
            }

        });

        mViewSwitcher.setDisplayedChild(1);
    }

    @Override
    protected void onDestroy() {
        LogUtil.logError("========");
        // Clears the bound fields before the base class tears down; calling unbind a second time
        // would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        shareWebView.reload();
        LogUtil.logError("========");
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
        LogUtil.logError("========");
    }
}
