/*
 * Holds an agent summary: an icon string, an int level, an accumulated int money total and a list
 * of DistrictAgentListBean rows; list stays null until set.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class DistrictAgentBean {
    public String icon;//头像
    public int level;
    public List<DistrictAgentListBean> list;
    /**
     * money is an int, so totals beyond Integer.MAX_VALUE cannot be held.
     */
    public int money;//累计佣金
    
    public String getIcon() {
        return icon;
    }
    
    public int getLevel() {
        return level;
    }
    
    public List<DistrictAgentListBean> getList() {
        return list;
    }
    
    public int getMoney() {
        return money;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public void setList(List<DistrictAgentListBean> list) {
        this.list = list;
    }
    
    public void setMoney(int money) {
        this.money = money;
    }
}
