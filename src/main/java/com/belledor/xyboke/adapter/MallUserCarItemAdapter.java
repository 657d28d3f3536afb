/*
 * Shows the shopping cart as a list of store groups, and each group row holds a nested list of
 * that store's products. The nested list's adapter reports taps to ChlidViewHolder's
 * ProductClickListener, which knows only the product's position inside the group. The anonymous
 * listener set in convert adds the group index, found in mallCarBeanList, and passes the call on
 * to the host's CarItemClickListener. As a result, setChildClickListener has to be called before
 * any product can be tapped, and mallCarBeanList has to hold the same bean objects the rows were
 * bound from.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipe;

import app.util.ImageLoader2;
import app.util.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CarProductBean;
import com.belledor.xyboke.bean.MallCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom holder type is what lets convert build the nested product list and attach the per-row
 * product listener.
 */
public class MallUserCarItemAdapter
        extends BaseQuickAdapter<MallCarBean, MallUserCarItemAdapter.ChlidViewHolder> {

    /**
     * Callbacks that carry both the group (store) index and the product index within that group.
     * For onAddOrReduce, type 1 means reduce and type 2 means add.
     */
    public interface CarItemClickListener {
        void onAddOrReduce(int type, int groupPosition, int position, CarProductBean product);

        void onDelete(int groupPosition, int position, CarProductBean product);

        void onCheck(int groupPosition, int position, CarProductBean product, boolean checked);

        void onCollect(int groupPosition, int position, CarProductBean product);
    }

    /**
     * The callbacks in convert call this listener without a null check.
     */
    public CarItemClickListener childClickListener;
    /**
     * Group indices are computed from this list, so it must be the same list that was passed to
     * setNewData.
     */
    public List<MallCarBean> mallCarBeanList = new ArrayList<>();

    public MallUserCarItemAdapter() {
        super(R.layout.item_mall_car_customer_layout);
    }

    public void setChildClickListener(CarItemClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Keeps the list for index lookup and also hands it to the adapter as its data, so both refer
     * to the same list.
     */
    public void setMallCarBeanList(List<MallCarBean> mallCarBeanList) {
        this.mallCarBeanList = mallCarBeanList;
        setNewData(mallCarBeanList);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ChlidViewHolder helper, MallCarBean localBean) {
        // The store header checkbox is always visible; its checked state mirrors the store's
        // isSelect, and a row with no store shows it unchecked. Its taps reach the host through
        // the item-child click callback, not through CarItemClickListener.
        helper.setText(R.id.storeName, localBean.getStore() != null ? localBean.getStore().getName() : "")
                .setGone(R.id.headCheckBox, true)
                .setChecked(R.id.headCheckBox, localBean.getStore() == null ? false : localBean.getStore().isSelect())
                .addOnClickListener(R.id.headCheckBox);
        if (localBean.getStore() != null) {
            ImageView logoImage = helper.getView(R.id.storeLogo);
            ImageLoader2.displayStoreImage(mContext, localBean.getStore().getLogoUrl(), logoImage);
        }

        // Every bind creates a new nested adapter and attaches swipe support to the nested
        // RecyclerView again.
        helper.setupProductRecycler(R.id.productRecycler, localBean.getProducts(), mContext);

        // A new listener replaces the holder's old one on each bind, so a recycled holder reports
        // the group of the item it currently shows.
        helper.setChildClickListener(new ChlidViewHolder.ProductClickListener() {
            @Override
            public void onAddOrReduce(int type, int chilePosition, CarProductBean bean) {
                LogUtil.logDebug("addAndReduceClick");
                LogUtil.logDebug("chilePosition：" + chilePosition);
                // indexOf uses equals on the beans. It gives -1 if this bean is no longer in
                // mallCarBeanList, and it gives the first match if two groups compare equal.
                childClickListener.onAddOrReduce(type, mallCarBeanList.indexOf(localBean), chilePosition, bean);
            }

            @Override
            public void onDelete(int chilePosition, CarProductBean bean) {
                childClickListener.onDelete(mallCarBeanList.indexOf(localBean), chilePosition, bean);
            }

            @Override
            public void onCheck(int chilePosition, CarProductBean bean, boolean checked) {
                LogUtil.logDebug("checkClick");
                LogUtil.logDebug("chilePosition：" + chilePosition);
                childClickListener.onCheck(mallCarBeanList.indexOf(localBean), chilePosition, bean, checked);
            }

            @Override
            public void onCollect(int chilePosition, CarProductBean bean) {
                childClickListener.onCollect(mallCarBeanList.indexOf(localBean), chilePosition, bean);
            }
        });
    }

    /**
     * View holder for a store group that owns the nested product list and passes product-level
     * taps upward through ProductClickListener.
     */
    public static class ChlidViewHolder extends BaseViewHolder {
        public ChlidViewHolder(View view) {
            super(view);
        }

        /**
         * Set in convert on each bind and called without a null check when a product child is
         * tapped.
         */
        public ProductClickListener childClickListener;

        public BaseViewHolder setupProductRecycler(@IdRes final int recyclerViewId, List<CarProductBean> proList, Context mContext) {
            RecyclerView recyclerView = getView(recyclerViewId);
            WeSwipe.attach(recyclerView)
                    .setType(2);
            // The nested adapter shares proList with the store bean through setData, so its
            // getItem(position) returns the product that was tapped.
            final MallStoreCarItemNewNewAdapter productAdapter = new MallStoreCarItemNewNewAdapter(mContext);
            productAdapter.setData(proList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnItemChildClickListener(new MallStoreCarItemNewNewAdapter.ItemChildClickListener() {
                @Override
                public void onChildClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.reduceBtn:
                            // The reduce button sends type 1 and the add button sends type 2,
                            // which matches the type contract of CarItemClickListener.
                            childClickListener.onAddOrReduce(1, position, productAdapter.getItem(position));
                            break;
                        case R.id.addBtn:
                            childClickListener.onAddOrReduce(2, position, productAdapter.getItem(position));
                            break;
                        case R.id.productCheckBox:
                            // The checked state is read from the CheckBox after the click, so it
                            // is passed on as the new value; ids not listed in this switch are
                            // ignored.
                            CheckBox checkBox = (CheckBox) view;
                            boolean isChecked = checkBox.isChecked();
                            childClickListener.onCheck(position, productAdapter.getItem(position), isChecked);
                            break;
                        case R.id.tv_delete:
                            childClickListener.onDelete(position, productAdapter.getItem(position));
                            break;
                        case R.id.tv_collection:
                            childClickListener.onCollect(position, productAdapter.getItem(position));
                            break;
                    }
                }
            });
            return this;
        }

        public void setChildClickListener(ProductClickListener childClickListener) {
            this.childClickListener = childClickListener;
        }

        /**
         * Product-level callbacks that carry only the position inside this group; the outer
         * adapter adds the group index.
         */
        public interface ProductClickListener {
            void onAddOrReduce(int type, int position, CarProductBean product);

            void onDelete(int position, CarProductBean product);

            void onCheck(int position, CarProductBean product, boolean checked);

            void onCollect(int position, CarProductBean product);
        }
    }
}
