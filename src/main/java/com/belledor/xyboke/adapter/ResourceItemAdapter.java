/*
 * Shows image slots from the bean's shot list. Entries equal to the default_String resource become
 * add-image placeholders, and every other entry is loaded with Glide as an image. getItemViewType
 * sorts each entry into one of two layouts, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder recomputes the type to choose the binder. Add and delete taps go to an
 * UploadImageViewListener with the bound position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ResourceInformationBean;
import com.belledor.xyboke.view.ResourceImageView;

public class ResourceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public ResourceInformationBean mResourceBean;

    /**
     * DEFAULTFLAG marks the add-image placeholder layout and ADDFLAG marks a loaded image; both
     * constants are also used as switch labels.
     */
    public final int DEFAULTFLAG=0;
    public final int ADDFLAG=1;
    public UploadImageViewListener uploadImageViewListener;

    public ResourceItemAdapter(ResourceInformationBean bean, Context context) {
        mResourceBean = bean;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        LogUtil.logError("getItemCount");
        // The count is the shot list size, so the bean and its list must be non-null before the
        // RecyclerView first lays out.
        return mResourceBean.getShot().size();
    }

    /**
     * 返回viewtype，0表示显示默认的layout，1表示显示添加图片的layout
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        LogUtil.logError("getItemViewType");
        // Example: shot = [imageA, placeholder] gives types [ADDFLAG, DEFAULTFLAG], so an image
        // row followed by an add button.
        if (mResourceBean.getShot().get(position).
                equals(mContext.getString(R.string.default_String))){
            return DEFAULTFLAG;
        }else{
            return ADDFLAG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder"+viewType);
        switch (viewType){
            case DEFAULTFLAG:
                return  new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.resource_item_default_view_layout, viewGroup,false));
            case ADDFLAG:
                return  new ResourceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_imageview_layout, viewGroup,false));
                default:
        }
        // Only reached for a type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.logError("onBindViewHolder");
        // The type is worked out again from the position instead of taken from the holder, so it
        // matches the holder only while the list is unchanged since the view was created.
        switch (getItemViewType(i)){
            case DEFAULTFLAG:
                bindDefaultViewHolder((ResourceDefaultViewHolder)viewHolder,i);
                break;
            case ADDFLAG:
                bindImageViewHolder((ResourceViewHolder)viewHolder,i);
                break;
        }
    }
    public class ResourceViewHolder extends RecyclerView.ViewHolder  {
        public ResourceImageView resourceImageView;
        public ResourceViewHolder(View itemView) {
            super(itemView);
            resourceImageView = (ResourceImageView)itemView.findViewById(R.id.resource_ImageView);
        }
    }
    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder  {
        public ImageView addImageView;
        public ResourceDefaultViewHolder(View itemView) {
            super(itemView);
            addImageView = (ImageView)itemView.findViewById(R.id.add_imageView);
        }
    }
    /**
     * position is captured at bind time, so a click reports the position of the last bind; the
     * list must be rebound after it changes.
     */
    public final void bindDefaultViewHolder(ResourceDefaultViewHolder viewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault "+viewHolder.getAdapterPosition());
        LogUtil.logError("bindViewHolderDefault="+mResourceBean.getType());
        LogUtil.logError("bindViewHolderDefault="+mResourceBean.getShot());
        viewHolder.addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add taps are forwarded only for positions 0 to 3, so a placeholder at index 4 or
                // later ignores clicks. The listener must already be set.
                if (position<4){
                uploadImageViewListener.onAddImageClick(position);
            }
            }
        });

    }
    public final void bindImageViewHolder(ResourceViewHolder viewHolder, final int position) {
        LogUtil.logError("bindViewHolderADD "+viewHolder.getAdapterPosition());
        LogUtil.logError("bindViewHolderADD="+mResourceBean.getType());
        LogUtil.logError("bindViewHolderADD="+mResourceBean.getShot()
                .get(position));
        // The image loads into the inner mainImageView of the ResourceImageView, not into the
        // custom view itself.
        Glide.with(mContext).
                load(mResourceBean.getShot().get(position))
                .into(viewHolder.resourceImageView.mainImageView);
                // A delete tap reports the bound position; the listener is expected to remove that
                // entry from the shot list and refresh.
                viewHolder.resourceImageView
                        .setClickListener(new ResourceImageView.DeleteClickListener() {
            @Override
            public void onDeleteClick() {
                uploadImageViewListener.onDeleteImageClick(position);
            }
        });

    }

    public void setUploadImageViewListener(UploadImageViewListener uploadImageViewListener) {
        this.uploadImageViewListener = uploadImageViewListener;
    }

    /**
     * Implemented by the screen that owns the shot list, which receives the row position for both
     * actions.
     */
    public interface UploadImageViewListener {
        void onAddImageClick(int position);
        void onDeleteImageClick(int position);
    }
}
