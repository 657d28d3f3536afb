/*
 * Shows another user's profile. It fetches the profile for the otherUID intent extra and fills the
 * header, contact-binding icons, coded demographic labels and area. It also fills the group
 * figures and two lists, and it handles likes, impression submission and a tag dialog. onCreate
 * binds views, builds both RecyclerView adapters and the presenters, then starts the fetch.
 * Results come back through the view callbacks; showBokerInformation fans out to the helpers for
 * texts, lists and like state. userTags and imagePath are shared between those callbacks and
 * onViewClicked, and the adapters must exist before any data callback fills them.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import app.presenter.BokeCircleRequest;
import app.presenter.PersonInformationPresenter;
import app.crowd.callback.BokerInfoView;
import app.crowd.callback.PersonView;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.BokeCirclesFriendAdapter;
import com.belledor.xyboke.adapter.BokeCirclesResourceAdapter;
import com.belledor.xyboke.bean.BokerInformaitonBean;
import com.belledor.xyboke.bean.BokerInformationBind;
import com.belledor.xyboke.bean.BokerInformationData;
import com.belledor.xyboke.bean.BokerInformationDistrictBean;
import com.belledor.xyboke.bean.BokerInformationExtBean;
import com.belledor.xyboke.bean.BokerInformationGroupBean;
import com.belledor.xyboke.bean.BokerInformationImpressionBean;
import com.belledor.xyboke.bean.BokerInformationSelfMapBean;
import com.belledor.xyboke.bean.BokerResourceBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.SubmitImpressionData;
import com.belledor.xyboke.bean.SubmitLikeData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.requestBean.RequestImpressionBean;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.AddDepartmentDialogView;
import com.belledor.xyboke.view.CircleImageView;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TagsDialog;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own top-bar listener and as the callback target for both presenters, whose results
 * arrive through the BokerInfoView and PersonView methods.
 */
public class BokerInformationActivity extends BaseActivity implements TopBarView.TopBarClickListener, BokerInfoView, PersonView {

