/*
 * Lets a store attach one of its public goods to a seckill time slot. onCreate takes the slot list
 * from the "timeList" extra and asks the product presenter for the store's goods; showStoreGoods
 * keeps them on success. Tapping the product or time field opens a picker that is built on first
 * use, and each choice writes its label to the screen and its id into the shared Data request.
 * Submit sends that Data through a new MallHomePresenter, and onSeckillList either shows the
 * server message or confirms and closes the screen.
 */
package com.belledor.xyboke.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import app.presenter.MallHomePresenter;
import app.presenter.MallProductPresenter;
import app.crowd.callback.MallStoreGoodsView;
import app.crowd.callback.MallHomeCallback;
import app.util.JsonUtils;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallProductItemAdapter;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.MallStoreGoodBean;
import com.belledor.xyboke.bean.MallStoreGoodsData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.SeckillListBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallAddSecKillProductActivity extends BaseActivity implements MallStoreGoodsView, MallHomeCallback {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.productName)
    public TextView productName;
    @BindView(R.id.timeText)
    public TextView timeText;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    public MallProductPresenter mallProductManagerPresenter;
    public String statusType;
    public int start = 0;
    /**
     * loadProductList sends start with this page size, and no further page is requested.
     */
    public int limit = 100;
    public int currentCounter;
    public int page = 1;
    public WrapContentLinearLayoutManager mLayoutManager;
    public MallProductItemAdapter mallProductItemAdapter;
    public PageBean pageBean;
    public List<MallStoreGoodBean> goodBeanList;
    public List<SeckillListBean> seckillListBeans;
    /**
     * Both pickers stay null until first opened and are then reused, so their option labels come
     * from the lists as they were at that moment.
     */
    public OptionsPickerView categoryOptions;
    public OptionsPickerView timeOptions;
    /**
     * Query filter for the goods request, filled in by loadProductList.
     */
    public RequestFilter filter = new RequestFilter();
    /**
     * Request body for submit; the pickers set its goods id and seckill id, and submit sends
     * whatever has been set so far.
     */
    public Data data = new Data();
    public MallHomePresenter mallHomePresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_seckill_product_layout);
        ButterKnife.bind(this);
        // Can be null if the extra is missing, which is why onViewClicked checks it before opening
        // the time picker.
        seckillListBeans = getIntent().getParcelableArrayListExtra("timeList");

        mallProductManagerPresenter = new MallProductPresenter(context, this);
        // Runs only after the presenter is created on the line above, since loadProductList calls
        // it.
        loadProductList();
    }


    @Override
    public void showStoreGoods(MallStoreGoodsData data) {
        // Only a zero return code replaces the list; otherwise goodBeanList keeps its old value,
        // which is null at first, and taps on the product field do nothing.
        if (data.getReturncode() == 0) {
            goodBeanList = data.getBody().getList();
        }

    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onMallProduct(MallProductData data) {
    }

    @Override
    public void onMallHome(MallHomeData data) {

    }

    @Override
    public void onMallHomeMain(MallHomeMainBean bean) {
    }

    @Override
    public void onSeckill(SeckillData data) {
    }


    @Override
    public void onSeckillList(SeckillData data) {
        // A non-zero code shows the server message and keeps the screen open so the user can
        // change the choice and submit again.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            ToastUtils.showToast(context, "上传成功");
            finish();
        }
    }

    public final void showCategoryPicker() {

        if (categoryOptions == null) {
            List<String> goodsCategory = new ArrayList<>();
            // Labels are added in list order, so the picker's options1 index points back at the
            // same entry in goodBeanList.
            for (int j = 0; j < goodBeanList.size(); j++) {
                goodsCategory.add(goodBeanList.get(j).getTitle());
            }

            categoryOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    String tx = goodBeanList.get(options1).getTitle();
                    productName.setText(tx);
                    data.setGoodsId(goodBeanList.get(options1).getId());

                }
            })
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();

            categoryOptions.setPicker(goodsCategory);

        }

        categoryOptions.show();
    }

    public final void showTimePicker() {

        if (timeOptions == null) {
            List<String> goodsCategory = new ArrayList<>();
            // The time picker lists each slot's time, and options1 is again an index into
            // seckillListBeans.
            for (int j = 0; j < seckillListBeans.size(); j++) {
                goodsCategory.add(seckillListBeans.get(j).getTime());
            }

            timeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    String tx = seckillListBeans.get(options1).getTitle();
                    timeText.setText(tx);
                    data.setSeckillId(seckillListBeans.get(options1).getId());

                }
            })
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();

            timeOptions.setPicker(goodsCategory);

        }

        timeOptions.show();
    }

    public final void loadProductList() {
        // Resets paging to the first page before each query.
        start = 0;
        page = 1;
        filter.setStatus("PUBLIC");

        String storeBeanString = PreferenceUtils.readString(context, "storeBeanString");
        // The store id is added only when a stored store JSON exists; without it the filter
        // carries status alone.
        if (!TextUtils.isEmpty(storeBeanString)) {
            MallStoreBean storeBean = JsonUtils.fromJson(storeBeanString, MallStoreBean.class);
            filter.setStoreId(storeBean.getId());
        }
        mallProductManagerPresenter.queryStoreGoods(uid, token, start, limit, filter);

    }


    @OnClick({R.id.productName, R.id.submitBtn, R.id.timeText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productName:
                // The picker opens only after a successful goods load with at least one item, so
                // it is never built from a null or empty list.
                if (goodBeanList != null && goodBeanList.size() > 0) {
                    showCategoryPicker();
                }
                break;
            case R.id.timeText:
                if (seckillListBeans != null && seckillListBeans.size() > 0) {
                    showTimePicker();
                }
                break;
            case R.id.submitBtn:
                // A new presenter is made for each submit, with this activity receiving the
                // onSeckillList result.
                mallHomePresenter = new MallHomePresenter(context, this);
                mallHomePresenter.loadSeckill(uid, token, data);
                break;
        }
    }
}
