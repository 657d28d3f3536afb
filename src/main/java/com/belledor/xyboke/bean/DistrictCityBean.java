/*
 * A city node in a province, city, district tree: it carries cid, the parent pid, a cname label,
 * an isSelect flag and a districtList of DistrictBean children, which picker code can use for
 * cascading levels.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class DistrictCityBean implements IPickerViewData, Serializable {
	public int cid;
	public String cname;
	/**
	 * The declared type List is not Serializable, so the runtime list must be, such as ArrayList,
	 * or serializing this city throws NotSerializableException.
	 */
	public List<DistrictBean> districtList;
	public int pid;
	public boolean isSelect;
	
	public int getCid() {
		return cid;
	}
	
	public String getCname() {
		return cname;
	}
	
	public List<DistrictBean> getDistrictList() {
		return districtList;
	}
	
	@Override
	public String getPickerViewText() {
		return cname;
	}
	
	public int getPid() {
		return pid;
	}
	
	public boolean isSelect() {
		return isSelect;
	}
	
	public void setCid(int cid) {
		this.cid = cid;
	}
	
	public void setCname(String cname) {
		this.cname = cname;
	}
	
	public void setDistrictList(List<DistrictBean> districtList) {
		this.districtList = districtList;
	}
	
	public void setPid(int pid) {
		this.pid = pid;
	}
	
	public void setSelect(boolean select) {
		isSelect = select;
	}
}
