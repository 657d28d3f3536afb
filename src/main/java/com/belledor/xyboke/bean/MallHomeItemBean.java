package com.belledor.xyboke.bean;

/**
 * Item shown by MallProductItemView.setData, which ignores it, so no fields are declared.
 */
public class MallHomeItemBean {
}
