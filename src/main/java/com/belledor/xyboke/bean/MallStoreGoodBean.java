/*
 * Read-only values for one goods row, exposed only through getters and never checked here.
 */
package com.belledor.xyboke.bean;

/**
 * One goods record of a store list (store/goods/list.do). createTime is epoch milliseconds.
 */
public class MallStoreGoodBean {

    private String id;
    private String title;
    private String imageUrl;
    /**
     * A double, so a price can carry binary rounding; format it for display and don't compare
     * prices with ==.
     */
    private double price;
    private int sale;
    private int stock;
    /**
     * Milliseconds, so it can go straight into java.util.Date without multiplying by 1000; it must
     * stay a long.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getSale() {
        return sale;
    }

    public int getStock() {
        return stock;
    }

    public long getCreateTime() {
        return createTime;
    }
}
