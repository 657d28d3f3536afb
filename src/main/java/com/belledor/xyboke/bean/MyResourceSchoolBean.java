package com.belledor.xyboke.bean;

/**
 * One school entry of MyResourceSchoolData. No caller reads a field of it yet.
 */
public class MyResourceSchoolBean {
}
