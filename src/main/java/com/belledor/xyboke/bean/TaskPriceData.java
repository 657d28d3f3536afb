/*
 * Reply whose body is the list of TaskPrice tiers itself, with no paging wrapper in between.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/task/priceList: the price tiers.
 */
public class TaskPriceData {

    private int returncode;
    private String message;
    private List<TaskPrice> body;

    public int getReturncode() {
        return returncode;
    }

    public List<TaskPrice> getBody() {
        return body;
    }
}
