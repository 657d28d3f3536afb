/*
 * Holds one class entry: clasid, clasname, a depart and a grade number, the owning sid, and an
 * isSelect flag that starts false.
 */
package com.belledor.xyboke.bean;

public class GradeClassBean {
	public int clasid;
	public String clasname;
	public int depart;
	/**
	 * The ints default to 0, so an unset grade or depart reads as 0 rather than as a missing
	 * value.
	 */
	public int grade;
	public int sid;
	public boolean isSelect;
	
	public int getClasid() {
		return clasid;
	}
	
	public String getClasname() {
		return clasname;
	}
	
	public int getDepart() {
		return depart;
	}
	
	public int getGrade() {
		return grade;
	}
	
	public int getSid() {
		return sid;
	}
	
	public boolean isSelect() {
		return isSelect;
	}
	
	public void setClasid(int clasid) {
		this.clasid = clasid;
	}
	
	public void setClasname(String clasname) {
		this.clasname = clasname;
	}
	
	public void setDepart(int depart) {
		this.depart = depart;
	}
	
	public void setGrade(int grade) {
		this.grade = grade;
	}
	
	public void setSelect(boolean select) {
		isSelect = select;
	}
	
	public void setSid(int sid) {
		this.sid = sid;
	}
}
