/*
 * A BaseViewHolder subclass that adds no behaviour; its protected constructor limits creation to
 * this package and to subclasses.
 */
package com.belledor.xyboke.view;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MallUserCarViewHolder extends BaseViewHolder {

    protected MallUserCarViewHolder(View view) {
        super(view);
    }
}
