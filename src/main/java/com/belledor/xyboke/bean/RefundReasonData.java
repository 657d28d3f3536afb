/*
 * Wraps the refund-reason reply: a status code and a body holding the list.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of refund/reason/list.do.
 */
public class RefundReasonData {

    private int returncode;
    /**
     * Has no getter, so callers never see the message text.
     */
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The reasons.
     */
    public static class BodyBean {

        /**
         * Null until the reply fills it; check it before passing it on.
         */
        private List<RefundReasonBean> list;

        public List<RefundReasonBean> getList() {
            return list;
        }
    }
}
