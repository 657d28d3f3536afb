package com.belledor.xyboke.bean;

/**
 * 实体类
 */

public class GroupCouponBean {
}
