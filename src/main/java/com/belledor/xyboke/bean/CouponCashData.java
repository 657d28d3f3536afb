/*
 * Models a response carrying returncode and message beside a body of CouponCashBean items and a
 * PageBean. Each field is reachable directly or through plain accessors.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class CouponCashData {

    public int returncode;
    public String message;
    public BodyBean body;
    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
    public int getReturncode() {
        return returncode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }
    public BodyBean getBody() {
        return body;
    }

    /**
     * BodyBean is an inner, non-static class, so creating one requires an enclosing CouponCashData
     * instance, for example outer.new BodyBean().
     */
    public class BodyBean {

        public List<CouponCashBean> list;
        public PageBean page;
        public void setList(List<CouponCashBean> list) {
            this.list = list;
        }
        public List<CouponCashBean> getList() {
            return list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
        public PageBean getPage() {
            return page;
        }

    }
}
