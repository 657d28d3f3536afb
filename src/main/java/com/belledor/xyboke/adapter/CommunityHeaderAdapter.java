/*
 * Shows followed users as tappable head items, each with a name and an avatar. A tap opens that
 * user's home page, passing the name and id as intent extras.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.share.launch.ActivityLauncher;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.UserHomePageActivity;
import com.belledor.xyboke.bean.MyFollowedListBean;

public class CommunityHeaderAdapter extends BaseQuickAdapter<MyFollowedListBean.BodyBean.ListBean, BaseViewHolder> {

    /**
     * Declared here, so inside this class it hides the base adapter's mContext field of the same
     * name; convert and the click handler both read this one.
     */
    public Context mContext;

    public CommunityHeaderAdapter(Context context) {
        super(R.layout.item_community_header_layout);
        mContext = context;
    }

    public static Context getAdapterContext(CommunityHeaderAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, MyFollowedListBean.BodyBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getUserName());
        ImageLoader2.displayUrlWithDefault(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_head_image));
        // A new handler is set on each bind so it captures the current item. The launch goes
        // through ActivityLauncher rather than a context's startActivity.
        helper.getView(R.id.ll_head_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getAdapterContext(CommunityHeaderAdapter.this), UserHomePageActivity.class);
                intent.putExtra("userName", item.getUserName());
                intent.putExtra("userId", item.getUserId());
                ActivityLauncher.startActivity(intent);
            }
        });
    }

}
