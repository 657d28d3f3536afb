/*
 * Binds each Address to a row showing name, phone and address, and registers the edit control for
 * child clicks. For an address whose type is "DEFAULT", the address text is given a two-character
 * prefix that an ImageSpan draws as an icon. Other addresses show the plain address text.
 */
package com.belledor.xyboke.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Address;

import java.util.ArrayList;

public class MallAddressItemAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public ArrayList<Address> list = new ArrayList<>();


    public MallAddressItemAdapter() {
        super(R.layout.item_mall_address_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.name, item.getName()).setText(R.id.phone, item.getPhone()).setText(R.id.address, item.getLocation())
                .addOnClickListener(R.id.editText);
        TextView textView = helper.getView(R.id.address);
        StringBuffer stringBuffer = new StringBuffer();

        // getType must be non-null here, because equals is called on it.
        if (item.getType().equals("DEFAULT")) {
            SpannableString spannableString = new SpannableString(stringBuffer.append("默认").append(item.getAddress()));

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_address_default);
            // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
            // size to show the icon at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            ImageSpan imageSpan = new ImageSpan(drawable);
            // The span covers exactly the two prefix characters, so they render as the icon and
            // the address text follows.
            spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(stringBuffer.append(item.getAddress()));
        }


    }


}
