/*
 * Envelope that nests its items one level deeper than its siblings: body is a BodyBean whose list
 * holds ExpressCompany entries, alongside message and returncode.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class ExpressCompanyData {

    public BodyBean body;
    public String message;
    public int returncode;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    /**
     * Reaching the items takes getBody().getList(), and either step may return null, so both need
     * a check.
     */
    public static class BodyBean {
        public List<ExpressCompany> list;

        public List<ExpressCompany> getList() {
            return list;
        }

        public void setList(List<ExpressCompany> list) {
            this.list = list;
        }

    }
}
