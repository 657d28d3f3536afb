/*
 * Lists draft articles in rows that can be swiped sideways to reveal a delete control. convert
 * fills the title, time, label visibility and first-image cover. It also binds the front and
 * sliding views into RecViewHolder and routes taps on the front layout to DraftItemClickListener
 * with the bound article. RecViewHolder implements WeSwipeHelper's callback, so the swipe helper
 * asks it for the view that slides, the view that stays on screen and the swipe width.
 */
package com.belledor.xyboke.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;

import app.util.DensityUtils;
import app.util.ImageLoader2;

import cn.we.swipe.helper.WeSwipeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ArticleListBean;

public class MallDraftItemAdapter extends BaseQuickAdapter<ArticleListBean, MallDraftItemAdapter.RecViewHolder> {

    public DraftItemClickListener mOnItemClickListener;

    /**
     * Takes DraftItemClickListener, so it is an overload separate from the base adapter's own item
     * click listener type.
     */
    public void setOnItemClickListener(DraftItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface DraftItemClickListener {
        void onItemClick(ArticleListBean articleListBean);
    }

    public MallDraftItemAdapter() {
        super(R.layout.item_mall_draft_item_layout);
    }

    public class RecViewHolder extends BaseViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {

        public LinearLayout slideItemView;
        public RelativeLayout frontLayout;

        public RecViewHolder(View view) {
            super(view);
        }

        /**
         * Returns this for chaining. Both fields stay null until this runs, so needSwipeLayout() and onScreenView() depend
         * on it.
         */
        public RecViewHolder bindLayouts(@IdRes int frontLayoutId, @IdRes int slideItemViewId) {
            frontLayout = (RelativeLayout) getView(frontLayoutId);
            slideItemView = (LinearLayout) getView(slideItemViewId);
            return this;
        }

        @Override
        public View needSwipeLayout() {
            return slideItemView;
        }

        @Override
        public View onScreenView() {
            return frontLayout;
        }

        // 66dp converted to pixels for the swipe layout
        @Override
        public float getSwipeWidth() {
            return DensityUtils.dipToPx(mContext, 66);
        }
    }

    @Override
    public void convert(RecViewHolder helper, ArticleListBean item) {
        helper.setText(R.id.titleText, item.getTitle()).setText(R.id.timeText, item.getCreateTimeText())
                .setVisible(R.id.labelText, !TextUtils.isEmpty(item.getLabelName())).addOnClickListener(R.id.deleteImage);
        // Runs on every bind so the holder's fields point at this row's views before the swipe
        // helper asks for them.
        helper.bindLayouts(R.id.rl_fornt, R.id.slide_itemView);
        // A new listener is set on each bind and captures the current item, so a recycled row
        // reports the article it now shows.
        helper.getView(R.id.rl_fornt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(item);
            }
        });
        boolean showCover = false;

        // A null or empty image list hides the cover; otherwise the first entry's toString is
        // loaded as the image URL.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            ImageLoader2.displayUrlWithDefault(mContext,  item.getImgs().get(0).toString(),(ImageView) helper.getView(R.id.imageView));
            showCover = true;
        } else {
            showCover = false;
        }
        helper.setGone(R.id.imageView, showCover);
    }


}
