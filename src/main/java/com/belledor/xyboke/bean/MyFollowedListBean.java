package com.belledor.xyboke.bean;

/**
 * Reply of interaction/v1/idol: a page of the users the user follows, in the same shape as the
 * fans page.
 */
public class MyFollowedListBean extends MyFansListBean {
}
