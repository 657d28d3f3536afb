/*
 * Shows the screenshots of one ResourceInformationBean, one row per entry of its shot list, each
 * loaded with Glide into resource_item_default_view_layout. The bean and context are fixed at
 * construction and there is no setter, so the rows change only if the bean's own shot list changes
 * and the host notifies the adapter. No clicks are handled here.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ResourceInformationBean;

public class UpgradeResourceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null with a non-null shot list, since getItemCount reads its size on every
     * layout pass.
     */
    public ResourceInformationBean mResourceBean;
    public Context mContext;

    public UpgradeResourceItemAdapter(ResourceInformationBean bean,Context context) {
        super();
        this.mResourceBean=bean;
        this.mContext=context;
    }

    @Override
    public int getItemCount() {
        LogUtil.logError("getItemCount");
        // Row count equals the number of shots, so a bean with three shot entries gives three
        // rows.
        return mResourceBean.getShot().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.logError("onBindViewHolder");
            // The cast holds because onCreateViewHolder only creates ResourceDefaultViewHolder.
            bindResourceViewHolder((ResourceDefaultViewHolder) viewHolder, position);

    }


    /**
     * 绑定资源展示布局数据
     * @param viewHolder
     * @param position
     */
    public final void bindResourceViewHolder(ResourceDefaultViewHolder viewHolder, int position) {

        LogUtil.logError("bindViewHolderDefault "+ viewHolder.getAdapterPosition());
        LogUtil.logError("bindViewHolderDefault=" + mResourceBean.getType());
        LogUtil.logError("bindViewHolderDefault=" + mResourceBean.getShot().get(position));
        // Each shot entry is passed to Glide as it is, so it must be something Glide can load,
        // such as a URL or path.
        Glide.with(mContext).load(mResourceBean.getShot().get(position)).into(viewHolder.addImageView);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.resource_item_default_view_layout, viewGroup, false));
    }

    /**
     * 默认资源展示ViewHolder
     */
    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImageView;

        public ResourceDefaultViewHolder(final View defaultItemView) {
            super(defaultItemView);
            addImageView = (ImageView) defaultItemView.findViewById(R.id.add_imageView);

        }
    }
}
