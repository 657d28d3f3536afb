/*
 * Models a paged response of returncode, message and a body whose list holds MallCouponBean items
 * next to a PageBean. Everything is reached through public fields or plain accessors.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class CouponListData {

    public int returncode;
    public String message;
    public BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Being static nested, a BodyBean can be built on its own without any CouponListData instance.
     */
    public static class BodyBean {

        public PageBean page;
        public List<MallCouponBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<MallCouponBean> getList() {
            return list;
        }

        public void setList(List<MallCouponBean> list) {
            this.list = list;
        }
    }
}
