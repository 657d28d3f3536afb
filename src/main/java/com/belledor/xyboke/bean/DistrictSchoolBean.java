/*
 * Holds per-school figures: id, name, logo, class and task counts, and three money totals. Every
 * numeric field is a boxed Integer or Long and may be null, so unboxing any getter into a
 * primitive throws NullPointerException when the value is absent.
 */
package com.belledor.xyboke.bean;

public class DistrictSchoolBean {
    public Integer clasNum;//班级数
    /**
     * Money values are Long; with totalMoney 1200 and finishMoney 500, totalMoney - finishMoney
     * gives 700, but a null on either side throws when unboxed.
     */
    public Long finishMoney;//平台已完成金额
    public String icon;//学校logo
    public Long myProfitMoney;//我的累计收益
    public Integer sid;//学校id
    public String sname;//学校名称
    public Integer taskNum;//平台发布任务数
    public Long totalMoney;//平台总金额

    public Integer getClasNum() {
        return clasNum;
    }

    public Long getFinishMoney() {
        return finishMoney;
    }

    public String getIcon() {
        return icon;
    }

    public Long getMyProfitMoney() {
        return myProfitMoney;
    }

    public Integer getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public Long getTotalMoney() {
        return totalMoney;
    }

    public void setClasNum(Integer clasNum) {
        this.clasNum = clasNum;
    }

    public void setFinishMoney(Long finishMoney) {
        this.finishMoney = finishMoney;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMyProfitMoney(Long myProfitMoney) {
        this.myProfitMoney = myProfitMoney;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public void setTotalMoney(Long totalMoney) {
        this.totalMoney = totalMoney;
    }
}
