/*
 * Holds the display values for one coupon as five strings, set together by the only constructor
 * and changeable later through setters. Prices and discount are text, so callers must parse them
 * before any arithmetic.
 */
package com.belledor.xyboke.bean;

public class DiscountCouponViewBean {
    public String name;
    public String introduce;//说明
    public String price;//金额
    public String originPrice;//原价
    public String discount;//折扣
    
    /**
     * Argument order is name, introduce, price, originPrice, discount; all five are Strings, so
     * swapping two still compiles.
     */
    public DiscountCouponViewBean(String name, String introduce, String price, String originPrice, String discount) {
        this.name = name;
        this.introduce = introduce;
        this.price = price;
        this.originPrice = originPrice;
        this.discount = discount;
    }
    
    public String getDiscount() {
        return discount;
    }
    
    public String getIntroduce() {
        return introduce;
    }
    
    public String getName() {
        return name;
    }
    
    public String getOriginPrice() {
        return originPrice;
    }
    
    public String getPrice() {
        return price;
    }
    
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
}
