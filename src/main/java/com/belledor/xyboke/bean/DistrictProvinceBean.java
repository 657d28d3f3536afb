/*
 * Top node of the province, city, district tree, holding pid, pname, an isSelect flag and a
 * cityList of DistrictCityBean children.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class DistrictProvinceBean implements IPickerViewData, Serializable {
	/**
	 * As with districtList, the runtime list must be Serializable for this province to serialize.
	 */
	public List<DistrictCityBean> cityList;
	public int pid;
	public String pname;
	public boolean isSelect;
	
	public List<DistrictCityBean> getCityList() {
		return cityList;
	}
	
	@Override
	public String getPickerViewText() {
		return getPname();
	}
	
	public int getPid() {
		return pid;
	}
	
	public String getPname() {
		return pname;
	}
	
	public boolean isSelect() {
		return isSelect;
	}
	
	public void setCityList(List<DistrictCityBean> cityList) {
		this.cityList = cityList;
	}
	
	public void setPid(int pid) {
		this.pid = pid;
	}
	
	public void setPname(String pname) {
		this.pname = pname;
	}
	
	public void setSelect(boolean select) {
		isSelect = select;
	}
}
