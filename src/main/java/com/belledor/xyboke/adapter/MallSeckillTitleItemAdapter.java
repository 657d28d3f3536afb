/*
 * Renders each seckill time slot header: the time goes into the title, the bean's status string is
 * first mapped to a number, and that number picks the status label, whether the texts are enabled,
 * and the background. Running slots get their own background and return early, while upcoming and
 * finished slots fall through to a shared default background.
 */
package com.belledor.xyboke.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.SeckillListBean;

public class MallSeckillTitleItemAdapter extends BaseQuickAdapter<SeckillListBean, BaseViewHolder> {

    public MallSeckillTitleItemAdapter() {
        super(R.layout.item_seckill_title_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, SeckillListBean item) {
        helper.setText(R.id.title, item.getTime());

        TextView title = (TextView) helper.getView(R.id.title);
        TextView statusText = (TextView) helper.getView(R.id.statusText);
        LinearLayout llBackground = (LinearLayout) helper.getView(R.id.secKillLayout);

        int status = -1;
        String statusTran = item.getStatus();
        // Switching on a String requires getStatus() to be non-null; any other value leaves status
        // at -1.
        switch (statusTran) {
            case "PREHEATING":
                status = 0;
                break;
            case "ACTIVATING":
                status = 1;
                break;
            case "PROCESSING":
                status = 2;
                break;
            case "FINISHED":
                status = 3;
                break;
        }

        switch (status) {
            case 0:
                statusText.setText("即将开始");
                statusText.setEnabled(false);
                title.setEnabled(false);
                break;
            // ACTIVATING and PROCESSING share one look, and return skips the default background
            // below.
            case 1:
            case 2:
                llBackground.setBackgroundResource(R.drawable.mall_seckill_bg);
                statusText.setEnabled(true);
                title.setEnabled(true);
                statusText.setText("进行中");
                return;
            case 3:
                title.setEnabled(false);
                statusText.setEnabled(false);
                statusText.setText("已结束");
                break;
            // For status -1 nothing else is changed, so the row keeps whatever text, enabled state
            // and background it already had.
            default:
                return;
        }

        llBackground.setBackgroundResource(R.drawable.text_seckill_sub_shape_default);
    }
}
