/*
 * Drives a swipeable shopping cart list on a plain RecyclerView adapter, with the same row layout
 * as MallStoreCarItemAdapter. setData copies a list into the adapter's own data, onBindViewHolder
 * fills each row and wires the checkbox, add, reduce, collection and delete views to one shared
 * ItemChildClickListener, and RecViewholder tells WeSwipeHelper which views slide and how far. A
 * listener must be set before any of those views is clicked, because the handlers call it without
 * a null check.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.ImageLoader2;

import cn.we.swipe.helper.WeSwipeHelper;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CarProductBean;

import java.util.ArrayList;
import java.util.List;

public class MallStoreCarItemNewNewAdapter extends RecyclerView.Adapter<MallStoreCarItemNewNewAdapter.RecViewholder> {

    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * setData refills this list in place rather than swapping the reference.
     */
    public List<CarProductBean> data = new ArrayList<>();

    public ItemChildClickListener mOnItemChildClickListener;

    public MallStoreCarItemNewNewAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one, as
     * ArrayList.get does.
     */
    public CarProductBean getItem(int position) {
        return this.data.get(position);
    }
    /**
     * needSwipeLayout() returns the whole row, onScreenView() returns the front layout, and getSwipeWidth() returns 160dp converted to
     * pixels.
     */
    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        /**
         * This field hides RecyclerView.ViewHolder.itemView: here it is the slide_itemView
         * RelativeLayout, while the inherited one is the whole inflated row.
         */
        public RelativeLayout itemView;
        public LinearLayout frontLayout;

        public CheckBox checkBox;
        public ImageView productImage;
        public TextView nameText;
        public TextView priceText;
        public TextView amountText;
        public Button reduceButton;
        public Button addButton;

        public TextView collectionText;
        public TextView deleteText;

        /**
         * Each child is looked up once here, so binding needs no findViewById calls.
         */
        public RecViewholder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.productCheckBox);
            this.productImage = (ImageView) view.findViewById(R.id.productImage);
            this.nameText = (TextView) view.findViewById(R.id.productName);
            this.priceText = (TextView) view.findViewById(R.id.priceText);
            this.amountText = (TextView) view.findViewById(R.id.amountEdit);
            this.reduceButton = (Button) view.findViewById(R.id.reduceBtn);
            this.addButton = (Button) view.findViewById(R.id.addBtn);

            this.collectionText = (TextView) view.findViewById(R.id.tv_collection);
            this.deleteText = (TextView) view.findViewById(R.id.tv_delete);
            frontLayout = (LinearLayout) view.findViewById(R.id.rl_fornt);
            itemView = (RelativeLayout) view.findViewById(R.id.slide_itemView);
        }

        @Override
        public View needSwipeLayout() {
            return itemView;
        }

        @Override
        public View onScreenView() {
            return frontLayout;
        }

        // swipe distance: 160dp
        @Override
        public float getSwipeWidth() {
            // Reads the outer adapter's context, so this holder has to stay an inner class.
            return DensityUtils.dpToPx(context,160);
        }
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve.
        View adapter_view = layoutInflater.inflate(R.layout.item_mall_car_product_layout, parent, false);
        return new RecViewholder(adapter_view);
    }

    @Override
    public void onBindViewHolder(RecViewholder recViewholder, final int position) {
        recViewholder.nameText.setText(this.data.get(position).getTitle());
        recViewholder.checkBox.setChecked(data.get(recViewholder.getAdapterPosition()).getSelected());
        recViewholder.priceText.setText(String.valueOf(data.get(recViewholder.getAdapterPosition()).getPrice()));
        recViewholder.amountText.setText(String.valueOf(data.get(recViewholder.getAdapterPosition()).getNumber()));
        ImageLoader2.displayUrlWithDefault(context, data.get(position).getImageUrl(), recViewholder.productImage);

        // Listeners are recreated on each bind, replacing those on the recycled views;
        // getAdapterPosition() is read at click time, so it follows moves since binding and can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        recViewholder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // All five views report through this one callback, so the view passed in is what
                // separates a checkbox tap from an add, reduce, collection or delete tap.
                mOnItemChildClickListener.onChildClick(view, recViewholder.getAdapterPosition());
            }
        });

        recViewholder.addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOnItemChildClickListener.onChildClick(view, recViewholder.getAdapterPosition());
            }
        });

        recViewholder.reduceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOnItemChildClickListener.onChildClick(view, recViewholder.getAdapterPosition());
            }
        });

        recViewholder.collectionText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOnItemChildClickListener.onChildClick(view, recViewholder.getAdapterPosition());
            }
        });

        recViewholder.deleteText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOnItemChildClickListener.onChildClick(view, recViewholder.getAdapterPosition());
            }
        });
    }

    public void setData(List<CarProductBean> data) {
        // Clears before copying, so passing this adapter's own data list leaves it empty, and a
        // null list throws after the old rows are gone.
        this.data.clear();
        this.data.addAll(data);
        // Rebinds every visible row, without item animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public void setOnItemChildClickListener(ItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * position is the adapter position read at click time, not the one from binding.
     */
    public interface ItemChildClickListener {
        void onChildClick(View view, int position);
    }
}
