/*
 * Exposes the return code and the added DepartmentBean; message is stored without a getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/school/addDepart: the department just added.
 */
public class AddDepartData {

    private int returncode;
    private String message;
    private DepartmentBean body;

    public int getReturncode() {
        return returncode;
    }

    public DepartmentBean getBody() {
        return body;
    }
}
