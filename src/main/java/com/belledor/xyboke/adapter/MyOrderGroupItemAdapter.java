/*
 * Binds a list of group entries to picture tiles. Each tile shows the group name, a bracketed
 * review-status label and an image slot that is either a loaded shot or an upload placeholder.
 * Callers hand in the list and a mode number together through setItemsAndType, which replaces the
 * whole list and redraws. The mode sets the delete icon's first visibility, and the entry's status
 * then decides the image, the icon and the tap handlers. Taps on the image or the delete icon go
 * to the two listener interfaces with the bound position and entry, so both listeners must be set
 * before editable tiles are tapped.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MyOrderGroupsBean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderGroupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Replaced by reference in setItemsAndType rather than filled, so the adapter shows the
     * caller's own list object.
     */
    public List<MyOrderGroupsBean> picItemArrayList = new ArrayList<>();
    public OnUploadImageListener mUploadImageListener;
    public OnDeleteImageListener mDeleteImageListener;
    /**
     * Display mode from setItemsAndType: -1 hides the delete icon, 0 or 1 shows it, and 2 or 3
     * hides it.
     */
    public int mType;
    public MyOrderGroupItemAdapter(Context context){
        mContext=context;
    }

    /**
     * Called when the image slot of a tile with status 0, 1 or 3 is tapped, with the position and
     * entry as they were at bind time.
     */
    public interface OnUploadImageListener {
        void onUploadImage(int position, MyOrderGroupsBean myOrderGroupsBean);
    }

    public void setUploadImageListener(OnUploadImageListener uploadImageListener) {
        mUploadImageListener = uploadImageListener;
    }

    /**
     * Called after the tile has already reset itself to the placeholder, so the listener only has
     * to update its data.
     */
    public interface OnDeleteImageListener {
        void onDeleteImage(int position, MyOrderGroupsBean myOrderGroupsBean);
    }

    public void setDeleteImageListener(OnDeleteImageListener deleteImageListener) {
        mDeleteImageListener = deleteImageListener;
    }

    /**
     * Both fields are set before notifyDataSetChanged, so the rebind that follows already reads
     * the new mode with the new items.
     */
    public void setItemsAndType(List<MyOrderGroupsBean> items,int type){
        mType=type;
        picItemArrayList =items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder only ever creates ResourceDefaultViewHolder.
        bindResourceViewHolder((ResourceDefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        // The parent is passed so the layout params resolve, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order_group_pic_tex_layout, parent, false));
    }


    public final void bindResourceViewHolder(ResourceDefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        LogUtil.logError("bindViewHolderDefault position isDefault" + picItemArrayList.get(position).isDefault());
        holder.groupType.setText(picItemArrayList.get(position).getGname());
        // Every status from 0 to 3 sets the delete icon again in the second switch, so this mode
        // check only lasts for entries whose status is outside that range.
        if(mType!=-1) {
            if (mType == 0 || mType == 1) {
                holder.deleteImage.setVisibility(View.VISIBLE);
            }else if(mType == 2 || mType == 3) {
                holder.deleteImage.setVisibility(View.GONE);
            }
        }else{
            holder.deleteImage.setVisibility(View.GONE);
        }
        // status: 0 not uploaded, 1 checking, 2 passed, 3 rejected
        switch (picItemArrayList.get(position).getStatus()){
            case 0:
                holder.checkStatus.setText("（"+mContext.getString(R.string.unUpload)+"）");
                break;
            case 1:
                holder.checkStatus.setText("（"+mContext.getString(R.string.promotion_checking)+"）");
                break;
            case 3:
                holder.checkStatus.setText("（"+mContext.getString(R.string.promotion_unPass)+"）");                break;
            case 2:
                holder.checkStatus.setText("（"+mContext.getString(R.string.promotion_Pass)+"）");
                break;
            default:
                break;
        }
        switch (picItemArrayList.get(position).getStatus()){
            case 0:
                // A non-empty shot URL is loaded with Glide and shows the delete icon. An empty
                // one shows the placeholder with the icon hidden.
                if (!TextUtils.isEmpty(picItemArrayList.get(position).getShot())) {
                    holder.deleteImage.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(picItemArrayList.get(position).getShot()).into(holder.contentImage);
                    holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tile resets itself before telling the listener, so the
                            // placeholder appears at once without waiting for a rebind.
                            holder.contentImage.setImageResource(R.mipmap.upload_picture_bg);
                            holder.deleteImage.setVisibility(View.GONE);
                            mDeleteImageListener.onDeleteImage(position, picItemArrayList.get(position));
                        }
                    });
                } else {
                    holder.deleteImage.setVisibility(View.GONE);
                    holder.contentImage.setImageResource(R.mipmap.upload_picture_bg);
                }
                // Set whether or not a shot exists, so a tile with status 0 can always start an
                // upload.
                holder.contentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUploadImageListener.onUploadImage(position, picItemArrayList.get(position));

                    }
                });
                break;
            // Statuses 1 and 3 get the same editable behaviour as status 0: delete when a shot
            // exists, and upload on tapping the image.
            case 1:
            case 3:
                if (!TextUtils.isEmpty(picItemArrayList.get(position).getShot())) {
                    holder.deleteImage.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(picItemArrayList.get(position).getShot()).into(holder.contentImage);
                    holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.contentImage.setImageResource(R.mipmap.upload_picture_bg);
                            holder.deleteImage.setVisibility(View.GONE);
                            mDeleteImageListener.onDeleteImage(position, picItemArrayList.get(position));
                        }
                    });
                } else {
                    holder.deleteImage.setVisibility(View.GONE);
                    holder.contentImage.setImageResource(R.mipmap.upload_picture_bg);
                }
                holder.contentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUploadImageListener.onUploadImage(position, picItemArrayList.get(position));

                    }
                });
                break;
            case 2:{
                // Both click handlers are cleared because holders are recycled. Otherwise a passed
                // tile could keep the upload or delete handler of an editable row bound earlier.
                holder.deleteImage.setVisibility(View.GONE);
                holder.deleteImage.setOnClickListener(null);
                holder.contentImage.setOnClickListener(null);
                Glide.with(mContext).load(picItemArrayList.get(position).getShot()).into(holder.contentImage);
                break;
            }
                default:
                    break;
        }
    }

    /**
     * Looks up the four views once per inflated row, so binding only sets their content.
     */
    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder {
        public TextView groupType;
        public TextView checkStatus;
        public ImageView contentImage;
        public ImageView deleteImage;

        public ResourceDefaultViewHolder(View itemView) {
            super(itemView);
            contentImage = (ImageView) itemView.findViewById(R.id.content_imageView);
            deleteImage = (ImageView) itemView.findViewById(R.id.content_delete_imageView);
            checkStatus=(TextView)itemView.findViewById(R.id.check_status_values);
            groupType=(TextView)itemView.findViewById(R.id.group_type_values);
        }
    }
}
