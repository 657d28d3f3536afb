/*
 * Read-only tier; for example, minNum 101 with a null maxNum covers every count from 101 upward.
 */
package com.belledor.xyboke.bean;

/**
 * One price tier: price (cents per unit) applies from minNum to maxNum inclusive; a null bound is
 * open.
 */
public class TaskPrice {

    private Integer minNum;
    private Integer maxNum;
    private double price;

    public Integer getMinNum() {
        return minNum;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public double getPrice() {
        return price;
    }
}
