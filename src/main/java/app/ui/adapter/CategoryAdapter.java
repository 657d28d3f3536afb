/*
 * Binds each CategoryBean into an item view: bind looks up the logo and name views, loads the
 * bean's image URL into the logo through ImageLoader2 using the stored context, and sets the name
 * text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ImageLoader2;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CategoryBean;
import com.yhy.gvp.adapter.GVPAdapter;

import java.util.List;

/**
 * 描述:类别adapter
 */
public class CategoryAdapter extends GVPAdapter<CategoryBean> {
    private Context mContext;

    /**
     * The context is kept only for the image loading in bind; the layout id and data go to the
     * superclass.
     */
    public CategoryAdapter(Context context, int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    public void bind(View view, int position, CategoryBean categoryBean) {
        ImageView imageView = (ImageView) view.findViewById(R.id.logo);
        TextView textView = (TextView) view.findViewById(R.id.name);

        ImageLoader2.displayUrlWithDefault(mContext, categoryBean.getImageUrl(), imageView);
        textView.setText(categoryBean.getName());

    }
}
