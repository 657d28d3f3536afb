/*
 * Shows the user's mall cart as a paged list of stores, each holding products. It keeps
 * per-product and per-store selection, the select-all box, the checkout total and the list of
 * items to buy in step. mallCarBeanList is the shared model: the adapter displays it, the
 * selection listeners change its flags, and updateTotal reads it to rebuild amount, number and
 * buyBeans. Checkout, delete and favorite actions then use buyBeans. MallCarPresenter is given
 * this fragment as its CarView, and the show… overrides handle the cart results. onCreateView must
 * bind views and create the presenter before onResume calls reloadCarList.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.CarView;
import app.presenter.MallCarPresenter;
import app.util.DecimalUtil;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallHomeActivity;
import com.belledor.xyboke.activity.MallOrderPayActivity;
import com.belledor.xyboke.adapter.MallUserCarItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CarProductBean;
import com.belledor.xyboke.bean.MallBuyBean;
import com.belledor.xyboke.bean.MallCarBean;
import com.belledor.xyboke.bean.MallCarData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallCarFragment1 extends BaseFragment implements CarView {
    @BindView(R.id.message_ViewSwitcher)
    public ViewSwitcher messageViewSwitcher;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_into_favorites)
    public TextView tvIntoFavorites;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.cart_money)
    public TextView cartMoney;
    @BindView(R.id.cart_shopp_moular)
    public Button cartShoppMoular;
    @BindView(R.id.totalCheckBox)
    public CheckBox totalCheckBox;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.ll_manage)
    public LinearLayout llManage;
    @BindView(R.id.rl_pay)
    public RelativeLayout rlPay;
    @BindView(R.id.mall_scan)
    public ImageView mallScan;
    /**
     * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView.
     */
    public Unbinder unbinder;
    public LinearLayoutManager mLayoutManager;
    public MallUserCarItemAdapter mallUserCarItemAdapter;
    public MallCarPresenter mallCarPresenter;
    /**
     * Accumulates stores across pages; showCar clears it only when page is 1, so later pages
     * append.
     */
    public List<MallCarBean> mallCarBeanList = new ArrayList<>();
    /**
     * limit is the page size sent with every load; start is the offset of the requested page,
     * derived from page in loadNextPage.
     */
    public int limit = 10;
    public int start = 0;
    public PageBean pageBean;
    public int page = 1;
    /**
     * parPosition, chiPosition and changeNumber are written by onAddOrReduce before the quantity
     * request and read back by showCarCheck to update that product on success.
     */
    public int parPosition;//购物车商店的父条目位置
    public int chiPosition;//商品的子条目位置
    public int changeNumber;//改变的商品数量			
    /**
     * Overwritten in onCreateView from the "type" argument and copied into filter there.
     */
    public String type = "GOODS";
    public Boolean isLoading = false;
    public RequestFilter filter = new RequestFilter();
    public double amount;//商品选择的总金额
    public int number;//商品的总条目
    /**
     * Rebuilt from scratch by every updateTotal call, one entry per selected product; checkout
     * passes it on, and the delete and favorite buttons read their ids from it.
     */
    public List<MallBuyBean> buyBeans = new ArrayList<>();
    /**
     * Shared scratch list reused by the manage-mode delete and favorite actions and by onCollect;
     * each clears it before filling it.
     */
    public List<String> ids = new ArrayList<>();
    public MallHomeActivity homeActivity;
    /**
     * True while the bottom bar shows delete and favorite instead of the payment row.
     */
    public boolean isShowManage = false;


    /**
     * onCreateView reads the "type" argument without a null check, so the fragment is meant to be
     * created through this method.
     */
    public static MallCarFragment1 newInstance(String type) {
        MallCarFragment1 fragment = new MallCarFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showCar(MallCarData mallCarData) {
        // A first-page response replaces the accumulated stores; this runs before the return code
        // is checked, so a failed first page also empties the list.
        if (page == 1) {
            mallCarBeanList.clear();
        }
        if (mallCarData.getReturncode() != 0) {
            mallUserCarItemAdapter.loadMoreComplete();
            ToastUtils.showToast(context, mallCarData.getMessage());

        } else {
            pageBean = mallCarData.getBody().getPage();
            // Child 1 of the switcher is used when the server reports items; showEmpty switches
            // back to child 0.
            if (pageBean.getTotal() > 0) {
                messageViewSwitcher.setDisplayedChild(1);
            }
            //请求成功，显示管理
            rightText.setVisibility(View.VISIBLE);
            List<MallCarBean> mallCarBeans = mallCarData.getBody().getList();
            // Only a non-empty page is appended and pushed to the adapter; an empty page ends
            // load-more.
            if (mallCarBeans != null && mallCarBeans.size() > 0) {
                mallUserCarItemAdapter.loadMoreComplete();
                mallCarBeanList.addAll(mallCarBeans);
                mallUserCarItemAdapter.setMallCarBeanList(mallCarBeanList);
                mallUserCarItemAdapter.notifyDataSetChanged();
            } else {
                mallUserCarItemAdapter.loadMoreEnd();
            }
            // Ends load-more once the pages requested cover the total. Example: total 25 with
            // limit 10 gives 25 < 30 on page 3, so the end is shown; on page 2, 25 < 20 is false
            // and loading stays open.
            if (pageBean.getTotal() < page * pageBean.getLimit()) {
                mallUserCarItemAdapter.loadMoreEnd();
            }
            //数据加载后，更新选中状态
            updateSelectState();
        }
    }

    public final void deleteCartItems(Data data) {
        // Passes the cart-item ids from data to the presenter along with the user's uid and token.
        mallCarPresenter.removeCarItem(uid, token, data);
    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void showError(String error) {
        // Only closes a load-more in progress; the list and views are otherwise left as they were.
        if (mallUserCarItemAdapter.isLoading()) {
            mallUserCarItemAdapter.loadMoreComplete();
        }
    }

    /**
     * Sends the new absolute quantity, not a change, through addCarItem.
     */
    public final void updateCartNumber(String id, int number) {
        Data data = new Data();
        data.setId(id);
        data.setNumber(number);
        mallCarPresenter.addCarItem(uid, token, data);
    }

    public final void favoriteCartItems(Data data) {
        mallCarPresenter.updateCarItem(uid, token, data);
    }

    @Override
    public void showEmpty() {
        // Child 0 shows the empty layout; the manage text is hidden because there is nothing to
        // manage.
        messageViewSwitcher.setDisplayedChild(0);
        emptyLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCarRemove(BindData bindData) {
        // On success leaves manage mode the same way the second branch of the right_text click
        // does, then reloads from page 1 so removed items disappear.
        if (bindData.getReturncode() != 0) {
            ToastUtils.showToast(context, bindData.getMessage());
        } else {
            ToastUtils.showToast(getActivity(), getString(R.string.collection_success));
            isShowManage = false;
            rightText.setText(getString(R.string.cart_manage));
            rlPay.setVisibility(View.VISIBLE);
            llManage.setVisibility(View.GONE);
            reloadCarList();
        }
    }

    @Override
    public void showCarUpdate(BindData bindData) {
        // Same exit from manage mode and reload as showCarRemove, with a different success
        // message.
        if (bindData.getReturncode() != 0) {
            ToastUtils.showToast(context, bindData.getMessage());
        } else {
            ToastUtils.showToast(getActivity(), getString(R.string.delete_success));
            isShowManage = false;
            rightText.setText(getString(R.string.cart_manage));
            rlPay.setVisibility(View.VISIBLE);
            llManage.setVisibility(View.GONE);
            reloadCarList();
        }
    }

    @Override
    public void showCarCheck(BindData bindData) {
        // The quantity is changed locally only after the server accepts it, using the positions
        // saved by onAddOrReduce; updateTotal then recomputes the sum with the new count.
        if (bindData.getReturncode() == 0) {
            mallUserCarItemAdapter.getItem(parPosition).getProducts().get(chiPosition).setNumber(changeNumber);
            mallUserCarItemAdapter.notifyDataSetChanged();
            mallUserCarItemAdapter.notifyItemChanged(parPosition);
            //重新进行结算操作
            updateTotal();
        }
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment manager attaches the returned
        // view.
        View mContainerView = inflater.inflate(R.layout.view_empty_car_layout, null, false);
        unbinder = ButterKnife.bind(this, mContainerView);
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        type = getArguments().getString("type");
        // Must follow bind, because it resizes the bound placeholder field view.
        adjustHeightToScreen();//fitsSystemWindows的使用
        filter.setType(type);
        mallCarPresenter = new MallCarPresenter(getContext(), this);
        // Runs after the presenter exists and the views are bound, since the listeners it installs
        // use both; it also creates the adapter that reloadCarList and showCar use.
        setupListeners();
        return mContainerView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so callbacks arriving later would fail on them.
        unbinder.unbind();

    }


    public final void reloadCarList() {
        // Resetting the adapter together with page = 1 makes the next showCar clear
        // mallCarBeanList instead of appending to it.
        if (mallUserCarItemAdapter != null) {
            mallUserCarItemAdapter.setNewData(null);
        }
        page = 1;
        start = 0;
        mallCarPresenter.loadMallCar(uid, token, start, limit, this.filter);
    }

    public final void loadNextPage() {
        // The offset is computed before page is incremented. Example: with page 1 and limit 10,
        // start becomes 10 and page becomes 2.
        start = page * limit;
        page++;
        mallCarPresenter.loadMallCar(uid, token, start, limit, this.filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is requested again each time the fragment resumes, so changes made elsewhere
        // show up on return.
        reloadCarList();
    }

    @OnClick({R.id.mall_scan, R.id.cart_shopp_moular, R.id.emptyLayout, R.id.right_text, R.id.tv_into_favorites, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Handles the six views bound with click listeners.
        switch (view.getId()) {
            case R.id.mall_scan:
                goHome();
                break;
            case R.id.cart_shopp_moular:
                // buyBeans is only filled by updateTotal, so checkout opens only when at least one
                // product is selected.
                if (buyBeans.size() > 0) {
                    Intent intent = new Intent(getContext(), MallOrderPayActivity.class);
                    intent.putParcelableArrayListExtra("goodList", (ArrayList<? extends Parcelable>) buyBeans);
                    startActivity(intent);

                }
                break;
            case R.id.right_text:
                // Toggles between payment mode (rlPay) and manage mode (llManage); the text flips
                // between the manage and complete labels.
                if (!isShowManage) {
                    isShowManage = true;
                    rightText.setText(getString(R.string.complete));
                    rlPay.setVisibility(View.GONE);
                    llManage.setVisibility(View.VISIBLE);
                    //隐藏结算页面，显示删除和收藏
                } else {
                    isShowManage = false;
                    rightText.setText(getString(R.string.cart_manage));
                    rlPay.setVisibility(View.VISIBLE);
                    llManage.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_delete:
                // Delete sends the cart-item ids of the selected products, while the favorite
                // branch below sends their product ids.
                ids.clear();
                for (MallBuyBean buyBean : buyBeans) {
                    ids.add(buyBean.getId());
                }
                Data data = new Data();
                data.setIds(ids);
                //直接请求接口删除
                deleteCartItems(data);
                break;
            case R.id.tv_into_favorites:
                ids.clear();
                // Favorite uses getProductId instead of getId, so the request names products
                // rather than cart entries.
                for (MallBuyBean buyBean : buyBeans) {
                    ids.add(buyBean.getProductId());
                }
                Data favoriteData = new Data();
                favoriteData.setIds(ids);
                favoriteCartItems(favoriteData);
                LogUtil.logDebug("buyBeans.size()==" + buyBeans.size());
                LogUtil.logDebug("ids.size()==" + ids.size());
                break;

        }
    }

    public final void goHome() {
        LogUtil.logError("homeActivity");
        // Assumes the host activity is MallHomeActivity. Clearing the group before checking its
        // first child makes the check a real change, so that tab's listener fires.
        homeActivity = (MallHomeActivity) getActivity();
        homeActivity.navGroup.clearCheck();
        RadioButton rb = (RadioButton) homeActivity.navGroup.getChildAt(0);
        rb.setChecked(true);
    }

    public final void updateSelectState() {
        // The labeled continue skips marking a store when any of its products is unselected. Such
        // stores keep whatever flag they already had, because nothing here sets a store to false.
        stores:
        for (int i = 0; i < mallCarBeanList.size(); i++) {
            int length = mallCarBeanList.get(i).getProducts().size();
            for (int j = 0; j < length; j++) {
                boolean select = mallCarBeanList.get(i).getProducts().get(j).getSelected();
                if (!select) {
                    continue stores;
                }
            }
            mallCarBeanList.get(i).getStore().setSelect(true);
        }
        //所有商店都选中时，全选框选中
        for (int i = 0; i < mallCarBeanList.size(); i++) {
            if (!mallCarBeanList.get(i).getStore().isSelect()) {
                totalCheckBox.setChecked(false);
                break;
            } else {
                if (i == mallCarBeanList.size() - 1) {
                    totalCheckBox.setChecked(true);
                }
            }
        }
        updateTotal();
    }

    public final void setupListeners() {
        //刷新的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadCarList();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        //1、首先实现全选的功能
        totalCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < mallCarBeanList.size(); i++) {
                        mallCarBeanList.get(i).getStore().setSelect(isChecked);
                        for (int j = 0; j < mallCarBeanList.get(i).getProducts().size(); j++) {
                            mallCarBeanList.get(i).getProducts().get(j).setSelected(isChecked);
                        }
                    }
                }
                mallUserCarItemAdapter.notifyDataSetChanged();
                updateTotal();
            }
        });


        // This click listener handles the user unchecking the box: it clears every store and
        // product. Programmatic unchecks do not reach it, so partial selections survive them.
        totalCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否选中
                boolean isCleck = totalCheckBox.isChecked();
                LogUtil.logDebug("isCleck:" + isCleck);
                if (!isCleck) {
                    for (int i = 0; i < mallCarBeanList.size(); i++) {
                        mallCarBeanList.get(i).getStore().setSelect(false);
                        for (int j = 0; j < mallCarBeanList.get(i).getProducts().size(); j++) {
                            mallCarBeanList.get(i).getProducts().get(j).setSelected(false);
                        }

                    }
                }
                mallUserCarItemAdapter.notifyDataSetChanged();
                updateTotal();
            }
        });
        // The adapter is created here, so showCar, showError and the load-more listener depend on
        // setupListeners having run.
        mallUserCarItemAdapter = new MallUserCarItemAdapter();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayout.VERTICAL, (int) context.getResources().getDimension(R.dimen.y3), context.getResources().getColor(R.color.colorWhite)));
        recyclerView.setAdapter(mallUserCarItemAdapter);
        mallUserCarItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only while the server total exceeds the items covered by
                // page number no. Example: total 25, limit 10, no 2 gives 25 > 20, so page 3 is
                // loaded.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadNextPage();
                }
            }
        }, recyclerView);
        //商店的选择框点击
        mallUserCarItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child is cast to CheckBox, so any other child view registered for
                // clicks would throw here.
                CheckBox chek = (CheckBox) view;
                //操作数据
                boolean isChecked = chek.isChecked();
                // Selecting or clearing a store applies the same flag to every product in it.
                mallCarBeanList.get(position).getStore().setSelect(isChecked);
                int length = mallCarBeanList.get(position).getProducts().size();
                LogUtil.logDebug("length:" + length);
                for (int i = 0; i < length; i++) {
                    mallCarBeanList.get(position).getProducts().get(i).setSelected(isChecked);
                }
                //商品选中状态更新后，进行刷新
                mallUserCarItemAdapter.notifyDataSetChanged();
                //计算商品选中的总金额/商品的条目
                updateTotal();
                //当商店处于未选中的状态，全选的状态也应该是未选中
                int selectedStores = 0;
                // selectedStores counts selected stores. The box is checked only when all of them
                // are, for example 3 of 3. Checking it programmatically fires onCheckedChanged,
                // which selects every product.
                for (int i = 0; i < mallCarBeanList.size(); i++) {
                    if (!mallCarBeanList.get(i).getStore().isSelect()) {
                        totalCheckBox.setChecked(false);
                    } else {
                        selectedStores += 1;
                        if (selectedStores == mallCarBeanList.size()) {
                            totalCheckBox.setChecked(true);
                            updateTotal();
                        }
                    }
                }
            }
        });
        mallUserCarItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Callbacks for the product-level controls inside each store row.
        mallUserCarItemAdapter.setChildClickListener(new MallUserCarItemAdapter.CarItemClickListener() {
            @Override
            public void onAddOrReduce(int pos, int parPosition, int chiPosition, final CarProductBean carProductBean) {
                MallCarFragment1.this.parPosition = parPosition;
                MallCarFragment1.this.chiPosition = chiPosition;
                int current = 0;
                //减操作
                if (pos == 1) {
                    if (carProductBean.getNumber() <= 1) {
                        return;
                    } else {
                        current = carProductBean.getNumber() - 1;
                    }
                } else {
                    //加操作
                    current = carProductBean.getNumber() + 1;
                }
                changeNumber = current;
                updateCartNumber(carProductBean.getId(), changeNumber);
            }

            /**
             * 删除购物车中的某个条目
             *
             * @param parPosition
             * @param chiPosition
             * @param carProductBean
             */
            @Override
            public void onDelete(int parPosition, int chiPosition, CarProductBean carProductBean) {
                // A single-item delete builds its own id list, so it leaves the shared ids field
                // untouched.
                Data data = new Data();
                List<String> ids = new ArrayList<>();
                ids.add(carProductBean.getId());
                data.setIds(ids);
                deleteCartItems(data);
            }

            @Override
            public void onCheck(int onePosition, int position, final CarProductBean carProductBean, boolean checked) {
                LogUtil.logDebug("onePosition:" + onePosition);
                LogUtil.logDebug("position:" + position);
                // onePosition is the store index and position is the product index within that
                // store.
                mallCarBeanList.get(onePosition).getProducts().get(position).setSelected(checked);
                int length = mallCarBeanList.get(onePosition).getProducts().size();
                for (int i = 0; i < length; i++) {
                    boolean select = mallCarBeanList.get(onePosition).getProducts().get(i).getSelected();
                    // Reaching the last product with every product selected marks the store
                    // selected; checked is true in that case, because the product just changed is
                    // among those found selected.
                    if (select) {
                        if (i == length - 1) {
                            mallCarBeanList.get(onePosition).getStore().setSelect(checked);
                            //商店选中的条目更新后，进行刷新.
                            mallUserCarItemAdapter.notifyDataSetChanged();
                        } else {
                            continue;
                        }
                    } else {
                        // Meeting an unselected product clears the store only when this change was
                        // an uncheck; after a check, the store keeps its flag.
                        if (!checked) {
                            mallCarBeanList.get(onePosition).getStore().setSelect(checked);
                        }
                        mallUserCarItemAdapter.notifyDataSetChanged();
                        updateTotal();
                        break;
                    }
                }
                // Same select-all recomputation as the store handler: the box is checked only when
                // every store is selected, for example 2 of 2.
                int selectedStores = 0;
                for (int i = 0; i < mallCarBeanList.size(); i++) {
                    if (!mallCarBeanList.get(i).getStore().isSelect()) {
                        totalCheckBox.setChecked(false);
                    } else {
                        selectedStores += 1;
                        LogUtil.logDebug("");
                        if (selectedStores == mallCarBeanList.size()) {
                            totalCheckBox.setChecked(true);
                        }
                    }
                }
                // Recomputed at the end even when the break path already did so, because the
                // select-all change above may have changed selections.
                updateTotal();
            }

            @Override
            public void onCollect(int onePosition, int position, final CarProductBean carProductBean) {
                // Uses the shared ids list, clearing it first, and sends the product id instead of
                // the cart-item id.
                ids.clear();
                Data data = new Data();
                ids.add(carProductBean.getProductId());
                data.setIds(ids);
                favoriteCartItems(data);
            }
        });
    }

    /**
     * 结算操作：计算选中商品的总金额和数量
     */
    public final void updateTotal() {
        // The totals and buyBeans are reset on every call and rebuilt only from products whose
        // selected flag is set.
        amount = 0.0;
        number = 0;
        buyBeans.clear();
        for (int i = 0; i < mallCarBeanList.size(); i++) {
            for (int j = 0; j < mallCarBeanList.get(i).getProducts().size(); j++) {
                if (mallCarBeanList.get(i).getProducts().get(j).getSelected()) {
                    // Each selected product adds quantity × price to amount and its quantity to
                    // number. Example: selected products with quantity 2 at 5.5 and quantity 1 at
                    // 3 give amount 14 and number 3.
                    amount = DecimalUtil.add2(amount, DecimalUtil.multiply2(mallCarBeanList.get(i).getProducts().get(j).getNumber(), mallCarBeanList.get(i).getProducts().get(j).getPrice()));
                    number = number + mallCarBeanList.get(i).getProducts().get(j).getNumber();
                    MallBuyBean buyBean = new MallBuyBean();
                    buyBean.setId(mallCarBeanList.get(i).getProducts().get(j).getId());
                    buyBean.setProductId(mallCarBeanList.get(i).getProducts().get(j).getProductId());
                    buyBeans.add(buyBean);
                }
            }
        }
        // With nothing selected, or only zero-priced items, the button shows the plain label and
        // the money shows ¥0.0; otherwise the button shows the item count, such as (3).
        if (amount == 0.0) {
            cartShoppMoular.setText("去结算");
            CommonUtils.setSmallText(cartMoney, "¥0.0");
        } else {
            try {
                cartShoppMoular.setText("去结算" + "(" + number + ")");
                CommonUtils.setSmallText(cartMoney, "¥" + String.valueOf(amount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 将顶部占位视图的高度设为状态栏高度
     */
    public final void adjustHeightToScreen() {
        // Sizes the bound placeholder field view to the status bar height reported by CommonUtils
        // for the host activity.
        int statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }
}
