/*
 * Shows an editable grid of picture-and-caption slots, where each SharePicItem is either a
 * placeholder (isDefault true) that asks to upload or a filled slot that shows its picture with a
 * delete button. The host sets the list with setPicItemArrayList and registers the three
 * listeners; taps and focus loss are turned into calls on those listeners with the bound position
 * and item. Captions are written back into the item's request data when the EditText loses focus,
 * so the list the host passed in holds the edited text. Upload and delete are left entirely to the
 * host, which is expected to change the list and refresh.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.SharePicItem;

import java.util.ArrayList;

public class SharePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both for Glide requests and to inflate item layouts, so it must be set to a live
     * context before binding starts.
     */
    public Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    public ArrayList<SharePicItem> picItemArrayList = new ArrayList<>();
    public SharePicAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * The three listeners are called without null checks, so each must be registered before the
     * user can tap or leave a caption.
     */
    public DeleteImageListener mDeleteImageListener;
    public UploadImageListener mUploadImageListener;
    public SaveDataListener mSaveDataListener;

    public void setDeleteImageListener(DeleteImageListener mDeleteImageListener) {
        this.mDeleteImageListener = mDeleteImageListener;
    }

    public void setSaveDataListener(SaveDataListener mSaveDataListener) {
        this.mSaveDataListener = mSaveDataListener;
    }

    public void setUploadImageListener(UploadImageListener mUploadImageListener) {
        this.mUploadImageListener = mUploadImageListener;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so caption edits made by the focus
     * listener show up in the caller's list; notifyDataSetChanged rebinds every slot.
     */
    public void setPicItemArrayList(ArrayList<SharePicItem> picItemArrayList) {
        this.picItemArrayList = picItemArrayList;
        notifyDataSetChanged();
    }

    /**
     * 上传图片监听
     */
    public interface UploadImageListener {
        void onUpload(int position, SharePicItem picItem);
    }

    /**
     * 删除图片监听
     */
    public interface DeleteImageListener {
        void onDelete(int position, SharePicItem picItem);
    }

    /**
     * 修改图集内数据监听
     */
    public interface SaveDataListener {
        void onSaveData(int position, SharePicItem picItem);
    }


    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast always holds because onCreateViewHolder builds only ResourceDefaultViewHolder,
        // whatever the viewType.
        bindResourceViewHolder((ResourceDefaultViewHolder) viewHolder, position);

    }

    /**
     * 绑定资源展示布局数据
     * @param viewHolder
     * @param position
     */
    public final void bindResourceViewHolder(final ResourceDefaultViewHolder viewHolder, final int position) {

        LogUtil.logError("bindViewHolderDefault position" + position);
        LogUtil.logError("bindViewHolderDefault position isDefault" + picItemArrayList.get(position).isDefault());
        // A filled slot loads its stored path through Glide; a default slot shows the upload
        // background and takes the upload tap instead.
        if (!picItemArrayList.get(position).isDefault()) {
            Glide.with(mContext).load(picItemArrayList.get(position).getRequestTaskPicText().getPicPath()).into(viewHolder.contentImageView);
            // Clears any upload listener left on a recycled holder by an earlier default bind, so
            // tapping a filled picture does nothing.
            viewHolder.contentImageView.setOnClickListener(null);
            viewHolder.deleteImageView.setVisibility(View.VISIBLE);
            viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.contentImageView.setImageResource(R.mipmap.upload_picture_bg);
                    viewHolder.deleteImageView.setVisibility(View.VISIBLE);
                    // Reports the position captured at bind time, so the index matches the list as
                    // of the last bind; the placeholder image is shown at once, before the host
                    // updates the data.
                    mDeleteImageListener.onDelete(position, picItemArrayList.get(position));
                }
            });
        } else {
            viewHolder.deleteImageView.setVisibility(View.GONE);
            viewHolder.contentImageView.setImageResource(R.mipmap.upload_picture_bg);
            // The delete icon is hidden here, so its old listener from a filled bind cannot be
            // tapped.
            viewHolder.contentImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUploadImageListener.onUpload(position, picItemArrayList.get(position));
                }
            });
        }
        // Caption is rebound on every bind from the item's request data, so text typed but not yet
        // saved by a focus change is lost when the row is rebound.
        viewHolder.introduceEditText.setText(picItemArrayList.get(position).getRequestTaskPicText().getText());
        viewHolder.introduceEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                // Only focus loss saves; the text is trimmed first, so " nice view " is stored and
                // passed to onSaveData as "nice view".
                if (!focused) {
                    //此处为失去焦点时的处理内容
                    picItemArrayList.get(position).getRequestTaskPicText().setText(viewHolder.introduceEditText.getText().toString().trim());
                    mSaveDataListener.onSaveData(position, picItemArrayList.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_text_layout, viewGroup, false));
    }

    /**
     * 资源展示ViewHolder
     */
    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder {
        public ImageView contentImageView;
        public ImageView deleteImageView;
        public EditText introduceEditText;

        public ResourceDefaultViewHolder(final View defaultItemView) {
            super(defaultItemView);
            contentImageView = (ImageView) defaultItemView.findViewById(R.id.content_imageView);
            deleteImageView = (ImageView) defaultItemView.findViewById(R.id.content_delete_imageView);
            introduceEditText = (EditText) defaultItemView.findViewById(R.id.content_introduce_tip);

        }
    }
}
