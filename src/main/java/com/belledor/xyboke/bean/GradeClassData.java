/*
 * Envelope for a list of GradeClassBean entries with message and returncode; body is returned as
 * stored and may be null or empty.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class GradeClassData {
	public List<GradeClassBean> body;
	public String message;
	public int returncode;
	
	public List<GradeClassBean> getBody() {
		return body;
	}
	
	public String getMessage() {
		return message;
	}
	
	public int getReturncode() {
		return returncode;
	}
	
	public void setBody(List<GradeClassBean> body) {
		this.body = body;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setReturncode(int returncode) {
		this.returncode = returncode;
	}
}
