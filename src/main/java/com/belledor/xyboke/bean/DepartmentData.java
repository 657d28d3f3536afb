/*
 * Wraps a list of DepartmentBean entries with a message string and an int returncode; body is
 * returned as stored and may be null or empty, and nothing here checks returncode.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class DepartmentData {
    public List<DepartmentBean> body;
    public String message;
    public int returncode;
    
    public List<DepartmentBean> getBody() {
        return body;
    }
    
    public String getMessage() {
        return message;
    }
    
    public int getReturncode() {
        return returncode;
    }
    
    public void setBody(List<DepartmentBean> body) {
        this.body = body;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
