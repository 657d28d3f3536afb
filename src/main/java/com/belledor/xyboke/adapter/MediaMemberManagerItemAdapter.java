/*
 * Shows media resource rows in a RecyclerView, one inflated row per MyResourceMediaBean. A caller
 * fills the list with setItemArrayList or setItemArrayListWithInvitation. Both replace the list
 * reference and redraw every row, and the second also sets the isInvation flag, which hides the
 * authentication text. Each bind picks the platform icon, name source and group badge from the
 * item's type and the status label from its status, then fills member count, read and share
 * percentages and price. Row taps, long presses and taps on the authentication text go to three
 * optional listeners, each with a row position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MyResourceMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: MediaMemberManagerItemAdapter
 * Description: 授权推广中媒体资源
 */
public class MediaMemberManagerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional callbacks. Each is checked for null before it is called, so any of them may stay
     * unset.
     */
    public MediaItemLongClickListener mItemLongClickListener;
    public MediaItemClickListener mItemClickListener;

    public MediaItemViewClickListener mItemViewClickListener;


    /**
     * The setters replace this reference rather than copying the list. It must not be null, since
     * getItemCount calls size() on it.
     */
    public List<MyResourceMediaBean> itemArrayList = new ArrayList<>();

    public Context mContext;

    /**
     * When true, bind hides the authentication text even for type 1 rows. Only
     * setItemArrayListWithInvitation changes it, so setItemArrayList keeps whatever value was last
     * set.
     */
    public boolean isInvation;

    /**
     * The context inflates rows, resolves strings and is handed to Glide.with for the icon.
     */
    public MediaMemberManagerItemAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(MediaItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(MediaItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public void setItemViewClickListener(MediaItemViewClickListener itemViewClickListener) {
        this.mItemViewClickListener = itemViewClickListener;
    }


    /**
     * Swaps the list but leaves isInvation as it was. notifyDataSetChanged makes every visible row
     * rebind against the new list.
     */
    public void setItemArrayList(List<MyResourceMediaBean> itemArrayList) {
        this.itemArrayList = itemArrayList;
        notifyDataSetChanged();
    }

    /**
     * Both fields are assigned before notifyDataSetChanged, so the rebind sees the new flag and
     * the new list together.
     */
    public void setItemArrayListWithInvitation(List<MyResourceMediaBean> itemArrayList, boolean isInvation) {
        this.isInvation = isInvation;
        this.itemArrayList = itemArrayList;
        notifyDataSetChanged();
    }

    /**
     * get data size
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder builds only DefaultViewHolder, whatever the
        // view type.
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // layout params.
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media_resource_layout, parent, false));
    }

    public final void bindDefaultViewHolder(DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        // A null entry skips the whole bind, leaving the holder's views as they were.
        MyResourceMediaBean item = itemArrayList.get(position);
        if (item != null) {
            Glide.with(mContext).load(item.getIcon()).into(holder.resourcePhoto);
            // Type picks the platform icon, the name shown (getNick for 1, 3 and 5, getGroupName
            // for 2 and 4) and the group badge. A type outside 1 to 5 changes none of these views.
            switch (item.getType()) {
                case 1:
                    holder.mediaStatus.setVisibility(View.VISIBLE);
                    holder.mediaTypeName.setText(item.getNick());
                    holder.mediaTypeImage.setImageResource(R.mipmap.wechatmoments);
                    // INVISIBLE rather than GONE keeps the badge's space in the row layout.
                    holder.groupTypeImage.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.mediaStatus.setVisibility(View.VISIBLE);
                    holder.mediaTypeName.setText(item.getGroupName());
                    holder.mediaTypeImage.setImageResource(R.mipmap.wechat);
                    int wechatType = item.getGroupType();
                    // Group type 1 shows the parents badge and 2 the class badge; any other value
                    // hides it. Type 4 uses the same mapping.
                    switch (wechatType) {
                        case 1:
                            holder.groupTypeImage.setVisibility(View.VISIBLE);
                            holder.groupTypeImage.setImageResource(R.mipmap.parents_group_icon);
                            break;
                        case 2:
                            holder.groupTypeImage.setImageResource(R.mipmap.class_group_icon);
                            holder.groupTypeImage.setVisibility(View.VISIBLE);
                            break;
                        default:
                            holder.groupTypeImage.setVisibility(View.INVISIBLE);
                            break;
                    }
                    break;
                case 3:
                    //qq空间
                    holder.mediaTypeName.setText(item.getNick());
                    // Type 3 is the only case that removes the status label. The other types set
                    // it VISIBLE again, which matters because holders are reused across rows of
                    // different types.
                    holder.mediaStatus.setVisibility(View.GONE);
                    holder.mediaTypeImage.setImageResource(R.mipmap.share_qqzone);
                    holder.groupTypeImage.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    holder.mediaStatus.setVisibility(View.VISIBLE);
                    holder.mediaTypeName.setText(item.getGroupName());
                    holder.mediaTypeImage.setImageResource(R.mipmap.qq);
                    int qqType = item.getGroupType();
                    switch (qqType) {
                        case 1:
                            holder.groupTypeImage.setVisibility(View.VISIBLE);
                            holder.groupTypeImage.setImageResource(R.mipmap.parents_group_icon);
                            break;
                        case 2:
                            holder.groupTypeImage.setImageResource(R.mipmap.class_group_icon);
                            holder.groupTypeImage.setVisibility(View.VISIBLE);
                            break;

                        default:
                            holder.groupTypeImage.setVisibility(View.INVISIBLE);
                            break;

                    }
                    break;
                case 5:
                    holder.mediaStatus.setVisibility(View.VISIBLE);
                    holder.mediaTypeName.setText(item.getNick());
                    //微博类型
                    holder.mediaTypeImage.setImageResource(R.mipmap.weibo_icon);
                    holder.groupTypeImage.setVisibility(View.INVISIBLE);
                    break;
            }
            // Status 0 to 3 map to not identified, checking, passed and not passed. Any other
            // value leaves the label's earlier text in place.
            int status = item.getStatus();

            switch (status) {
                case 0:
                    holder.mediaStatus.setText(mContext.getString(R.string.not_identification));
                    break;
                case 1:
                    holder.mediaStatus.setText(mContext.getString(R.string.promotion_checking));
                    break;
                case 2:
                    holder.mediaStatus.setText(mContext.getString(R.string.promotion_Pass));
                    break;
                case 3:
                    holder.mediaStatus.setText(mContext.getString(R.string.promotion_unPass));
                    break;

            }

            // The authentication text shows only for type 1 rows outside invitation mode. Its
            // label is the first-time text for status 0 and the again text for any other status.
            // Example: type 1, status 3, isInvation false gives advanced_again.
            if (item.getType().intValue() == 1 && !isInvation) {
                if (item.getStatus().intValue() == 0) {
                    holder.authenticationText.setText(mContext.getString(R.string.advanced_certification));
                } else {
                    holder.authenticationText.setText(mContext.getString(R.string.advanced_again));
                }
                holder.authenticationText.setVisibility(View.VISIBLE);

            } else {
                holder.authenticationText.setVisibility(View.GONE);
            }

            // A null member count is shown as "0".
            if (item.getMemberNum() == null) {
                holder.friendsNumber.setText("0");
            } else {
                holder.friendsNumber.setText(String.valueOf(item.getMemberNum()));
            }
            // Read and share progress are each built by CommonUtils.formatPercent from a count and
            // total pair.
            holder.readComplete.setText(CommonUtils.formatPercent(item.getReadCount(), item.getReadTotal()));
            holder.shareComplete.setText(CommonUtils.formatPercent(item.getShareCount(), item.getShareTotal()));
            // Price is held as an integer in hundredths and scaled by 0.01 before formatting, so
            // 1250 becomes 12.5. A null price shows a fixed zero amount instead.
            if (item.getPrice() != null) {
                holder.adPrice.setText(CommonUtils.formatMoney(
                        item.getPrice().intValue() * 0.01));
            } else {
                holder.adPrice.setText("￥0.00");
            }

            // A fresh listener is set on every bind. It captures this bind's position, which
            // becomes the index passed to onItemViewClick.
            holder.authenticationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemViewClickListener != null) {
                        mItemViewClickListener.onItemViewClick(v, position);
                    }
                }
            });

        }

    }

    /**
     * Looks up the row's views once and registers itself as the row's click and long-click
     * handler, forwarding both to the adapter's listeners.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        public ImageView resourcePhoto;
        public TextView authenticationText;
        public TextView mediaTypeName;
        public TextView friendsNumber;
        public TextView readComplete;
        public TextView shareComplete;
        public TextView adPrice;
        public TextView mediaStatus;
        public ImageView groupTypeImage;
        public ImageView mediaTypeImage;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            groupTypeImage = itemView.findViewById(R.id.group_type_imageView);
            mediaTypeImage = itemView.findViewById(R.id.media_type_ImageView);
            mediaTypeName = itemView.findViewById(R.id.media_type_name);
            mediaStatus = itemView.findViewById(R.id.media_status);
            authenticationText = itemView.findViewById(R.id.authentication_ImageView);
            resourcePhoto = itemView.findViewById(R.id.resource_photo_imageView);
            friendsNumber = itemView.findViewById(R.id.friends_number_Values);
            readComplete = itemView.findViewById(R.id.read_complete_values);
            shareComplete = itemView.findViewById(R.id.share_complete_values);
            adPrice = itemView.findViewById(R.id.ad_price_values);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getPosition gives the holder's position, which the listener can use as an index
                // into itemArrayList.
                mItemClickListener.onItemClick(v, getPosition());
            }

        }

        @Override
        public boolean onLongClick(View v) {
            if (mItemLongClickListener != null) {
                mItemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    public interface MediaItemLongClickListener {
        void onItemLongClick(View parent, int position);
    }

    public interface MediaItemClickListener {
        void onItemClick(View parent, int position);
    }

    /**
     * Called for taps on the authentication text, with the position captured when the row was
     * bound.
     */
    public interface MediaItemViewClickListener {
        void onItemViewClick(View parent, int position);
    }

}
