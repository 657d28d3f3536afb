package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so every DistrictProvinceBean in provinceBeanArrayList must also be serializable, or
 * writing this object throws NotSerializableException. type defaults to 0.
 */
public class DistrictEntity implements Serializable {
    public String name;
    public int type;
    public ArrayList<DistrictProvinceBean> provinceBeanArrayList;
    
    public String getName() {
        return name;
    }
    
    public ArrayList<DistrictProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }
    
    public int getType() {
        return type;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setProvinceBeanArrayList(ArrayList<DistrictProvinceBean> provinceBeanArrayList) {
        this.provinceBeanArrayList = provinceBeanArrayList;
    }
    
    public void setType(int type) {
        this.type = type;
    }
}
