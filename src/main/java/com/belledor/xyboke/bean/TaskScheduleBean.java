/*
 * Read-only totals, with counts as Integer and money as Double; unboxing a null one into a
 * primitive throws NullPointerException, so each needs a null check before arithmetic.
 */
package com.belledor.xyboke.bean;

/**
 * Body of boke/task/findTaskSchedule: promotion totals. Boxed, so absent values are null.
 */
public class TaskScheduleBean {

    private Integer totalNum;
    private Double totalMoney;
    private Integer shareNum;
    private Integer clickNum;
    private Double clickMoney;

    public Integer getTotalNum() {
        return totalNum;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public Integer getShareNum() {
        return shareNum;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public Double getClickMoney() {
        return clickMoney;
    }
}
