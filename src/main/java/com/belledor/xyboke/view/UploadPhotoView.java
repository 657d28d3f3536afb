/*
 * A composite view that shows a main photo with a delete icon and forwards taps on either one to a
 * listener, while a flag can mute the taps. The constructors read the optional addImage and
 * deleteImage drawables from the PhotoView attributes before inflating photoview_layout. After
 * inflating, they apply those drawables and make this view the click handler of both images.
 * onClick dispatches on the tapped view's id, but only while clickEnabled is true.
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

/**
 * 自定义上传图像视图
 */

public class UploadPhotoView extends RelativeLayout implements View.OnClickListener {

    public Drawable addImage;
    public Drawable deleteImage;
    public ImageView mainImageView;
    public ImageView deleteImageView;
    public PhotoClickListener viewClickListener;
    /**
     * This flag starts true, so taps reach the listener until setClick(false) is called.
     */
    public boolean clickEnabled = true;

    public UploadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // loadAttributes must run before initView, because initView applies the drawables it sets.
        loadAttributes(context, attrs);
        initView(context);
    }

    public UploadPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the inflated layout is added under this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.photoview_layout, this, true);
        mainImageView = view.findViewById(R.id.main_imageView);
        deleteImageView = view.findViewById(R.id.delete_imageView);
        // A null drawable means the XML attribute was absent, and the layout's own image is kept.
        if (addImage != null) {
            mainImageView.setImageDrawable(addImage);
        }
        if (deleteImage != null) {
            deleteImageView.setImageDrawable(deleteImage);
        }
        mainImageView.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        
        // Only attributes actually written in XML are visited, so an unset attribute leaves its
        // drawable field null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);

        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // 0: 添加图片, 1: 删除图片
            switch (attr) {
                case R.styleable.PhotoView_deleteImage:
                    deleteImage = typedArray.getDrawable(R.styleable.PhotoView_deleteImage);
                    break;
                case R.styleable.PhotoView_addImage:
                    addImage = typedArray.getDrawable(R.styleable.PhotoView_addImage);
                    break;
            }
        }
        // The TypedArray is recycled after both values have been read out of it.
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_imageView:
                // When clickEnabled is false the tap is dropped. The listener stays attached, so
                // the view still takes the tap and gives no callback.
                if (clickEnabled) viewClickListener.onImageClick();
                break;
            case R.id.delete_imageView:
                // While enabled, a listener must already be set, because it is used without a null
                // check.
                if (clickEnabled)
                viewClickListener.onDeleteClick();
                break;
        }
    }

    /**
     * One flag gates both the image callback and the delete callback.
     */
    public void setClick(boolean clicked){
        clickEnabled = clicked;
    }

    public void setClickListener(PhotoClickListener clickListener) {
        this.viewClickListener = clickListener;
    }

    public interface PhotoClickListener {
        void onImageClick();

        void onDeleteClick();
    }
}
