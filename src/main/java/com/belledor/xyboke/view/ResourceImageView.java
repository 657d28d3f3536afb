/*
 * Builds a tile from an inflated layout that holds a main image and a delete image, both filled
 * from the PhotoView styleable attributes. Each constructor reads the attributes first and
 * inflates second, so the drawables are known when the images are set. Taps on both images come to
 * this view's onClick, and only a tap on the delete image is passed on to the DeleteClickListener
 * stored by setClickListener.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belledor.xyboke.R;

//显示图片的自定义view，包括显示添加按钮和真实的图片（可删除）
public class ResourceImageView extends RelativeLayout implements View.OnClickListener {
    /**
     * Taken from the addImage attribute; it stays null when the attribute is absent, and initView
     * then leaves the main image as the layout set it.
     */
    public Drawable addImage;
    public Drawable deleteImage;

    //主显示图片
    public ImageView mainImageView;
    public ImageView deleteImageView;

    public DeleteClickListener viewClickListener;

    public ResourceImageView(Context context, AttributeSet attr) {
        super(context, attr);
        readAttributes(context, attr);
        initView(context);
    }

    public ResourceImageView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        readAttributes(context, attr);
        initView(context);
    }

    public final void initView(Context context) {
        //加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // With the third argument true the layout is attached to this RelativeLayout and the
        // returned view is this view, so both ids are looked up among its new children.
        View view = inflater.inflate(R.layout.resource_item_view_layout, this, true);

        mainImageView = view.findViewById(R.id.main_imageView);
        deleteImageView = view.findViewById(R.id.delete_imageView);

        if (addImage != null) {
            mainImageView.setImageDrawable(addImage); // 设置添加按钮图片
        }

        if (deleteImage != null){
            deleteImageView.setImageDrawable(deleteImage);
        }

        mainImageView.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);
    }

    public final void readAttributes(Context context, AttributeSet attr) {
        TypedArray arr = context.obtainStyledAttributes(attr,
                R.styleable.PhotoView);
        // Only attributes actually set in the XML are visited, by their styleable index, so an
        // unset one leaves its field null.
        int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = arr.getIndex(i);
            // 0：添加图片，1：删除图片
            switch (index) {
                case R.styleable.PhotoView_addImage:
                    addImage = arr.getDrawable(index);
                    break;
                case R.styleable.PhotoView_deleteImage:
                    deleteImage = arr.getDrawable(index);
                default:
                    break;
            }
        }
        // Recycles the TypedArray only after both drawables have been taken from it.
        arr.recycle();
    }

    @Override
    public void onClick(View v) {
        // Both images share this handler, so the id decides, and a tap on the main image does
        // nothing here.
        if (v.getId() == R.id.delete_imageView) {
            //点击事件
            viewClickListener.onDeleteClick();
        }
    }

    public void setClickListener(DeleteClickListener viewItemClickListener) {
        viewClickListener = viewItemClickListener;
    }

    //点击监听
    public interface DeleteClickListener {
        void onDeleteClick();
    }
}
