/*
 * Binds TimeLimit rows into a date label and two time labels, with placeholder text for whatever
 * is missing. All three labels are registered for child clicks so the caller can open pickers for
 * them.
 */
package com.belledor.xyboke.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.TimeLimit;

public class SelectDateItemAdapter extends BaseQuickAdapter<TimeLimit, BaseViewHolder> {

    public SelectDateItemAdapter() {
        super(R.layout.item_add_time_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeLimit item) {
        if (TextUtils.isEmpty(item.getType())){

        }
        // An empty type shows the date placeholder; otherwise getTypeName is shown, so type and
        // type name are expected to be set together.
        helper
                .setText(R.id.date_Text,TextUtils.isEmpty(item.getType())?"日期限制":item.getTypeName())
                .addOnClickListener(R.id.date_Text)
                .addOnClickListener(R.id.time_Text)
                .addOnClickListener(R.id.time_Text2);
        // Two or more times fill both labels from the first two entries and ignore the rest. A
        // single time fills only the first label. A null or empty list puts the placeholder in
        // both.
        if(item.getTimes()!=null&& item.getTimes().size()>0){
            if (item.getTimes().size()>1){
                helper.setText(R.id.time_Text,item.getTimes().get(0))
                        .setText(R.id.time_Text2,item.getTimes().get(1));
            }else{
                helper.setText(R.id.time_Text,item.getTimes().get(0))
                        .setText(R.id.time_Text2,"时间限制")
                        ;
            }
        }else{
            helper.setText(R.id.time_Text,"时间限制")
                    .setText(R.id.time_Text2,"时间限制")
                    ;
        }


    }



}
