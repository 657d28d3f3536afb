/*
 * Renders a news feed in a RecyclerView using four row layouts. getItemViewType picks the layout
 * per position from each item's list type, but forces the first two positions to fixed types when
 * the adapter was built with label 0. onCreateViewHolder maps the type to a layout and holder
 * class. onBindViewHolder recomputes the type and casts to the matching holder before binding, so
 * the two switches must stay in agreement. Multi-picture rows host a nested horizontal
 * RecyclerView backed by NewsChildAdapter, and all of them share one view pool owned by this
 * adapter.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.NewsHotInformationActivity;
import com.belledor.xyboke.bean.NewInformationBean;
import com.belledor.xyboke.bean.PictureTextList;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_1 = 1;//一张图片
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;//多张图片
    public static final int TYPE_4 = 4;//一张图片更多字
    /**
     * Shared by every nested picture list, so image rows can be recycled across outer rows instead
     * of each nested list keeping its own cache.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public List<NewInformationBean> itemArrayList = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener mItemClickListener;
    /**
     * The constructor always overwrites the initial -1. A value of 0 turns on the pinned first row
     * and the fixed second row.
     */
    public int lable = -1;

    public NewsAdapter(Context mContext, int label) {
        this.mContext = mContext;
        viewPool = new RecyclerView.RecycledViewPool();
        lable = label;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LogUtil.logError("onCreateViewHolder" + viewType);
        RecyclerView.ViewHolder viewHolder;
        // TYPE_1 and any unknown type fall to the base layout. That includes the 0 that
        // getItemViewType returns for unrecognised list types.
        switch (viewType) {

            case TYPE_2:
                viewHolder = new DefaultViewHolder1(LayoutInflater.from(
                        mContext).inflate(R.layout.item_information_layout1, parent, false));
                break;
            case TYPE_3:
                viewHolder = new DefaultViewHolder2(LayoutInflater.from(
                        mContext).inflate(R.layout.item_information_layout2, parent, false));
                break;
            case TYPE_4:
                viewHolder = new DefaultViewHolder3(LayoutInflater.from(
                        mContext).inflate(R.layout.item_information_layout3, parent, false));
                break;

            default:
                viewHolder = new DefaultViewHolder(LayoutInflater.from(
                        mContext).inflate(R.layout.item_information_base_layout, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * Binds TYPE_2 rows, which show a single picture with title, comment count and send time.
     */
    public final void bindDefaultViewHolder1(DefaultViewHolder1 defaultViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault1 position" + position);
        final NewInformationBean item = itemArrayList.get(position);
        if (item != null) {
            // Position 1 shows the link that opens NewsHotInformationActivity. Other positions
            // hide it explicitly, because a recycled holder may still carry it visible from
            // position 1.
            if (position == 1) {
                defaultViewHolder.moreText.setVisibility(View.VISIBLE);
                defaultViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent newHotIntent = new Intent(mContext, NewsHotInformationActivity.class);
                        mContext.startActivity(newHotIntent);
                    }
                });

            } else {
                defaultViewHolder.moreText.setVisibility(View.GONE);
            }
            // Only the first entry of getPtList is loaded, so the list must hold at least one
            // picture.
            Glide.with(mContext).load(item.getPtList().get(0).getPicPath()).into(defaultViewHolder.image);
            defaultViewHolder.title.setText(item.getTitle());
            // The count is passed to formatCount as text, and the result fills the comment string
            // resource's format placeholder.
            String commentCount = CommonUtils.formatCount(String.valueOf(item.getCommentcount()), true);
            String commentText = String.format(mContext.getString(R.string.comment), String.valueOf(commentCount));
            defaultViewHolder.comment.setText(commentText);
            defaultViewHolder.time.setText(CommonUtils.formatShortDateTime(item.getSendtime()));
        }
    }

    public final void bindDefaultViewHolder2(final DefaultViewHolder2 defaultViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault2 position" + position);
        final NewInformationBean item = itemArrayList.get(position);


        if (item != null) {
            // A new child adapter is built on every bind, so the nested list shows this item's
            // pictures even when the holder was recycled from another row.
            final NewsChildAdapter childAdapter = new NewsChildAdapter(mContext, item.getPtList());
            defaultViewHolder.contentRecyclerView.setAdapter(childAdapter);
            childAdapter.setItemClickListener(new NewsChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int childPosition) {

                    // a tap on any picture counts as a tap on the whole news item
                    mItemClickListener.onItemClick(defaultViewHolder.itemView, position);
                }
            });


            // This layout's holder has no separate title view, so the title goes into moreText.
            defaultViewHolder.moreText.setText(item.getTitle());

            String commentCount = CommonUtils.formatCount(String.valueOf(item.getCommentcount()), true);
            String commentText = String.format(mContext.getString(R.string.comment), commentCount);
            defaultViewHolder.comment.setText(commentText);

            String readCount = CommonUtils.formatCount(String.valueOf(item.getViewcount()), true);
            String readText = String.format(mContext.getString(R.string.read), readCount);
            defaultViewHolder.read.setText(readText);
        }
    }

    /**
     * Binds TYPE_4 rows. The title goes into moreText, and the title view is hidden on every bind.
     */
    public final void bindDefaultViewHolder3(DefaultViewHolder3 defaultViewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault3 position" + position);
        final NewInformationBean item = itemArrayList.get(position);
        if (item != null) {
            Glide.with(mContext).load(item.getPtList().get(0).getPicPath()).into(defaultViewHolder.image);
            defaultViewHolder.moreText.setVisibility(View.VISIBLE);
            defaultViewHolder.title.setVisibility(View.GONE);
            defaultViewHolder.moreText.setText(item.getTitle());
            String commentCount = CommonUtils.formatCount(String.valueOf(item.getCommentcount()), true);
            String commentText = String.format(mContext.getString(R.string.comment), commentCount);
            defaultViewHolder.comment.setText(commentText);

            String readCount = CommonUtils.formatCount(String.valueOf(item.getViewcount()), true);
            String readText = String.format(mContext.getString(R.string.read), readCount);
            defaultViewHolder.read.setText(readText);


        }
    }


    /**
     * Binds the base layout, used for TYPE_1 and unknown types.
     */
    public final void bindDefaultViewHolder(DefaultViewHolder defaultViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        final NewInformationBean item = itemArrayList.get(position);
        if (item != null) {
            Glide.with(mContext).load(item.getPtList().get(0).getPicPath()).into(defaultViewHolder.image);
            defaultViewHolder.nameTextView.setText(item.getTitle());
            // With label 0, the first row is the pinned item: topTips shows the put_top text in
            // the read-tips colour, and the comment count moves to the time view. Otherwise
            // topTips holds the comment count and time holds the read count. The colour is reset
            // here because holders are reused across positions.
            if (position == 0 && lable == 0) {
                defaultViewHolder.topTips.setTextColor(mContext.getResources().getColor(R.color.color_read_tips));
                defaultViewHolder.topTips.setText(R.string.put_top);
                String commentCount = CommonUtils.formatCount(String.valueOf(item.getCommentcount()), true);
                String commentText = String.format(mContext.getString(R.string.comment), String.valueOf(commentCount));
                defaultViewHolder.time.setText(commentText);

            } else {
                defaultViewHolder.topTips.setTextColor(mContext.getResources().getColor(R.color.color66));
                String commentCount = CommonUtils.formatCount(String.valueOf(item.getCommentcount()), true);
                String commentText = String.format(mContext.getString(R.string.comment), String.valueOf(commentCount));
                defaultViewHolder.topTips.setText(commentText);
                String readCount = CommonUtils.formatCount(String.valueOf(item.getViewcount()), true);
                defaultViewHolder.time.setText(String.format(mContext.getString(R.string.read), readCount));
            }
        }
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference, redraws all rows and then logs the new size.
     */
    public void setData(List<NewInformationBean> itemArrayList) {
        this.itemArrayList = itemArrayList;
        this.notifyDataSetChanged();
        LogUtil.logError("itemArrayList.size=" + this.itemArrayList.size());
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    /**
     * With label 0, position 0 is always TYPE_1 and position 1 is always TYPE_2, whatever their
     * listtype. Elsewhere, listtype 1 to 4 maps to itself and anything else gives 0. For example,
     * with label 0, an item of listtype 3 at position 1 becomes a TYPE_2 row that shows only its
     * first picture.
     */
    @Override
    public int getItemViewType(int position) {
        LogUtil.logError("getItemViewType position=" + position);

        if (lable == 0) {

            if (position == 0) {
                return TYPE_1;
            }
            if (position == 1) {
                return TYPE_2;
            }

        }
        int listType = itemArrayList.get(position).getListtype();
        switch (listType) {
            case TYPE_1:
                return TYPE_1;
            case TYPE_2:
                return TYPE_2;
            case TYPE_3:
                return TYPE_3;
            case TYPE_4:
                return TYPE_4;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LogUtil.logError("onBindViewHolder");
        // The type is recomputed here rather than taken from the holder. It matches the type the
        // holder was created with only while the list and label are unchanged since creation.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_2:
                DefaultViewHolder1 mDefaultViewHolder1 = (DefaultViewHolder1) holder;
                bindDefaultViewHolder1(mDefaultViewHolder1, position);
                break;
            case TYPE_3:
                DefaultViewHolder2 mDefaultViewHolder2 = (DefaultViewHolder2) holder;
                bindDefaultViewHolder2(mDefaultViewHolder2, position);
                break;
            case TYPE_4:
                DefaultViewHolder3 mDefaultViewHolder3 = (DefaultViewHolder3) holder;
                bindDefaultViewHolder3(mDefaultViewHolder3, position);
                break;
            // The 0 returned for unknown list types lands here too, matching the base holder built
            // in onCreateViewHolder.
            case TYPE_1:
            default:
                DefaultViewHolder mDefaultViewHolder = (DefaultViewHolder) holder;
                bindDefaultViewHolder(mDefaultViewHolder, position);
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Holder for the base layout. The whole row is clickable and reports its own position.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SelectableRoundedImageView image;
        public TextView nameTextView;
        public TextView topTips, time;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            image = (SelectableRoundedImageView) itemView.findViewById(R.id.image);
            nameTextView = (TextView) itemView.findViewById(R.id.name_TextView);
            topTips = (TextView) itemView.findViewById(R.id.top_tips);
            time = (TextView) itemView.findViewById(R.id.time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Holder for TYPE_2 rows, including the one that can show the link to hot news.
     */
    public class DefaultViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SelectableRoundedImageView image;
        public TextView title, time, comment, moreText;

        public DefaultViewHolder1(View itemView) {
            super(itemView);
            image = (SelectableRoundedImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            comment = (TextView) itemView.findViewById(R.id.comment);
            time = (TextView) itemView.findViewById(R.id.time);
            moreText = (TextView) itemView.findViewById(R.id.more_Text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Holder for TYPE_3 rows. Its nested list is configured once here, while the adapter is set
     * again on each bind.
     */
    public class DefaultViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecyclerView contentRecyclerView;
        public TextView moreText, comment, read;

        public DefaultViewHolder2(View itemView) {
            super(itemView);
            contentRecyclerView = itemView.findViewById(R.id.contentRecyclerView);
            moreText = itemView.findViewById(R.id.more_Text);
            comment = itemView.findViewById(R.id.comment);
            read = itemView.findViewById(R.id.read);
            // Each nested list gets a horizontal divider sized by the y10 dimension and coloured
            // colorWhite.
            RecyclerViewDivider lineDecoration = new RecyclerViewDivider(mContext,
                    LinearLayoutManager.HORIZONTAL,
                    (int) mContext.getResources().getDimension(R.dimen.y10),
                    mContext.getResources().getColor(R.color.colorWhite));
            contentRecyclerView.addItemDecoration(lineDecoration);
            LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);

            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // NewsChildAdapter creates only one holder type, so pooled image rows fit any nested
            // list that shares this pool.
            contentRecyclerView.setRecycledViewPool(viewPool);
            contentRecyclerView.setLayoutManager(layoutManager);
            contentRecyclerView.setHasFixedSize(true);
            contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Holder for TYPE_4 rows, where moreText carries the title and title stays hidden.
     */
    public class DefaultViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SelectableRoundedImageView image;
        public TextView title, comment, read, moreText;

        public DefaultViewHolder3(View itemView) {
            super(itemView);
            image = (SelectableRoundedImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            comment = (TextView) itemView.findViewById(R.id.comment);
            read = (TextView) itemView.findViewById(R.id.read);
            moreText = (TextView) itemView.findViewById(R.id.more_Text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

}
