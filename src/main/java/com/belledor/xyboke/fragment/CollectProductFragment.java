/*
 * Shows the user's collected products as a paged, swipeable list with pull-to-refresh, load-more
 * and a manage mode for deleting several items at once. Every load goes through
 * requestCollectPage, which turns the page counter into an offset for CollectGoodsPresenter.
 * Results come back to onCollectGoods, which fills the adapter through updateGoodsList and
 * advances page. Deletions, from an item's delete action or the selection bar, go through
 * deleteCollect to ProductCollectPresenter, and a successful onBindSent restarts from page one.
 * mallGoodsBeans mirrors the adapter and carries each item's selection and checkbox visibility,
 * which the item callbacks, the master checkbox and the delete button all share.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.CollectGoodsPresenter;
import app.presenter.ProductCollectPresenter;
import app.crowd.callback.CollectGoodsCallback;
import app.crowd.callback.ProductCollectCallback;
import app.util.LogUtil;
import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ProductDetailActivity;
import com.belledor.xyboke.adapter.CollectListdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CollectGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.ProductCollectData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectProductFragment extends BaseFragments implements CollectGoodsCallback,
        LoadingView.LoadingRetryListener, ProductCollectCallback, OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    public Unbinder unbinder;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.back_image)
    public ImageView backImage;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;
    @BindView(R.id.totalCheckBox)
    public CheckBox totalCheckBox;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.rl_collect_manage)
    public RelativeLayout rlCollectManage;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public WrapContentLinearLayoutManager mLayoutManager;
    public boolean isLoading, isRefresh;
    public CollectGoodsPresenter collectGoodsPresenter;
    public PageBean pageBean;
    /**
     * page is the next page to request, starting at 1; start is the row offset recomputed from it
     * before each request, and limit is the page size.
     */
    public int start = 0, limit = 10, page = 1;
    public Context mContext;
    public CollectListdapter collectListdapter;
    /**
     * Filled alongside the adapter by updateGoodsList, so an adapter position is used directly as
     * an index into this list.
     */
    public List<MallGoodsBean> mallGoodsBeans = new ArrayList<>();

    public CollectProductFragment() {
        // Required empty public constructor
    }

    /**
     * True while the selection bar is visible; each newly loaded item copies it into its checkbox
     * visibility.
     */
    public boolean isShowManage = false;
    public ProductCollectPresenter productCollectStatusManagerPresenter;
    /**
     * Reused buffer of ids for the next delete request; it is cleared before each fill.
     */
    public List<String> ids = new ArrayList<>();

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes requestCollectPage ask for offset 0 and makes updateGoodsList
        // replace the list rather than append.
        this.page = 1;

        requestCollectPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_product_layout, container, false);
        mContext = getContext();
        // Binding must happen before mLoadView and the other view fields are used below; the
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mLoadView.setOnRetryListener(this);
        collectGoodsPresenter = new CollectGoodsPresenter(getContext(), this);
        productCollectStatusManagerPresenter = new ProductCollectPresenter(mContext, this);
        // initView creates the adapter that every later callback touches.
        initView();
        return view;
    }

    @Override
    public void onCollectGoods(CollectGoodsData collectGoodsData) {
        // Both the refresh and the load-more indicators are stopped first, whatever the outcome,
        // so neither spinner stays visible.
        smartRefreshLayout.finishRefresh();
        collectListdapter.stopMore();
        if (null != collectGoodsData && collectGoodsData.getReturncode() == 0) {
            mViewSwitcher.setDisplayedChild(1);
            List<MallGoodsBean> goodsBeans = collectGoodsData.getBody().getList();
            // New items take the current manage-mode checkbox visibility, and if the master box is
            // checked they arrive already selected, so select-all also covers later pages.
            if (goodsBeans.size() > 0) {
                mViewSwitcher.setDisplayedChild(1);
                rightText.setVisibility(View.VISIBLE);
                for (MallGoodsBean mallGoodsBean : goodsBeans) {
                    mallGoodsBean.setCheckShow(isShowManage);
                    if (totalCheckBox.isChecked()) {
                        mallGoodsBean.setSelected(true);
                    }
                }

                updateGoodsList(goodsBeans);
            } else {
                // An empty first page means nothing is collected: manage mode is reset and the
                // empty state is shown. An empty later page only ends load-more, with nothing
                // appended.
                if (page == 1) {
                    rightText.setVisibility(View.GONE);
                    rlCollectManage.setVisibility(View.GONE);
                    isShowManage = false;
                    rightText.setText(getActivity().getString(R.string.cart_manage));
                    mViewSwitcher.setDisplayedChild(0);
                    collectListdapter.notifyDataSetChanged();
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }

        }
    }

    @Override
    public void onProductCollect(ProductCollectData productCollectData) {

    }

    /**
     * Sends the delete request with the uid and token fields; the result arrives in onBindSent.
     */
    public final void deleteCollect(Data data) {
        productCollectStatusManagerPresenter.updateCollectStatus(uid,
                token, data);
    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void showError(String msg) {
        smartRefreshLayout.finishRefresh();
        collectListdapter.stopMore();
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    /**
     * page also decides the mode: at 1 the list and adapter are replaced, otherwise the batch is
     * appended, and either way page ends as the next page number. Example: the first load sets
     * page to 2, so the next load-more asks for offset 10.
     */
    public final void updateGoodsList(List<MallGoodsBean> goodsBeans) {
        if (null != goodsBeans) {
            if (page == 1) {
                mallGoodsBeans.clear();
                mallGoodsBeans.addAll(goodsBeans);
                collectListdapter.clear();
                collectListdapter.addAll(goodsBeans);
                collectListdapter.notifyDataSetChanged();
                page = 2;
            } else {
                mallGoodsBeans.addAll(goodsBeans);
                collectListdapter.addAll(goodsBeans);
                collectListdapter.notifyDataSetChanged();

                page = page + 1;
            }
        }

    }

    @Override
    public void onBindSent(BindData bindData) {
        // A nonzero return code shows the server's message; success reloads from page one so the
        // deleted items disappear.
        if (bindData.getReturncode() != 0) {
            ToastUtils.showToast(mContext, bindData.getMessage());
        } else {
            ToastUtils.showToast(getActivity(), getActivity().getString(R.string.delete_success));
            page = 1;
            requestCollectPage();
        }
    }

    @Override
    public void onBindChecked(BindData bindData) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and click listeners attached by ButterKnife.bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        requestCollectPage();
    }

    @Override
    public void onRetry() {
        // Shows the loading state, then restarts from page one.
        mLoadView.updateState(LoadingView.State.ing);
        page = 1;
        requestCollectPage();
    }

    @OnClick({R.id.back_image, R.id.right_text, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                getActivity().finish();
                break;
            case R.id.right_text:
                // Toggles manage mode by showing or hiding the selection bar and swapping the
                // label, then pushes the new checkbox visibility to every item.
                if (!isShowManage) {
                    isShowManage = true;
                    rlCollectManage.setVisibility(View.VISIBLE);
                    rightText.setText(getActivity().getString(R.string.complete));
                } else {
                    isShowManage = false;
                    rlCollectManage.setVisibility(View.GONE);
                    rightText.setText(getActivity().getString(R.string.cart_manage));
                }

                for (MallGoodsBean mallGoodsBean : mallGoodsBeans) {
                    mallGoodsBean.setCheckShow(isShowManage);
                }
                collectListdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Gathers the ids of all selected items into one request; with no selection the
                // request still goes out with an empty id list.
                ids.clear();
                for (MallGoodsBean mallGoodsBean : mallGoodsBeans) {
                    if (mallGoodsBean.isSelected()) {
                        ids.add(mallGoodsBean.getId());
                    }
                }

                Data data = new Data();
                data.setIds(ids);
                deleteCollect(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void lazyLoad() {
        // Loads the current page, which is page 1 unless an earlier load has already advanced it.
        requestCollectPage();
    }

    public final void initView() {

        smartRefreshLayout.setOnRefreshListener(this);
        // Load-more is left to the adapter footer registered through setMore below, so the refresh
        // layout handles only pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);

        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        collectListdapter = new CollectListdapter(getActivity());

        // Registers the view_more footer with this fragment as listener, so reaching the end calls
        // onLoadMore; stopMore in the callbacks ends that state.
        collectListdapter.setMore(R.layout.view_more, this);

        contentRecyclerView.setAdapter(collectListdapter);

        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y10),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());

        WeSwipe.attach(contentRecyclerView).setType(2);

        collectListdapter.setOnItemChildClickListener(new CollectListdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(MallGoodsBean goodsBean) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goodID", goodsBean.getId());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(MallGoodsBean goodsBean, int position) {
                // A single-item delete reuses the ids buffer, so the request holds only this item
                // whatever was selected before.
                ids.clear();
                ids.add(goodsBean.getId());
                Data data = new Data();
                data.setIds(ids);
                deleteCollect(data);
            }

            @Override
            public void onCheckedChanged(MallGoodsBean goodsBean, int onePosition, boolean isCheck) {
                //isCheck  为true点击状态时 选中
                //遍历再列表项，确认是否是全部点击状态
                LogUtil.logDebug("onePosition:" + onePosition);
                // The position reported by the adapter indexes mallGoodsBeans directly, which
                // relies on both lists holding the same items in the same order.
                mallGoodsBeans.get(onePosition).setSelected(isCheck);
                collectListdapter.notifyDataSetChanged();
                // selectedCount counts selected beans, and the master box is checked only when the
                // count reaches the list size. Example: with 3 beans all selected, selectedCount
                // reaches 3 on the last pass.
                int selectedCount = 0;
                // Any unselected bean unchecks the master box; setChecked fires the box's change
                // listener below, which acts only on a checked state.
                for (int i = 0; i < mallGoodsBeans.size(); i++) {
                    if (mallGoodsBeans.get(i).isSelected() == false) {
                        totalCheckBox.setChecked(false);
                    } else {
                        selectedCount++;
                        LogUtil.logDebug("");
                        if (selectedCount == mallGoodsBeans.size()) {
                            totalCheckBox.setChecked(true);
                        }
                    }
                }


            }
        });


        totalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Only a change to checked selects everything; unchecking from code leaves item
                // selections alone, so deselecting one item, which unchecks this box, keeps the
                // others selected.
                if (isCheck) {
                    for (MallGoodsBean mallGoodsBean : mallGoodsBeans) {
                        mallGoodsBean.setSelected(isCheck);
                    }
                }

                collectListdapter.notifyDataSetChanged();
            }
        });

        totalCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every selection is tied to the user's click instead; the click listener
                // runs after the box has toggled, so isChecked already holds the new value.
                boolean isCleck = totalCheckBox.isChecked();
                LogUtil.logDebug("isCleck:" + isCleck);
                if (!isCleck) {
                    for (MallGoodsBean mallGoodsBean : mallGoodsBeans) {
                        mallGoodsBean.setSelected(false);
                    }
                }

                collectListdapter.notifyDataSetChanged();
            }
        });
    }

    public final void requestCollectPage() {
        // Turns the 1-based page into a row offset: page 1 gives 0, and page 3 with limit 10 gives
        // 20.
        start = (page - 1) * limit;
        collectGoodsPresenter.loadCollectedGoods(uid, token,
                start, limit);

    }


}
