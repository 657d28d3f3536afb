/*
 * A quick-adapter view holder whose row can host a nested vertical list of goods. setProductList
 * fills the RecyclerView found by id with a new MallStoreOrderItemAdapter and a linear layout
 * manager. Each nested item click is forwarded to the ChildClickListener registered through
 * setClick.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.adapter.MallStoreOrderItemAdapter;
import com.belledor.xyboke.bean.MallGoodsBean;

import java.util.List;

public class MallUserOrderViewHolder extends BaseViewHolder {
    public ChildClickListener childClickListener;

    public MallUserOrderViewHolder(View itemView) {
        super(itemView);
    }

    public void setClick(ChildClickListener childClickListener){
        this.childClickListener = childClickListener;
    }

    /**
     * A new adapter and layout manager are created on every call, so rebinding a recycled row
     * replaces the nested list instead of adding to it. The method returns this for chaining, like
     * the other BaseViewHolder setters.
     */
    public BaseViewHolder setProductList(@IdRes int viewId, List<MallGoodsBean> goodsList, Context context, int position) {
        RecyclerView view = getView(viewId);
        BaseQuickAdapter<MallGoodsBean, BaseViewHolder> productAdapter = new MallStoreOrderItemAdapter();
        productAdapter.addData(goodsList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setClick must be called before any nested item is tapped, because
                // childClickListener is read without a null check. The position passed on is the
                // index inside the nested goods list, not the outer row.
                childClickListener.onChildClick(position);
            }
        });
        return this;
    }

    public interface ChildClickListener {
        void onChildClick(int position);
    }
}
