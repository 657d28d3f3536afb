/*
 * Wraps a company reply. The return code says whether the call worked, and the body is the Company
 * record itself, with no further nesting.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.requestBean.Company;

/**
 * Reply of boke/user/userCompanyShow and userCompanyEdit.
 */
public class CompanyInformationData {

    private int returncode;
    private String message;
    private Company body;

    public int getReturncode() {
        return returncode;
    }

    public Company getBody() {
        return body;
    }
}
