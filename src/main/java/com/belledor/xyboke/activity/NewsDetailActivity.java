/*
 * Shows a web page for one news item, with its url, title, image url, id, page type and comment
 * count read from intent extras in onCreate. The page type picks toolbar colours, title and share
 * visibility, the comment bar and back icon. A custom WebViewClient catches two fake url prefixes:
 * one opens NewsCommentActivity, the other opens ActivityFullScreenActivity with a picture from
 * the "plist" extra. Comments typed into the bar go to NewsCommentPresenter, whose result comes
 * back through onNewsCommentBind. The share icon opens a SharePopup whose item clicks pass title,
 * image and a tagged page link to ShareHelper.
 */
package com.belledor.xyboke.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.NewsCommentPresenter;
import app.crowd.callback.NewsCommentCallback;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ShareHelper;
import app.group.popup.SharePopup;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.NewsCommentData;
import com.belledor.xyboke.bean.PictureTextList;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 新闻详情Activity类
 */

public class NewsDetailActivity extends BaseActivity implements NewsCommentCallback {

    /**
     * Each view field is set when onCreate binds the activity and nulled again by the unbinder in
     * onDestroy.
     */
    @BindView(R.id.contentWebView)
    public WebView mWebView;
    @BindView(R.id.commentEditText)
    public EditText commentEditText;
    @BindView(R.id.comment_Icon)
    public ImageView commentIcon;
    @BindView(R.id.bottom_Layout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    @BindView(R.id.titleText)
    public TextView titleText;
    @BindView(R.id.backImage)
    public ImageView backImage;
    @BindView(R.id.share_ImageView)
    public ImageView share_ImageView;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.view)
    public View view;


    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it exactly once.
     */
    public Unbinder unbinder;
    public String shareUrl;
    public String title;
    public String imageUrl;
    /**
     * Only displayed, as a badge on the comment icon, when pageType is 1.
     */
    public int commentCount;
    public long newsID;
    public Context mContext;
    public NewsCommentPresenter newsCommentPresenter;

    /**
     * 0 (also the default when the extra is missing) keeps the layout's own styling; 1, 2 and 3
     * restyle it in onCreate.
     */
    public int pageType;
    public SharePopup menuWindow; //分享框

