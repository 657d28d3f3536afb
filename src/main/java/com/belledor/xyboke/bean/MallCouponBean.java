package com.belledor.xyboke.bean;

/**
 * Element of CouponListData.BodyBean.list. Nothing in the app reads it, so no fields are declared.
 */
public class MallCouponBean {
}
