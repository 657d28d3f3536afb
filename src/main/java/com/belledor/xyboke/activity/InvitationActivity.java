/*
 * Shows an invitation screen where the user switches between a personal and a company invitation.
 * Each has its own background, titles, link, QR code and share content. onCreate binds the views,
 * sizes the status-bar spacer, installs the tab listener and asks InviteCodePresenter for the
 * invite data using uid and token. The presenter answers through onInviteCode, which stores the
 * data in inviteCodeBean and selects the personal tab. The tab listener and the WeChat and QQ
 * share branches read inviteCodeBean and the checked tab, so those shares do nothing until the
 * data has arrived. The field shareUrl holds the current tab's link, which the download button
 * turns into a QR image.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import app.presenter.InviteCodePresenter;
import app.crowd.callback.InviteCodeCallback;
import app.util.CommonUtils;
import app.util.QrCodeUtils;
import app.util.PreferenceUtils;
import app.util.ShareHelper;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.InviteCodeData;
import com.belledor.xyboke.view.CircleImageView;
import com.belledor.xyboke.view.InvitationDialogView;

/**
 * 邀请好友页面
 */
public class InvitationActivity extends BaseActivity implements  InviteCodeCallback {

    @BindView(R.id.qcImage)
    public ImageView qcImage;
    @BindView(R.id.bg_ImageView)
    public ImageView bg_ImageView;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.back_image)
    public ImageView backImage;
    @BindView(R.id.invite_person)
    public RadioButton invitePerson;
    @BindView(R.id.invite_company)
    public RadioButton inviteCompany;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.right_image)
    public TextView rightImage;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.inviteCode)
    public TextView inviteCode;
    @BindView(R.id.content_RelativeLayout)
    public RelativeLayout contentRelativeLayout;
    @BindView(R.id.useLogo)
    public CircleImageView useLogo;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.invite_title)
    public TextView inviteTitle;
    @BindView(R.id.invite_title2)
    public TextView inviteTitle2;
    @BindView(R.id.inviteButton)
    public Button inviteButton;
    /**
     * A spacer whose height adjustViewHeight sets to the status bar height.
     */
    @BindView(R.id.view)
    public View view;

    public Context mContext;

    public InviteCodePresenter inviteCodePresenter;
    public String inviteCodeString;//邀请码
    /**
     * Link of the currently selected tab, set by the tab listener. It stays null until invite data
     * with a link has arrived.
     */
    public String shareUrl;
    /**
     * Null until onInviteCode receives a response with return code 0 and a non-null body.
     */
    public InviteCodeData.BodyBean inviteCodeBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_layout);
        // Binding must come before adjustViewHeight and the listener setup, since both use bound
        // fields that are null until then.
        unbinder = ButterKnife.bind(this);


        adjustViewHeight();

        mContext = InvitationActivity.this;

        //设置监听RadioGroup选中状态改变监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The listener also runs with -1 when onInviteCode clears the group. No case
                // matches -1, so nothing changes for that call.
                switch (checkedId){
                    case R.id.invite_person:
                        bg_ImageView.setImageResource(R.mipmap.invite_person_bg);
                        // Before the invite data arrives, switching tabs changes only the
                        // background, titles, tips and button. The QR image and shareUrl keep
                        // their previous values.
                        if(inviteCodeBean != null && inviteCodeBean.getLink()!=null) {
                            shareUrl = inviteCodeBean.getLink();
                            showQrCode(inviteCodeBean.getLink(),false);
                        }

                        inviteTitle.setText(getString(R.string.invite_friend_get_money));
                        inviteTitle2.setText(getString(R.string.invite_friend_get_money2));

                        // INVISIBLE keeps the tips' space in the layout, whereas the button is
                        // GONE and gives up its space. Selecting the company tab makes both
                        // visible again.
                        tips.setVisibility(View.INVISIBLE);
                        inviteButton.setVisibility(View.GONE);
                        break;
                    case R.id.invite_company:
                        bg_ImageView.setImageResource(R.mipmap.invite_company_bg);
                        if(inviteCodeBean != null && inviteCodeBean.getLink2()!=null) {
                            shareUrl = inviteCodeBean.getLink2();
                            showQrCode(inviteCodeBean.getLink2(),false);
                        }

                        inviteTitle.setText(getString(R.string.invite_company_get_money));
                        inviteTitle2.setText(getString(R.string.invite_company_get_money2));

                        tips.setVisibility(View.VISIBLE);
                        inviteButton.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });

        inviteCodePresenter = new InviteCodePresenter(mContext, this);
        // Since this activity is passed as the callback, the result is delivered to onInviteCode
        // or showError.
        inviteCodePresenter.fetchInviteCode(uid, token);

        // The avatar and user name come from stored preferences, not from the invite response, so
        // they appear even if the request fails.
        String image_url  = PreferenceUtils.getPreference(mContext,"avatar");
        String userName  = PreferenceUtils.getPreference(mContext,"userName");
        Glide.with(mContext).load(image_url).into(useLogo);
        name.setText(userName);

    }

    @Override
    public void onDestroy() {
        // Releases the bindings before the superclass teardown. A second unbind on the same
        // unbinder would throw.
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void onInviteCode(InviteCodeData inviteCodeData) {
        // Only a return code of 0 counts as success. Any other code, a null response or a null
        // body leaves the screen unchanged.
        if (inviteCodeData != null && inviteCodeData.getReturncode() == 0) {
            inviteCodeBean = inviteCodeData.getBody();
            if(inviteCodeBean != null) {
                inviteCodeString = String.valueOf(inviteCodeBean.getCode());
                String format = getString(R.string.invitation_code_);
                try {
                    // The code is converted to a string and inserted into the localised template.
                    // If formatting throws, the exception is caught and the invite-code text is
                    // left as it was.
                    String invite_string = String.format(format, String.valueOf(inviteCodeBean.getCode()));
                    inviteCode.setText(invite_string);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // RadioGroup reports only a change of selection, so if invitePerson were already
                // checked, setChecked(true) alone would not fire the listener. Clearing first
                // makes the listener run twice: once with -1, which matches no case, then with
                // R.id.invite_person. That second call sets shareUrl to getLink() and draws its QR
                // code.
                radioGroup.clearCheck();
                invitePerson.setChecked(true);
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @OnClick({R.id.back_image, R.id.share_weChat, R.id.share_weChatMoments, R.id.share_qq,
            R.id.share_Sina_Weibo, R.id.share_download, R.id.copyBtn,R.id.right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                //返回
                finish();
                break;
            case R.id.share_weChat:
                //分享到微信好友
            {
                if (inviteCodeBean == null) break;
                String shareTitle = "";
                String sharePic = "";
                String shareSubtitle = "";
                // This local shareUrl hides the field of the same name. Sharing therefore never
                // changes the field that the download button uses.
                String shareUrl = "";

                // If neither tab is checked, all four values stay empty strings and are passed on
                // as such.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.invite_person:
                        shareTitle = inviteCodeBean.getTitle();
                        sharePic = inviteCodeBean.getPic();
                        shareUrl = inviteCodeBean.getLink();
                        shareSubtitle = inviteCodeBean.getSubtitle();
                        break;
                    case R.id.invite_company:
                        shareTitle = inviteCodeBean.getTitle2();
                        sharePic = inviteCodeBean.getPic2();
                        shareUrl = inviteCodeBean.getLink2();
                        shareSubtitle = inviteCodeBean.getSubtitle2();
                        break;
                }

                // The moments branch below makes the same call with 1 instead of 0. That argument
                // is the only difference between the two WeChat branches.
                ShareHelper.shareToWeChat(activeInstance, 0, shareTitle,
                        sharePic, shareSubtitle, shareUrl, false);
            }
            break;
            case R.id.share_weChatMoments:
                //分享到微信圈
            {
                if (inviteCodeBean == null) break;
                String shareTitle = "";
                String sharePic = "";
                String shareSubtitle = "";
                String shareUrl = "";

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.invite_person:
                        shareTitle = inviteCodeBean.getTitle();
                        sharePic = inviteCodeBean.getPic();
                        shareUrl = inviteCodeBean.getLink();
                        shareSubtitle = inviteCodeBean.getSubtitle();
                        break;
                    case R.id.invite_company:
                        shareTitle = inviteCodeBean.getTitle2();
                        sharePic = inviteCodeBean.getPic2();
                        shareUrl = inviteCodeBean.getLink2();
                        shareSubtitle = inviteCodeBean.getSubtitle2();
                        break;
                }

                ShareHelper.shareToWeChat(activeInstance, 1, shareTitle,
                        sharePic, shareSubtitle, shareUrl, false);
            }
            break;
            case R.id.share_qq:
                //分享到QQ
            {
                if (inviteCodeBean == null) break;
                String shareTitle = "";
                String sharePic = "";
                String shareSubtitle = "";
                String shareUrl = "";

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.invite_person:
                        shareTitle = inviteCodeBean.getTitle();
                        sharePic = inviteCodeBean.getPic();
                        shareUrl = inviteCodeBean.getLink();
                        shareSubtitle = inviteCodeBean.getSubtitle();
                        break;
                    case R.id.invite_company:
                        shareTitle = inviteCodeBean.getTitle2();
                        sharePic = inviteCodeBean.getPic2();
                        shareUrl = inviteCodeBean.getLink2();
                        shareSubtitle = inviteCodeBean.getSubtitle2();
                        break;
                }
                
                ShareHelper.shareToQQ(activeInstance, shareTitle, shareUrl,sharePic, shareSubtitle);
            }
            break;
            case R.id.share_Sina_Weibo:
                //分享到新浪微博
                break;
            case R.id.share_download:
                //下载图片在本地
                showQrCode(shareUrl, true);
                break;
            case R.id.copyBtn:
                //复制
                CommonUtils.copyToClipboard(this,inviteCodeString);
                break;
            case R.id.right_image:
				startActivity(new Intent(mContext, InvitationDialogView.class));
                break;
        }

    }

    /**
     * 根据链接生成二维码图片，并显示在界面上
     * @param code
     */
    public final void showQrCode(String code, boolean isSave) {
        // When createQrCode returns null, the previously shown image stays in place.
        Bitmap qrcode = QrCodeUtils.createQrCode(mContext, code, isSave);
        if (qrcode != null) {
            qcImage.setImageBitmap(qrcode);
        }
    }


    /**
     * 将View的高调整为状态栏的高度
     */
    public final void adjustViewHeight() {
        // Only the height of the spacer's existing LayoutParams is overwritten. Reusing that
        // object keeps the spacer's width and other layout settings unchanged.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

}