    /**
     * Starts empty and is replaced by the "plist" extra only for pageType 1, so image-browse links
     * open nothing on other page types.
     */
    public List<PictureTextList> pictureTextLists;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_layout);
        // Binding must come before any use of the view fields below, which are null until then.
        unbinder = ButterKnife.bind(this);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // Resizes the placeholder view to exactly the status bar height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        pictureTextLists = new ArrayList<>();
        mContext = this;

        newsCommentPresenter = new NewsCommentPresenter(mContext, this);

        shareUrl = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageUrl");
        title = getIntent().getStringExtra("title");
        // A missing newsID extra gives 0, which is still passed to the comment screen and
        // presenter.
        newsID = getIntent().getLongExtra("newsID", 0l);
        pageType = getIntent().getIntExtra("pageType", 0);
        commentCount = getIntent().getIntExtra("commentCount", 0);

        LogUtil.logError("newsID=" + newsID);
        LogUtil.logError("pageType=" + pageType);
        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null event, hence the null check before reading
                // the key code. Returning false leaves the editor's default action handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submitComment();
                }
                return false;
            }
        });


        switch (pageType) {
            case 0:
                break;

            case 1:
                mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                titleText.setTextColor(getResources().getColor(R.color.colorBlack));
                bottomLayout.setVisibility(View.VISIBLE);
                QBadgeView badge = new QBadgeView(mContext);
                // Shows commentCount in a 10-unit text badge at the icon's top-end corner.
                badge.bindTarget(commentIcon).setBadgeNumber(commentCount).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(10.0F, true).setBadgeBackgroundColor(getResources().getColor(R.color.color1881ff)).setBadgeTextColor(getResources().getColor(R.color.colorWhite));
                titleText.setText(title);
                share_ImageView.setVisibility(View.VISIBLE);
                backImage.setImageDrawable(getResources().getDrawable(R.mipmap.back));

                // The cast assumes the caller stored a List under "plist".
                pictureTextLists = (List<PictureTextList>) getIntent().getExtras().getSerializable("plist");
                LogUtil.logError("pictureTextLists.size=" + pictureTextLists.size());
                break;
            case 2:
                mToolbar.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                titleText.setTextColor(getResources().getColor(R.color.colorWhite));
                titleText.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                backImage.setImageDrawable(getResources().getDrawable(R.mipmap.back_white_icon));
                break;
            case 3:
                mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                titleText.setTextColor(getResources().getColor(R.color.colorBlack));
                bottomLayout.setVisibility(View.GONE);
                titleText.setText(title);
                share_ImageView.setVisibility(View.VISIBLE);
                backImage.setImageDrawable(getResources().getDrawable(R.mipmap.back));
                break;
            default:
                break;
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logError("shouldOverrideUrlLoading start");
                // Both checks compare against the lowercased url, so the prefixes match in any
                // letter case.
                if (url.toLowerCase().startsWith("http://news/comment")) {
                    Intent intent = new Intent(NewsDetailActivity.this.mContext, NewsCommentActivity.class);
                    intent.putExtra("newsID", NewsDetailActivity.this.newsID);
                    intent.putExtra("title", NewsDetailActivity.this.title);
                    startActivity(intent);
                } else if (url.toLowerCase().startsWith("http://news/image/browse/")) {
                    Intent intent = new Intent(NewsDetailActivity.this.mContext, ActivityFullScreenActivity.class);
                    intent.putExtra("type", 4);
                    // the last path segment is the image position
                    String positionString = url.split("/")[url.split("/").length - 1];
                    LogUtil.logError("positionString=" + positionString);
                    int position = 0;
                    try {
                        position = Integer.parseInt(positionString);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    LogUtil.logError("position=" + position);
                    // The viewer starts only when position is within the list. Either way true is
                    // returned, so the WebView does not navigate.
                    if (pictureTextLists != null) {
                        if (position >= 0 && position < pictureTextLists.size()) {
                            intent.putExtra("imageUrl", pictureTextLists.get(position).getPicPath());
                            startActivity(intent);
                        }

                    }

                } else {
                    LogUtil.logError("shouldOverrideUrlLoading end");
                    // Any other url goes to the default handling, which returns false so the
                    // WebView loads it itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

        });
        mWebView.loadUrl(shareUrl);
        LogUtil.logError("------------------");

    }


    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy releases every bound view; a second unbind would throw.
        unbinder.unbind();
        super.onDestroy();
    }


    @OnClick({R.id.comment_Icon,R.id.share_ImageView,R.id.backImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_Icon:
                Intent intent = new Intent(mContext, NewsCommentActivity.class);
                intent.putExtra("newsID", NewsDetailActivity.this.newsID);
                intent.putExtra("title", NewsDetailActivity.this.title);
                startActivity(intent);
                break;
            case R.id.share_ImageView:
                // The popup receives this string as its shareNumber; only the first call's value
                // is used (see showMenuWindow).
                showMenuWindow("1,2,3,4,5");
                break;

            case R.id.backImage:
                finish();
                break;
        }

    }


    //绑定评论
    @Override
    public void onNewsCommentBind(BindData bindData) {
        // A null result is ignored without a toast. A non-zero return code means failure; on
        // success the input is cleared so the same text is not sent twice.
        if (bindData != null) {
            if (bindData.getReturncode() != 0) {
                CommonUtils.showShortToast(mContext, getString(R.string.comment_submit_fail));

            } else {
                CommonUtils.showShortToast(mContext, getString(R.string.comment_submit_success));
                commentEditText.setText("");
            }
        }
    }

    @Override
    public void onNewsComment(NewsCommentData newsCommentData) {

    }

    @Override
    public void showError(String result) {

    }

    /**
     * The popup is built once and reused, so a later call with a different shareNumber still shows
     * the first configuration. It is anchored at the bottom centre relative to the bottom layout.
     */
    public final void showMenuWindow(String shareNumber) {  //显示分享框

        if (menuWindow == null) {
            menuWindow = new SharePopup(mContext, shareNumber, itemsOnClick);
        }
        menuWindow.showAtLocation((View) findViewById(R.id.bottom_Layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    //分享按钮监听事件
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed before dispatching, so it closes even for an id no case handles.
        @Override
        public void onClick(View v) {
            LogUtil.logError("view getid" + v.getId());
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.share_QQZone:
                    // Every target shares the page url with "?share=true" appended, used both as
                    // the shared link and as its description text.
                    ShareHelper.shareToQzone(activeInstance, title, shareUrl + "?share=true", imageUrl, shareUrl + "?share=true");
                    break;
                case R.id.share_qq:
                    ShareHelper.shareToQQ(activeInstance, title, shareUrl + "?share=true", imageUrl, shareUrl + "?share=true");
                    break;
                case R.id.share_weChat:
                    // The two WeChat cases differ only in the second argument, 0 here and 1 for
                    // moments.
                    ShareHelper.shareToWeChat(activeInstance, 0, title, imageUrl, shareUrl + "?share=true", shareUrl + "?share=true", false);
                    break;
                case R.id.share_weChatMoments:
                    ShareHelper.shareToWeChat(activeInstance, 1, title, imageUrl, shareUrl + "?share=true", shareUrl + "?share=true", false);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Surrounding whitespace is trimmed, so a blank or spaces-only comment shows a toast and is
     * never sent.
     */
    public final void submitComment() {
        String comment = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            CommonUtils.showShortToast(mContext, getString(R.string.comment_not_null));
            return;
        }
        // uid and token are inherited members; the outcome arrives asynchronously in
        // onNewsCommentBind.
        newsCommentPresenter.sendNewsComment(uid, token, newsID, comment);
    }


}
