package com.belledor.xyboke.bean;

/**
 * One advertisement slot from adsense/get.do. Nothing in the app reads an ad yet (MallFragment only
 * calls getAdBeans()), so no fields are declared.
 */
public class ADBean {
}
