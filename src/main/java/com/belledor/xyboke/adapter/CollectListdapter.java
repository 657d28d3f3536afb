/*
 * Lists favourited goods in rows whose front panel can be swiped aside to reveal a delete button,
 * with an optional selection checkbox. Each bind in setData fills the views from the bean and
 * attaches fresh click handlers that pass that bean to the listener from
 * setOnItemChildClickListener. Checkbox taps report the new checked state, while delete taps and
 * front-panel taps report the bean. The holder implements the swipe helper's callback, naming the
 * sliding layout, the panel kept on screen and how far it moves.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.ImageLoader2;

import cn.we.swipe.helper.WeSwipeHelper;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CollectListdapter extends RecyclerArrayAdapter<MallGoodsBean> {

    public Context context;

    public OnItemChildClickListener mOnItemChildClickListener;


    public CollectListdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Static accessors that let the inner holder reach the outer adapter's fields through
     * CollectListdapter.this.
     */
    public static Context getAdapterContext(CollectListdapter listdapter) {
        return listdapter.context;
    }

    public static OnItemChildClickListener getOnItemChildClickListener(CollectListdapter listdapter) {
        return listdapter.mOnItemChildClickListener;
    }

    /**
     * Every view type gets the same holder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(parent);
    }


    public class BillViewHolder extends BaseViewHolder<MallGoodsBean> implements WeSwipeHelper.SwipeLayoutTypeCallBack{

        public ImageView ivPic;

        public TextView tvName;

        public TextView tvAmount;

        public TextView tvPirce;

        public RelativeLayout slideItem;

        public RelativeLayout rlFront;

        public CheckBox checkBox;

        public TextView tvDelete;

        public MallGoodsBean dataBean;

        public BillViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_mall_collect_product_layout);
            ivPic = (ImageView) itemView.findViewById(R.id.logo);
            tvName = (TextView) itemView.findViewById(R.id.name);
            tvAmount = (TextView) itemView.findViewById(R.id.collectAmount);
            tvPirce = (TextView) itemView.findViewById(R.id.price);
            slideItem = (RelativeLayout) itemView.findViewById(R.id.slide_itemView);
            rlFront = (RelativeLayout) itemView.findViewById(R.id.rl_front);
            checkBox = (CheckBox) itemView.findViewById(R.id.productCheckBox);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);

        }

        @Override
        public void setData(MallGoodsBean bean) {
            super.setData(bean);
            dataBean = bean;
            ImageLoader2.displayUrlWithDefault(getAdapterContext(CollectListdapter.this),bean.getImageUrl(),ivPic);
            tvName.setText(bean.getTitle());
            tvAmount.setText(String.format(getAdapterContext(CollectListdapter.this).getString(R.string.collect_amount), String.valueOf(bean.getCollect())));
            tvPirce.setText(String.valueOf(bean.getPrice()));
            checkBox.setChecked(bean.isSelected());
            if(bean.isCheckShow()){

                checkBox.setVisibility(View.VISIBLE);
            }else{
                checkBox.setVisibility(View.GONE);
            }

            // Handlers are replaced on each bind so they capture the current bean. All three need
            // the listener set before any tap, and getPosition() is read when the tap happens.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the checkbox's state as read after the tap has toggled it.
                    getOnItemChildClickListener(CollectListdapter.this).onCheckedChanged(bean,getPosition(),((CheckBox) v).isChecked());
                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnItemChildClickListener(CollectListdapter.this).onDeleteClick(bean,getPosition());
                }
            });

            rlFront.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnItemChildClickListener(CollectListdapter.this).onItemClick(bean);
                }
            });
        }

        /**
         * The swipe helper moves this layout, and onScreenView names the panel it keeps visible.
         */
        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return rlFront;
        }

        /**
         * The front panel slides by 80 dp converted to pixels, for example 240 px at a density of
         * 3.
         */
        @Override
        public float getSwipeWidth() {
            return DensityUtils.dp2px(getAdapterContext(CollectListdapter.this), 80);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Callbacks for the row's checkbox, delete button and front panel.
     */
    public interface OnItemChildClickListener {

        void onCheckedChanged(MallGoodsBean bean, int position, boolean checked);

        void onDeleteClick(MallGoodsBean bean, int position);

        void onItemClick(MallGoodsBean bean);
    }
}