    /**
     * These view fields are public so the view binder can assign them directly. They hold null
     * after onDestroy unbinds, and the click handlers for icon, add_friend and lable are attached
     * by that binder.
     */
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.top_image)
    public ImageView topImage;
    @BindView(R.id.icon)
    public CircleImageView icon;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.qq_imageView)
    public ImageView qqImageView;
    @BindView(R.id.qq_TextView)
    public TextView qqTextView;
    @BindView(R.id.wechat_imageView)
    public ImageView wechatImageView;
    @BindView(R.id.wechat_TextView)
    public TextView wechatTextView;
    @BindView(R.id.phone_imageView)
    public ImageView phoneImageView;
    @BindView(R.id.phone_TextView)
    public TextView phoneTextView;
    @BindView(R.id.blog_imageView)
    public ImageView blogImageView;
    @BindView(R.id.blog_TextView)
    public TextView blogTextView;
    @BindView(R.id.sex)
    public TextView sex;
    @BindView(R.id.sex_values)
    public TextView sexValues;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.age_values)
    public TextView ageValues;
    @BindView(R.id.signature_Text)
    public TextView signatureText;
    @BindView(R.id.industry)
    public TextView industry;
    @BindView(R.id.industry_values)
    public TextView industryValues;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.city_values)
    public TextView cityValues;
    @BindView(R.id.add_friend)
    public TextView addFriend;
    @BindView(R.id.friends_RecyclerView)
    public RecyclerView friendsRecyclerView;
    @BindView(R.id.social_assets_RecyclerView)
    public RecyclerView socialAssetsRecyclerView;
    @BindView(R.id.like)
    public CheckBox like;
    @BindView(R.id.see)
    public TextView see;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.groupPrice)
    public TextView groupPrice;
    @BindView(R.id.groupAmount)
    public TextView groupAmount;
    @BindView(R.id.level1)
    public TextView level1;
    @BindView(R.id.level2)
    public TextView level2;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.lable)
    public TextView lable;
    /**
     * This activity itself. It is set in onCreate before the adapters, presenters, Glide calls and
     * resource lookups that take it.
     */
    public Context mContext;
    /**
     * Reused by both list init methods. After onCreate it refers to the social-assets list's
     * manager, while the friends list keeps the instance it was given first.
     */
    public WrapContentLinearLayoutManager mLayoutManager;
    public BokeCirclesFriendAdapter bokeCirclesFriendAdapter;
    public BokeCirclesResourceAdapter bokeCirclesResourceAdapter;
    public Unbinder unbinder;
    /**
     * Profile owner id from the launching intent. It is sent with the fetch, like and impression
     * requests.
     */
    public String otherUID;
    /**
     * Display names for shop codes, looked up at index code minus one. It is filled in onCreate
     * and holds three entries.
     */
    public String[] mVals;
    public String[] mVals_hobby;
    /**
     * Tag strings built by showUserTags and handed to TagsDialog. showUserTags appends to this
     * list without clearing it first.
     */
    public ArrayList<String> userTags = new ArrayList<>();
    /**
     * URL opened full screen by the icon click. It is set to the profile icon when data loads and
     * to a tapped impression's icon by the friends list click handler.
     */
    public String imagePath;
    public PersonInformationPresenter personalInformationCenterPresent;
    public BokeCircleRequest bokerInfomationListPresenter;
    public boolean hasShow;
    /**
     * Turns comma-separated hobby codes into display names joined by commas. Each code is trimmed,
     * parsed and used as index code minus one into mVals_hobby; for "1,3" the result is the
     * hobby_1 text, a comma, then the hobby_10 text stored third. A non-numeric code makes
     * parseInt throw. An empty value or exactly "0" yields "", which showUserTags treats as no
     * tag.
     */
    public final String getHobbiesText(UserInfo userInfo) {
        String hobby = userInfo.getHobbies();
        LogUtil.logError("hobbies=" + hobby);
        String hobbyValues = "";
        // Taken together, the length and equals tests exclude only the single value "0".
        if (!TextUtils.isEmpty(hobby) && (hobby.length() != 1 || !hobby.equals("0"))) {
            String[] hobbyString = hobby.split(",");
            LogUtil.logError("hobbyString=" + hobbyString.length);
            if (hobbyString != null && hobbyString.length > 0) {
                for (int i = 0; i < hobbyString.length; i++) {
                    LogUtil.logError(i + "=hobbyString[i]=" + hobbyString[i]);
                    // The last element gets no trailing comma, so separators fall only between
                    // names.
                    if (i == hobbyString.length - 1) {
                        hobbyValues += mVals_hobby[Integer.parseInt(hobbyString[i].trim()) - 1];
                    } else {
                        hobbyValues += mVals_hobby[Integer.parseInt(hobbyString[i].trim()) - 1]+",";
                    }
                }
            }
        }
        return hobbyValues;
    }


    /**
     * Sets like's text to the like count and see's text to the view count, but only when the ext
     * part is present. It then sets the checkbox from zaned: 0 unchecks, 1 checks, and any other
     * value leaves the checkbox as it was. It runs after a full profile load and again after a
     * like request returns a body.
     */
    public final void showLikeState(BokerInformaitonBean bokerInformaitonBean) {
        BokerInformationExtBean bokerInformationExtBean = bokerInformaitonBean.getExt();
        if (bokerInformationExtBean != null) {
            like.setText(String.valueOf(bokerInformationExtBean.getZancount()));
            see.setText(String.valueOf(bokerInformationExtBean.getViewcount()));
        }
        LogUtil.logError("extBean=" + bokerInformationExtBean);
        if (bokerInformationExtBean != null) {
            LogUtil.logError("extBean=" + bokerInformationExtBean.getZancount());
            LogUtil.logError("extBean=" + bokerInformationExtBean.getViewcount());
        }
        switch (bokerInformaitonBean.getZaned()) {
            case 0:
                like.setChecked(false);
                break;
            case 1:
                like.setChecked(true);
                break;
        }
    }


    @Override
    public void showBokerInfo(BokerInformationData bokerInformationData) {
        if (bokerInformationData != null && bokerInformationData.getReturncode() == 0) {
            BokerInformaitonBean bokerInformaitonBean = bokerInformationData.getBody();
            if (bokerInformaitonBean != null) {
                showBokerInformation(bokerInformaitonBean);
                // The switch happens only after showBokerInformation returns, so an exception
                // while filling leaves the switcher on its previous child.
                mViewSwitcher.setDisplayedChild(1);
            } else {
                mLoadView.updateState(LoadingView.State.empty);
            }
        }
    }

    @Override
    public void showPersonPage(PersonPageData personPageData) {

    }

    @Override
    public void showImpression(SubmitImpressionData submitImpressionData) {
        if (submitImpressionData != null ) {
            if(submitImpressionData.getReturncode()!=0){
                LogUtil.logError("fail");
                CommonUtils.showShortToast(mContext,getString(R.string.submit_fail));
            }else{
                CommonUtils.showShortToast(mContext,getString(R.string.submit_success));
                // A return code of 0 must come with a body, because its impressions are read
                // without a null check.
                showImpressions(submitImpressionData.getBody().getImpressions());
            }
        }
    }

    @Override
    public void showLike(SubmitLikeData submitLikeData) {
        if (submitLikeData != null) {
            if(submitLikeData.getReturncode()!=0){
                LogUtil.logError("fail");
            }else{
                LogUtil.logError("success");
                showLikeState(submitLikeData.getBody());
            }
        }
    }

    @Override
    public void showUserInfo(UserInformationData userInformationData) {
        if (userInformationData != null) {
            LogUtil.logError("getPersonInfomation=" + userInformationData.getReturncode());
            switch (userInformationData.getReturncode()) {
                case 0:
                    showUserTags(userInformationData.getBody());
                    break;
            }
        }
    }
    @Override
    public void showError(String msg) {
        if(mLoadView!=null){
            mLoadView.updateState(LoadingView.State.error);
        }
        if(mViewSwitcher!=null){
            mViewSwitcher.setDisplayedChild(0);
        }
    }

    /**
     * The friends list click handler maps a tapped position back to an icon URL through this list,
     * so it must hold the rows the adapter shows.
     */
    public List<BokerInformationImpressionBean> bokerInformationImpressionBeans = new ArrayList<>();

    /**
     * The field and the adapter receive the same list reference, which keeps position lookups in
     * the click handler in step with the rows.
     */
    public final void showImpressions(List<BokerInformationImpressionBean> bokerInformationImpressionBeans) {
        this.bokerInformationImpressionBeans = bokerInformationImpressionBeans;
        bokeCirclesFriendAdapter.setItemArrayList(bokerInformationImpressionBeans);
    }

    /**
     * Decodes shop codes exactly as getHobbiesText decodes hobbies, but against mVals. For "2,3"
     * the result is the shopping_2 text, a comma, then the shopping_4 text stored third.
     */
    public final String getShopText(UserInfo userInfo) {
        String shop = userInfo.getShop();
        LogUtil.logError("shop=" + shop);
        String shopValues = "";
        if (!TextUtils.isEmpty(shop) && (shop.length() != 1 || !shop.equals("0"))) {
            String[] shopString = shop.split(",");
            LogUtil.logError("shopString=" + shopString.length);
            if (shopString != null && shopString.length > 0) {
                for (int i = 0; i < shopString.length; i++) {
                    if (i == shopString.length - 1) {
                        shopValues += mVals[Integer.parseInt(shopString[i].trim()) - 1];
                    } else {
                        shopValues += mVals[Integer.parseInt(shopString[i].trim()) - 1]+",";
                    }
                }
            }
        }

        return shopValues;
    }


    /**
     * Fills every profile section from one response. Images load through Glide, and each coded
     * field picks a string resource in a switch; a code outside that switch leaves the previous
     * text. Group figures, contact icons, area, impressions and social assets are each skipped
     * when their part is absent. It ends with showLikeState, so counts and the checkbox reflect
     * the same response.
     */
    public final void showBokerInformation(BokerInformaitonBean bokerInformaitonBean) {
        // Recorded so that tapping the icon opens the same image full screen.
        imagePath=bokerInformaitonBean.getIcon();
        Glide.with(mContext).load(bokerInformaitonBean.getBanner()).into(topImage);
        Glide.with(mContext).load(bokerInformaitonBean.getIcon()).into(icon);
        name.setText(bokerInformaitonBean.getNick());
        String sign = bokerInformaitonBean.getSign();
        if (TextUtils.isEmpty(sign))
            signatureText.setText(getString(R.string.sign_null));
        else
            signatureText.setText(sign);
        BokerInformationGroupBean bokerInformationGroupBean = bokerInformaitonBean.getGroupMap();
        if (bokerInformationGroupBean != null) {
            // The price arrives in hundredths: 1999 becomes about 19.99 as a double before
            // formatMoney formats it.
            groupPrice.setText(CommonUtils.formatMoney(0.01 * (double) bokerInformationGroupBean.getPrice()));
            groupAmount.setText(String.valueOf(bokerInformationGroupBean.getCount()));
            level1.setText(String.valueOf(bokerInformationGroupBean.getInviter1()));
            level2.setText(String.valueOf(bokerInformationGroupBean.getInviter2()));
        }

        BokerInformationBind bind = bokerInformaitonBean.getBind();
        // Each icon can only switch to its bound variant; an unbound account leaves whatever
        // drawable the view already shows. The phone counts as bound when mobile equals 1, the
        // others when their value is non-null.
        if (bind != null) {
            if (bind.getMobile()==1)
                phoneImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.phone_icon));
            if (bind.getQq() != null)
                qqImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.share_qqzone));
            if (bind.getWechat() != null)
                wechatImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wechatmoments));
            if (bind.getSina() != null)
                blogImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.weibo));
        }

        // Code 0 shows the unknown text. Any value other than 0, 1 or 2 leaves sexValues
        // unchanged.
        switch (bokerInformaitonBean.getSex()) {
            case 0:
                sexValues.setText(R.string.unknow);
                break;
            case 1:
                sexValues.setText(R.string.sex_male);
                break;
            case 2:
                sexValues.setText(R.string.sex_woman);
                break;
        }

        // Codes 0 to 6 are handled; any other age code leaves the previous text.
        switch (bokerInformaitonBean.getAge()) {
            case 0:
                ageValues.setText(R.string.unknow);
                break;
            case 1:
                ageValues.setText(R.string.age_1);
                break;
            case 2:
                ageValues.setText(R.string.age_2);
                break;
            case 3:
                ageValues.setText(R.string.age_3);
                break;
            case 4:
                ageValues.setText(R.string.age_4);
                break;
            case 5:
                ageValues.setText(R.string.age_5);
                break;
            case 6:
                ageValues.setText(R.string.age_6);
                break;
        }

        // Codes 0 to 15 are handled; 0 maps to the unknown text, and any other value leaves
        // industryValues unchanged.
        switch (bokerInformaitonBean.getTrade()) {
            case 0:
                industryValues.setText(R.string.unknow);
                break;
            case 1:
                industryValues.setText(R.string.industry_1);
                break;
            case 2:
                industryValues.setText(R.string.industry_2);
                break;
            case 3:
                industryValues.setText(R.string.industry_3);
                break;
            case 4:
                industryValues.setText(R.string.industry_4);
                break;
            case 5:
                industryValues.setText(R.string.industry_5);
                break;
            case 6:
                industryValues.setText(R.string.industry_6);
                break;
            case 7:
                industryValues.setText(R.string.industry_7);
                break;
            case 8:
                industryValues.setText(R.string.industry_8);
                break;
            case 9:
                industryValues.setText(R.string.industry_9);
                break;
            case 10:
                industryValues.setText(R.string.industry_10);
                break;
            case 11:
                industryValues.setText(R.string.industry_11);
                break;
            case 12:
                industryValues.setText(R.string.industry_12);
                break;
            case 13:
                industryValues.setText(R.string.industry_13);
                break;
            case 14:
                industryValues.setText(R.string.industry_14);
                break;
            case 15:
                industryValues.setText(R.string.industry_15);
                break;
        }

        BokerInformationDistrictBean bokerInformationDistrictBean = bokerInformaitonBean.getArea();
        // Collects the province, city and district names back to back with no separator between
        // them.
        StringBuffer stringBuffer = new StringBuffer();
        if (bokerInformationDistrictBean != null) {
            // Resolve province, city and district names from the bundled district list
            JsonUtils jsonUtils = new JsonUtils();
            // The whole asset is read and parsed on every profile load, on the thread that
            // delivered the callback.
            String districtString = jsonUtils.readAssetFile(mContext, "district.json");

            ArrayList<DistrictProvinceBean> districtProvinceBeanArrayList = parseDistrictList(districtString);
            // Matches pid first, then cid within that province, then did within that city.
            // cityValues is set only when all three match; a partial match appends names to the
            // buffer that are never shown. The break ends only the district loop, so the outer
            // scans continue afterward.
            for (int i = 0; i < districtProvinceBeanArrayList.size(); i++) {
                if (bokerInformationDistrictBean.getPid() == districtProvinceBeanArrayList.get(i).getPid()) {
                    stringBuffer.append(districtProvinceBeanArrayList.get(i).getPname());
                    for (int j = 0; j < districtProvinceBeanArrayList.get(i).getCityList().size(); j++) {
                        if (bokerInformationDistrictBean.getCid() == districtProvinceBeanArrayList.get(i).getCityList().get(j).getCid()) {
                            stringBuffer.append(districtProvinceBeanArrayList.get(i).getCityList().get(j).getCname());
                            for (int k = 0; k < districtProvinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                                if (bokerInformationDistrictBean.getDid() == districtProvinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(k).getDid()) {
                                    stringBuffer.append(districtProvinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(k).getDname());
                                    cityValues.setText(stringBuffer.toString());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Impressions and social assets are refreshed only when the response includes them;
        // otherwise the lists keep their earlier rows.
        if (bokerInformaitonBean.getImpressions() != null) {
            showImpressions(bokerInformaitonBean.getImpressions());
        }
        if(bokerInformaitonBean.getSelfMap()!=null){
            showSocialAssets(bokerInformaitonBean.getSelfMap());
        }
        showLikeState(bokerInformaitonBean);
    }

    /**
     * Builds three fixed rows for the resources adapter: type 1 from the QQ group entry, type 2
     * from WeChat and type 3 from the WeChat group, each copying count, member and price. All
     * three sub-objects must be non-null, because each is read without a check. The adapter's list
     * is replaced, not appended to.
     */
    public final void showSocialAssets(BokerInformationSelfMapBean selfMapBean) {
        List<BokerResourceBean> bokerResourceBeans = new ArrayList<>();
        BokerResourceBean bokerResourceBean1 = new BokerResourceBean();
        bokerResourceBean1.setType(1);
        bokerResourceBean1.setCount(selfMapBean.getQqGroup().getCount());
        bokerResourceBean1.setMember(selfMapBean.getQqGroup().getMember());
        bokerResourceBean1.setPrice(selfMapBean.getQqGroup().getPrice());
        bokerResourceBeans.add(bokerResourceBean1);
        BokerResourceBean bokerResourceBean2 = new BokerResourceBean();
        bokerResourceBean2.setType(2);
        bokerResourceBean2.setCount(selfMapBean.getWechat().getCount());
        bokerResourceBean2.setMember(selfMapBean.getWechat().getMember());
        bokerResourceBean2.setPrice(selfMapBean.getWechat().getPrice());
        bokerResourceBeans.add(bokerResourceBean2);
        BokerResourceBean bokerResourceBean3 = new BokerResourceBean();
        bokerResourceBean3.setType(3);
        bokerResourceBean3.setCount(selfMapBean.getWechatGroup().getCount());
        bokerResourceBean3.setMember(selfMapBean.getWechatGroup().getMember());
        bokerResourceBean3.setPrice(selfMapBean.getWechatGroup().getPrice());
        bokerResourceBeans.add(bokerResourceBean3);
        bokeCirclesResourceAdapter.setItemArrayList(bokerResourceBeans);
    }

    /**
     * Parses the top-level JSON array one element at a time with Gson into province beans. Any
     * exception is printed, and the provinces parsed up to that point are returned. A malformed
     * file therefore yields a shorter or empty list, and the area text is then left unset.
     */
    public final ArrayList<DistrictProvinceBean> parseDistrictList(String districtString) {
        ArrayList<DistrictProvinceBean> districtProvinceBeanArrayList = new ArrayList<DistrictProvinceBean>();
        try {

            JSONArray jsonArray = new JSONArray(districtString);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                DistrictProvinceBean districtProvinceBean = gson.fromJson(jsonObject.toString(), DistrictProvinceBean.class);
                districtProvinceBeanArrayList.add(districtProvinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return districtProvinceBeanArrayList;
    }

    /**
     * Maps each coded profile attribute to a display string and appends it to userTags in a fixed
     * order: sex, age, work, duty, hobbies, shop, finance, live, transport, educate, marry,
     * income, child. Codes are compared as exact strings, so "01" matches nothing and adds no tag.
     * Every getter used here must return non-null, since equals is called on its result. When the
     * list is non-empty, the tags dialog opens right away and the label becomes visible so the
     * dialog can be reopened.
     */
    public final void showUserTags(UserInfo userInfo) {
        if(userInfo!=null){
            if (userInfo.getSex().equals("1"))
                userTags.add(getString(R.string.sex_male));
            else if (userInfo.getSex().equals("2"))
                userTags.add(getString(R.string.sex_woman));
            if (userInfo.getAge().equals("1")) {
                userTags.add(getString(R.string.age_1));
            } else if (userInfo.getAge().equals("2")) {
                userTags.add(getString(R.string.age_2));
            } else if (userInfo.getAge().equals("3")) {
                userTags.add(getString(R.string.age_3));
            } else if (userInfo.getAge().equals("4")) {
                userTags.add(getString(R.string.age_4));
            } else if (userInfo.getAge().equals("5")) {
                userTags.add(getString(R.string.age_5));
            } else if (userInfo.getAge().equals("6")) {
                userTags.add(getString(R.string.age_6));
            }
            if (userInfo.getWork().equals("1")) {
                userTags.add(getString(R.string.industry_1));
            } else if (userInfo.getWork().equals("2")) {
                userTags.add(getString(R.string.industry_2));
            } else if (userInfo.getWork().equals("3")) {
                userTags.add(getString(R.string.industry_3));
            } else if (userInfo.getWork().equals("4")) {
                userTags.add(getString(R.string.industry_4));
            } else if (userInfo.getWork().equals("5")) {
                userTags.add(getString(R.string.industry_5));
            } else if (userInfo.getWork().equals("6")) {
                userTags.add(getString(R.string.industry_6));
            } else if (userInfo.getWork().equals("7")) {
                userTags.add(getString(R.string.industry_7));
            } else if (userInfo.getWork().equals("8")) {
                userTags.add(getString(R.string.industry_8));
            } else if (userInfo.getWork().equals("9")) {
                userTags.add(getString(R.string.industry_9));
            } else if (userInfo.getWork().equals("10")) {
                userTags.add(getString(R.string.industry_10));
            } else if (userInfo.getWork().equals("11")) {
                userTags.add(getString(R.string.industry_11));
            } else if (userInfo.getWork().equals("12")) {
                userTags.add(getString(R.string.industry_12));
            } else if (userInfo.getWork().equals("13")) {
                userTags.add(getString(R.string.industry_13));
            } else if (userInfo.getWork().equals("14")) {
                userTags.add(getString(R.string.industry_14));
            } else if (userInfo.getWork().equals("15")) {
                userTags.add(getString(R.string.industry_15));
            }
            if (userInfo.getDuty().equals("1")) {
                userTags.add(getString(R.string.position_1));
            } else if (userInfo.getDuty().equals("2")) {
                userTags.add(getString(R.string.position_2));
            } else if (userInfo.getDuty().equals("3")) {
                userTags.add(getString(R.string.position_3));
            } else if (userInfo.getDuty().equals("4")) {
                userTags.add(getString(R.string.position_4));
            }
            // Several hobbies form one comma-joined tag rather than separate tags; shops are
            // handled the same way below.
            String hobbiesText = getHobbiesText(userInfo);
            if (!TextUtils.isEmpty(hobbiesText)) {
                userTags.add(hobbiesText);
            }
            String shopText = getShopText(userInfo);
            if (!TextUtils.isEmpty(shopText)) {
                userTags.add(shopText);
            }
            if (userInfo.getFinance().equals("1")) {
                userTags.add(getString(R.string.managermony_1));
            } else if (userInfo.getFinance().equals("2")) {
                userTags.add(getString(R.string.managermony_2));
            } else if (userInfo.getFinance().equals("3")) {
                userTags.add(getString(R.string.managermony_3));
            } else if (userInfo.getFinance().equals("4")) {
                userTags.add(getString(R.string.managermony_4));
            } else if (userInfo.getFinance().equals("5")) {
                userTags.add(getString(R.string.managermony_5));
            } else if (userInfo.getFinance().equals("6")) {
                userTags.add(getString(R.string.managermony_6));
            }
            if (userInfo.getLive().equals("1")) {
                userTags.add(getString(R.string.live_1));
            } else if (userInfo.getLive().equals("2")) {
                userTags.add(getString(R.string.live_2));
            } else if (userInfo.getLive().equals("3")) {
                userTags.add(getString(R.string.live_3));
            } else if (userInfo.getLive().equals("4")) {
                userTags.add(getString(R.string.live_4));
            }
            if (userInfo.getTransport().equals("1")) {
                userTags.add(getString(R.string.travel_1));
            } else if (userInfo.getTransport().equals("2")) {
                userTags.add(getString(R.string.travel_2));
            } else if (userInfo.getTransport().equals("3")) {
                userTags.add(getString(R.string.travel_3));
            }
            if (userInfo.getEducate().equals("1")) {
                userTags.add(getString(R.string.education_1));
            } else if (userInfo.getEducate().equals("2")) {
                userTags.add(getString(R.string.education_2));
            } else if (userInfo.getEducate().equals("3")) {
                userTags.add(getString(R.string.education_3));
            } else if (userInfo.getEducate().equals("4")) {
                userTags.add(getString(R.string.education_4));
            }
            if (userInfo.getMarry().equals("1")) {
                userTags.add(getString(R.string.marriage_1));
            } else if (userInfo.getMarry().equals("2")) {
                userTags.add(getString(R.string.marriage_2));
            } else if (userInfo.getMarry().equals("3")) {
                userTags.add(getString(R.string.marriage_3));
            }
            if (userInfo.getIncome().equals("1")) {
                userTags.add(getString(R.string.income_1));
            } else if (userInfo.getIncome().equals("2")) {
                userTags.add(getString(R.string.income_2));
            } else if (userInfo.getIncome().equals("3")) {
                userTags.add(getString(R.string.income_3));
            } else if (userInfo.getIncome().equals("4")) {
                userTags.add(getString(R.string.income_4));
            }
            if (userInfo.getChild().equals("1")) {
                userTags.add(getString(R.string.children_1));
            } else if (userInfo.getChild().equals("2")) {
                userTags.add(getString(R.string.children_2));
            } else if (userInfo.getChild().equals("3")) {
                userTags.add(getString(R.string.children_3));
            } else if (userInfo.getChild().equals("4")) {
                userTags.add(getString(R.string.children_4));
            }
        }

        // When nothing could be decoded, the dialog is not started and the label stays in its
        // layout visibility.
        if (userTags.size() > 0) {
            Intent intent = new Intent(mContext, TagsDialog.class);
            intent.putStringArrayListExtra("listString", userTags);
            startActivity(intent);
            lable.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void onTopBarLeftClick() {
        this.finish();
    }

    @Override
    public void onTopBarMenuClick() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sets up the impressions list inside the scroll view. Nested scrolling is turned off so the
     * list scrolls with the outer NestedScrollView, and the wrap-content manager sizes it to its
     * rows. Tapping a row opens that impression's icon full screen with the same type 4 and
     * imageUrl extras as the profile icon.
     */
    public final void initFriendsRecyclerView() {
        friendsRecyclerView.setNestedScrollingEnabled(false);
        bokeCirclesFriendAdapter = new BokeCirclesFriendAdapter(mContext);
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        friendsRecyclerView.setLayoutManager(mLayoutManager);
        friendsRecyclerView.setHasFixedSize(true);
        friendsRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y5), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        friendsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        friendsRecyclerView.setAdapter(bokeCirclesFriendAdapter);
        bokeCirclesFriendAdapter.setItemClickListener(new BokeCirclesFriendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ActivityFullScreenActivity.class);
                intent.putExtra("type", 4);
                // The row's URL is read from bokerInformationImpressionBeans at the tapped
                // position and also stored in imagePath.
                imagePath = bokerInformationImpressionBeans.get(position).getIcon();
                intent.putExtra("imageUrl", imagePath);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the social-assets list the same way as the friends list, but registers no click
     * handler.
     */
    public final void initSocialAssetsRecyclerView() {
        socialAssetsRecyclerView.setNestedScrollingEnabled(false);
        bokeCirclesResourceAdapter = new BokeCirclesResourceAdapter(mContext);
        // Replaces mLayoutManager; the friends list keeps the instance it was given.
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        socialAssetsRecyclerView.setLayoutManager(mLayoutManager);
        socialAssetsRecyclerView.setHasFixedSize(true);
        socialAssetsRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y5), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        socialAssetsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        socialAssetsRecyclerView.setAdapter(bokeCirclesResourceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String partName = data.getStringExtra("partName");
            RequestImpressionBean requestImpressionBean = new RequestImpressionBean();
            requestImpressionBean.setUid(otherUID);
            requestImpressionBean.setContent(partName);
            bokerInfomationListPresenter.postImpression(uid, token, requestImpressionBean);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boke_information_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        personalInformationCenterPresent = new PersonInformationPresenter(mContext, this);
        otherUID = getIntent().getStringExtra("otherUID");
        // Index i holds the name for code i plus one, so three codes can be decoded for each of
        // shops and hobbies.
        mVals = new String[]{getString(R.string.shopping_1), getString(R.string.shopping_2), getString(R.string.shopping_4)};
        mVals_hobby = new String[]{getString(R.string.hobby_1), getString(R.string.hobby_2), getString(R.string.hobby_10)};
        initFriendsRecyclerView();
        initSocialAssetsRecyclerView();
        bokerInfomationListPresenter = new BokeCircleRequest(mContext, this);
        bokerInfomationListPresenter.fetchBokeInformation(uid, token, otherUID);
        // A like click only sends the request. The checkbox toggles itself, and showLike later
        // sets counts and checked state from the returned body.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bokerInfomationListPresenter.postLike(uid, token, otherUID);
            }
        });
    }


    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shared handler for the three views that the binder gives listeners. The icon opens imagePath
     * full screen as type 4. Add-friend opens the dialog with role 11 and request code 122, and
     * onActivityResult turns that dialog's result into an impression. The label reopens the tags
     * dialog only when tags exist.
     */
    @OnClick({R.id.icon, R.id.add_friend,R.id.lable})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.icon:
                intent = new Intent(mContext, ActivityFullScreenActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("imageUrl", imagePath);
                startActivity(intent);
                break;
            case R.id.add_friend:
                intent = new Intent(mContext, AddDepartmentDialogView.class);
                intent.putExtra("role", 11);
                startActivityForResult(intent, 122);
                break;
            case R.id.lable:
                if(userTags.size()>0){
                    intent=new Intent(mContext,TagsDialog.class);
                    intent.putStringArrayListExtra("listString",userTags);
                    startActivity(intent);
                }

                break;


        }
    }
}
